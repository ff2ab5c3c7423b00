/*
 * Text span that draws its characters with the paint's fake-bold setting.
 */
package com.soldedor.gzk.view;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public class FakeBoldSpan extends CharacterStyle {

    @Override
    public void updateDrawState(TextPaint tp) {
        tp.setFakeBoldText(true);
    }
}
