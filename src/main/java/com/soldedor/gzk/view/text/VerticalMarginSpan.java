package com.soldedor.gzk.view.text;

import android.graphics.Paint;
import android.text.style.LineHeightSpan;

/**
 * Adds margin pixels below each paragraph: the last line of a paragraph (ending in '\n') grows by
 * that much.
 */
public class VerticalMarginSpan implements LineHeightSpan {

    private final int margin;

    public VerticalMarginSpan(int margin) {
        this.margin = margin;
    }

    @Override
    public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fm) {
        if (end > 0 && end <= text.length() && text.charAt(end - 1) == '\n') {
            fm.descent += margin;
            fm.bottom += margin;
        }
    }
}
