/*
 * Detects the soft keyboard appearing and hiding by watching global layout passes of an activity's
 * decor view and comparing the visible frame's bottom to a remembered baseline. register stores
 * the callback and adds the listener. unregister removes the listener and drops the activity and
 * callback, after which layout events are ignored.
 */
package com.soldedor.sac.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.annotation.NonNull;

public class KeyboardStateListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    private final int screenHeight;
    private final Rect outRect = new Rect();
    private int windowVisibleBottom;
    private int preOffset;

    public KeyboardStateListener(Activity activity) {
        this.activity = activity;
        screenHeight = Utils.getScreenHeight();
    }

    private Callback mCallback;

    public void register(@NonNull Callback callback) {
        mCallback = callback;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void unregister() {
        if (activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            activity = null;
            mCallback = null;
        }
    }

    @Override
    public void onGlobalLayout() {
        if (null == activity) {
            return;
        }
        Window window = activity.getWindow();
        if (null == window) {
            return;
        }
        outRect.setEmpty();
        window.getDecorView().getWindowVisibleDisplayFrame(outRect);

        // offset is how far the visible bottom has risen above the baseline. Layout passes with an
        // unchanged offset are skipped, so each state change is reported once.
        int offset = windowVisibleBottom - outRect.bottom;
        if (offset == preOffset) {
            return;
        }
        preOffset = offset;

        // A rise of more than a quarter of the screen height counts as the keyboard. For example,
        // on a 2000 px screen a 600 px offset reports it shown, while 300 px reports it hidden and
        // resets the baseline to the current bottom.
        if (offset > screenHeight / 4) {
            if (mCallback != null) {
                mCallback.onKeyBoardShow(offset);
            }
        } else {
            windowVisibleBottom = outRect.bottom;
            if (mCallback != null) {
                mCallback.onKeyBoardHidden();
            }
        }
    }

    public interface Callback {
        void onKeyBoardShow(int keyboardHeight);

        void onKeyBoardHidden();
    }
}
