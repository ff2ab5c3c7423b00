/*
 * Compound toolbar view that inflates its layout binding and configures it from the backIcon,
 * closeIcon and title XML attributes. Each button is shown only if its icon is set. When neither
 * icon is given, the back button appears with a default black back icon, so the toolbar always
 * offers a way back. By default, both buttons finish the hosting activity, and the public setters
 * install other click handlers.
 */
package com.soldedor.sac

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.soldedor.sac.baseres.databinding.LayoutToolbarBinding
import com.soldedor.sac.utils.Utils

class SacToolbar(context: Context, attributeSet: AttributeSet) : FrameLayout(context, attributeSet) {
    /**
     * attachToRoot is true, so the inflated layout becomes this FrameLayout's child.
     */
    var binding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val typedArray = context.obtainStyledAttributes(attributeSet, com.soldedor.sac.common.R.styleable.SacToolbar)
        val backIcon = typedArray.getDrawable(com.soldedor.sac.common.R.styleable.SacToolbar_backIcon)
        val closeIcon = typedArray.getDrawable(com.soldedor.sac.common.R.styleable.SacToolbar_closeIcon)
        val title = typedArray.getText(com.soldedor.sac.common.R.styleable.SacToolbar_title)
        // Recycled only after all three values are read, since the TypedArray must not be used
        // afterwards.
        typedArray.recycle()
        if (backIcon != null) {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnBack.setImageDrawable(backIcon)
        } else {
            binding.btnBack.visibility = View.GONE
        }

        if (closeIcon != null) {
            binding.btnClose.visibility = View.VISIBLE
            binding.btnClose.setImageDrawable(closeIcon)
        } else {
            binding.btnClose.visibility = View.GONE
        }

        // A missing title leaves whatever text the layout defines.
        if (title != null) {
            binding.tvTitle.text = title
        }
        // Overrides the GONE set above for the case where neither attribute is present.
        if (backIcon == null && closeIcon == null) {
            binding.btnBack.visibility = View.VISIBLE
            binding.btnBack.setImageDrawable(Utils.getDrawable(com.soldedor.sac.baseres.R.mipmap.ic_com_black_back))
        }
        binding.btnClose.setOnClickListener2 {
            // If the view's context is not an Activity, the cast yields null and the click does
            // nothing.
            val activity = context as? Activity
            activity?.finish()
        }

        binding.btnBack.setOnClickListener2 {
            val activity = context as? Activity
            activity?.finish()
        }
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    /**
     * Must be called after construction, since init has already set a finish handler on this
     * button.
     */
    fun setCloseListener(listener: View.OnClickListener) {
        binding.btnClose.setOnClickListener2 {
            listener.onClick(it)
        }
    }

    fun setBackListener(listener: View.OnClickListener) {
        binding.btnBack.setOnClickListener2 {
            listener.onClick(it)
        }
    }

}
