package com.soldedor.paper.objective

import android.text.SpannableStringBuilder
import com.soldedor.gzk.view.RichTextView
import com.soldedor.sac.textColor

/**
 * Shows [content] (rich question text) led by [prefix] (e.g. 【题干】) in [color], bold when
 * [bold] is set.
 */
fun RichTextView.setContent(content: String?, prefix: String, color: String, bold: Boolean) {
    setContent(content)
    text = SpannableStringBuilder().textColor(prefix, color, bold).append(text)
}
