package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.common.databinding.RadioButtonBinding

/**
 * A child of RadioGroup: a label (android:text) and a checked state (android:checked) that the
 * group toggles and styles.
 */
class RadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val binding = RadioButtonBinding.inflate(LayoutInflater.from(context), this)

    val textView = binding.textView

    var isChecked = false

    init {
        val array = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.checked))
        textView.text = array.getText(0)
        isChecked = array.getBoolean(1, false)
        array.recycle()
    }
}
