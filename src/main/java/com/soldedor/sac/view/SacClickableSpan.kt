/*
 * An abstract span that, when constructed, switches its TextView to link movement so spans receive
 * taps and hides the tap highlight. Subclasses supply onClick.
 */
package com.soldedor.sac.view

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.widget.TextView
import com.soldedor.sac.color

abstract class SacClickableSpan(textView: TextView, private val color:Int = color("#FF0E4DB5")) : ClickableSpan() {
    init {
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }

    /**
     * Shows span text in the given color with no underline or background.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.bgColor = Color.TRANSPARENT
        ds.isUnderlineText = false
    }
}
