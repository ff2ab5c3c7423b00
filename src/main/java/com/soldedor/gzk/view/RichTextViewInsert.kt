package com.soldedor.gzk.view

import android.text.SpannableString
import android.text.SpannableStringBuilder

/**
 * Shows [content] (rich question text) with the plain [prefix] (e.g. "正确答案：" or "提示1") put in
 * front of it.
 */
fun RichTextView.setContentWithInsert(prefix: String, content: String?) {
    setContent(content)
    text = SpannableString(SpannableStringBuilder(prefix).append(text))
}
