/*
 * Character span that thickens glyphs by turning on the paint's fake-bold flag.
 */
package com.soldedor.sac.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setFakeBoldText(true);
    }

}
