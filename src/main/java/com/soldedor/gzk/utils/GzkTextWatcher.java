/*
 * Colors an EditText's characters beyond a limit and keeps a TextView counter reading
 * "length/limit" in step with it. Callers chain obtain(), text() and num() to set the views and
 * colors, then watch() attaches the listener and renders the current text once. Each edit reaches
 * handleTextChange through afterTextChanged, which recolors the field, rewrites the counter and
 * then passes the Editable to the optional Callback.
 */
package com.soldedor.gzk.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

public class GzkTextWatcher implements TextWatcher {

    private EditText editText;
    private TextView numText;
    /**
     * Limit set by num(); it stays 0 when num() is never called, so any non-empty text counts as
     * over the limit.
     */
    private int maxNum;
    private Callback callback;

    private int normalTextColor;
    private int overTextColor;

    private int normalNumColor;
    private int overNumColor;

    public static GzkTextWatcher obtain() {
        return new GzkTextWatcher();
    }

    /**
     * Color.parseColor throws IllegalArgumentException on a string it cannot parse, so bad color
     * strings fail here rather than later when the text changes.
     */
    public GzkTextWatcher text(EditText e, String normalTextColor, String overTextColor) {
        editText = e;

        this.normalTextColor = Color.parseColor(normalTextColor);
        this.overTextColor = Color.parseColor(overTextColor);
        return this;
    }

    public GzkTextWatcher num(TextView tv, int maxNum, String normalNumColor, String overNumColor) {
        numText = tv;
        this.maxNum = maxNum;
        this.normalNumColor = Color.parseColor(normalNumColor);
        this.overNumColor = Color.parseColor(overNumColor);
        return this;
    }

    public void watch() {
        watch(null);
    }

    /**
     * Without a prior text() call nothing is attached, and the counter is never drawn, because it
     * is only updated from handleTextChange.
     */
    public void watch(Callback callback) {
        this.callback = callback;

        if (editText != null) {
            editText.addTextChangedListener(this);
            handleTextChange(editText.getText());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        handleTextChange(s);
    }

    private void handleTextChange(Editable s) {
        if (editText != null) {
            int selectStart = editText.getSelectionStart();
            int selectEnd = editText.getSelectionEnd();
            // Detached during the update so that setText below cannot call back into this watcher
            // and recurse; it is reattached at the end.
            editText.removeTextChangedListener(this);

            ForegroundColorSpan normalColorSpan = new ForegroundColorSpan(normalTextColor);
            // Example: maxNum 5 and text of length 8 give characters 0 to 5 the normal color and
            // characters 5 to 8 the over color.
            if (s.length() > maxNum) {
                s.setSpan(new ForegroundColorSpan(overTextColor),
                        maxNum, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(normalColorSpan,
                        0, maxNum, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                s.setSpan(normalColorSpan, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The spans above already sit on the EditText's own Editable; setting it again would
            // restart the input session and drop composing text.
            if (s != editText.getText()) {
                editText.setText(s);
                editText.setSelection(selectStart, selectEnd);
            }
            editText.addTextChangedListener(this);
        }

        if (numText != null) {

            ForegroundColorSpan overNumColorSpan = new ForegroundColorSpan(overNumColor);
            ForegroundColorSpan normalNumColorSpan = new ForegroundColorSpan(normalNumColor);

            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(String.valueOf(s.length()))
                    .append("/")
                    .append(String.valueOf(maxNum));

            if (s.length() > maxNum) {

                // Only the digits of the current length get the over color: for "12/10",
                // lengthLength is 2, so "12" is over-colored and "/10" stays normal.
                int lengthLength = String.valueOf(s.length()).length();
                builder.setSpan(overNumColorSpan, 0, lengthLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(normalNumColorSpan, lengthLength, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(normalNumColorSpan, 0, builder.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            numText.setText(builder);
        }

        if (callback != null) {
            callback.onTextChanged(s);
        }

    }

    public interface Callback {
        void onTextChanged(Editable s);
    }
}
