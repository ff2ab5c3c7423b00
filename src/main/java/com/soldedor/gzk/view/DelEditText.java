/*
 * An AppCompatEditText with a helper that performs a backspace on its own text. handleDel removes
 * the selected text, or the character before the caret, and puts the caret where the deletion
 * began. init routes DEL key releases from the parent view to handleDel. MyInputConnection answers
 * a one-character backward delete from an input method by sending DEL key down and up events.
 */
package com.soldedor.gzk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class DelEditText extends AppCompatEditText {
    public DelEditText(Context context) {
        this(context, null);
    }

    public DelEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DelEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private void init() {
        ((ViewGroup) getParent()).setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    handleDel();
                }
                return true;
            }
            return false;
        });
    }

    public void handleDel() {
        int start = getSelectionStart();
        int end = getSelectionEnd();
        if (getText() == null) {
            return;
        }
        // For text "abc" with the caret at 2, "b" is removed and the caret moves to 1. A selection
        // 1..3 loses "bc" and the caret lands at 1, while a caret at 0 does nothing.
        if (start == end) {
            if (start == 0) {
                return;
            }
            getText().delete(start - 1, start);
            setSelection(start - 1, start - 1);
        } else {
            getText().delete(start, end);
            setSelection(start, start);
        }
    }

    private static class MyInputConnection extends InputConnectionWrapper {
        public MyInputConnection(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
            return checkSurroundingText(beforeLength, afterLength) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            return checkSurroundingText(beforeLength, afterLength) || super.deleteSurroundingText(beforeLength, afterLength);
        }

        private boolean checkSurroundingText(int beforeLength, int afterLength) {
            // Only a delete of exactly one character before the cursor becomes DEL key events.
            // True needs both events sent; otherwise the wrapped delete runs.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return false;
        }
    }
}
