/*
 * A selectable report option card whose title and description come from the report_title and
 * report_desc XML attributes. Tapping an unchosen card marks it chosen and switches it to the red
 * border, check icon and bold title. It then passes itself to callback. Tapping a chosen card does
 * nothing, so the card cannot unselect itself: other code clears it by setting isChoice to false,
 * which restores the grey style.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ReportContentViewBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ReportContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val binding = ReportContentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Only false triggers a restyle. Setting true from outside changes the flag without updating
     * the look, which is why the click handler calls setBg itself.
     */
    var isChoice = false
        set(value) {
            field = value
            if (!value) {
                setBg()
            }
        }

    var callback: ((ReportContentView) -> Unit)? = null

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ReportContentView)
        val title = array.getString(R.styleable.ReportContentView_report_title)
        val desc = array.getString(R.styleable.ReportContentView_report_desc)
        array.recycle()
        binding.title.text = title
        binding.desc.text = desc
        setBg()
        setOnClickListener2 {
            if (isChoice) return@setOnClickListener2
            isChoice = true
            setBg()
            callback?.invoke(this)
        }
    }

    private fun setBg() {
        if (isChoice) {
            binding.contentType.background =
                ShapeUtils.createStrokeShape("#FF3838", dp(1.5f), 8)
            binding.selectIcon.visibility = VISIBLE
            binding.title.setTextColor(color("#333333"))
            binding.title.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            binding.contentType.background =
                ShapeUtils.createStrokeShape("#EBEBEB", 8)
            binding.selectIcon.visibility = GONE
            binding.title.setTextColor(color("#666666"))
            binding.title.setTypeface(Typeface.DEFAULT)
        }
    }
}
