/*
 * Keeps a counter label in step with an EditText, rendering "length/max" and coloring the length
 * part differently once the text exceeds the limit. Callers chain obtain, text and optionally num,
 * then call watch. watch registers the watcher and renders once right away, so the label is
 * correct before any typing. Each later edit arrives through afterTextChanged and goes through the
 * same handleTextChange path, which also forwards the text to an optional callback.
 */
package com.soldedor.sac.utils;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * TextWatcher that shows a "count/max" text and colors the count when it exceeds the limit.
 */
public class CommonTextWatcher implements TextWatcher {

    private EditText editText;
    private TextView numText;
    /**
     * Colors are stored as parsed ints. Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse, so a bad color fails during setup rather than while the user is
     * typing.
     */
    private int maxNum, normalTextColor, overTextColor, normalNumColor, overNumColor;
    private Callback callback;



    /**
     * get Builder
     *
     * @return CommonTextWatcher
     */
    public static CommonTextWatcher obtain() {
        return new CommonTextWatcher();
    }


    /**
     * watch editText
     *
     * @param editText editText
     * @return CommonTextWatcher
     */
    public CommonTextWatcher text(@NonNull EditText editText, String normalTextColor, String overTextColor) {
        this.editText = editText;
        this.normalTextColor = Color.parseColor(normalTextColor);
        this.overTextColor = Color.parseColor(overTextColor);
        return this;
    }

    /**
     * watch numText
     *
     * @param numText       numText
     * @param maxNum        maxNum
     * @param normalNumColor  color string
     * @param overNumColor    color string
     * @return CommonTextWatcher
     */
    public CommonTextWatcher num(@NonNull TextView numText, int maxNum, String normalNumColor, String overNumColor) {
        this.numText = numText;
        this.maxNum = maxNum;
        this.normalNumColor = Color.parseColor(normalNumColor);
        this.overNumColor = Color.parseColor(overNumColor);
        return this;
    }


    public void watch() {
        watch(null);
    }


    /**
     * The callback replaces any earlier one. If text was never called, editText stays null and
     * nothing is registered or rendered, though the callback is still stored.
     */
    public void watch(Callback callback) {
        this.callback = callback;
        if (editText != null) {
            editText.addTextChangedListener(this);
            // Renders once for the current content; without this call the label stays blank until
            // the first edit.
            handleTextChange(editText.getText());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        handleTextChange(editable);
    }


    private void handleTextChange(Editable editable) {
        if (numText != null) {
            ForegroundColorSpan overSpan = new ForegroundColorSpan(overNumColor);
            ForegroundColorSpan normalSpan = new ForegroundColorSpan(normalNumColor);
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The label is assembled as length, "/", max; for example, 12 characters with a max of
            // 10 gives "12/10".
            builder.append(String.valueOf(editable.length()))
                    .append("/")
                    .append(String.valueOf(maxNum));
            if (editable.length() > maxNum) {
                // numLen is the digit count of the length. For "12/10" the over color covers
                // indices 0 to 2 ("12") and the normal color covers "/10". At exactly the max,
                // such as "10/10", the else branch keeps the whole label in the normal color.
                int numLen = String.valueOf(editable.length()).length();
                builder.setSpan(overSpan, 0, numLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(normalSpan, numLen, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(normalSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            numText.setText(builder);
        }

        // The callback fires after the label update, including on the initial render triggered
        // from watch.
        if (callback != null) {
            callback.onTextChanged(editable);
        }
    }

    public interface Callback {
        void onTextChanged(Editable editable);
    }
}
