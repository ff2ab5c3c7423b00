/*
 * Describes a styled text span: a color, a style of background, solid line or dash, and optionally
 * a text color. getStyle and getType convert between Style and integer codes.
 */
package com.soldedor.gzk.bean;

import android.text.style.ForegroundColorSpan;

public class RichTextBackground {

    public ForegroundColorSpan span;
    public int color;
    public int textColor;
    public int startPosition;
    public int endPosition;

    public Style style;

    public enum Style {
        BG, LINE, DASH
    }

    /**
     * Leaves span null and textColor 0; only the five-argument constructor builds a foreground
     * span.
     */
    public RichTextBackground(int startPosition, int endPosition, int color, Style style) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.color = color;
        this.style = style;
    }

    public RichTextBackground(int startPosition, int endPosition, int bgColor, int textColor, Style style) {
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.color = bgColor;
        this.textColor = textColor;
        this.style = style;
        span = new ForegroundColorSpan(textColor);
    }

    /**
     * Maps 1 to DASH and 2 to BG; 0 and every other code fall back to LINE.
     */
    public static Style getStyle(int sign) {
        switch (sign){
            case 1:
                return Style.DASH;
            case 2:
                return Style.BG;
            default:
                return Style.LINE;
        }
    }

    public static int getType(Style style) {
        switch (style){
            case BG:
                return 2;
            case DASH:
                return 1;
            default:
                return 0;
        }
    }

}
