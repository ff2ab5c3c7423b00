/*
 * NestedScrollView that can swallow all touch input and that reports switches between IDLE and
 * SCROLLING by polling its scroll offset. Touch dispatch records whether a finger is down. The
 * poll started by setOnScrollStateChangeListener reads that flag, so an unchanged offset counts as
 * idle only once the finger is lifted.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class GzkNestedScrollView extends NestedScrollView {


    private int lastScrollY;
    private boolean isTouch;
    private ScrollState mState;
    private boolean disallowTouch;

    public enum ScrollState {
        IDLE,
        SCROLLING
    }

    public interface OnScrollStateChangeListener {
        void onScrollState(ScrollState scrollState);
    }

    public GzkNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    
    /**
     * While this is true, dispatchTouchEvent consumes every event without passing it on, so
     * neither this view nor its children react.
     */
    public void setDisallowTouch(boolean disallowTouch) {
        this.disallowTouch = disallowTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (disallowTouch) {
            return true;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouch = false;
                break;
            case MotionEvent.ACTION_DOWN:
                isTouch = true;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private OnScrollStateChangeListener listener;

    /**
     * Each call posts a new 50 ms polling runnable, which reschedules itself while a listener is
     * set; clearing the listener stops it at the next tick. mState starts null, so the first state
     * found is reported even if it is IDLE. lastScrollY starts at 0, so any other starting offset
     * is first reported as SCROLLING.
     */
    public void setOnScrollStateChangeListener(OnScrollStateChangeListener listener) {
        this.listener = listener;


        postDelayed(new Runnable() {
            @Override
            public void run() {
                int currentY = getScrollY();
                if (currentY == lastScrollY) {
                    if (mState != ScrollState.IDLE && !isTouch) {
                        mState = ScrollState.IDLE;
                        if (GzkNestedScrollView.this.listener != null) {
                            GzkNestedScrollView.this.listener.onScrollState(mState);
                        }
                    }
                } else {
                    if (mState != ScrollState.SCROLLING) {
                        mState = ScrollState.SCROLLING;
                        if (GzkNestedScrollView.this.listener != null) {
                            GzkNestedScrollView.this.listener.onScrollState(mState);
                        }
                    }
                }
                lastScrollY = currentY;
                if (GzkNestedScrollView.this.listener != null) {
                    postDelayed(this, 50);
                }
            }
        }, 50);
    }

    public OnScrollStateChangeListener getOnScrollStateChangeListener(){
        return listener;
    }
}
