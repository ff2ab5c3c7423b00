/*
 * Shows a tab built from an inflated item layout with an icon, a name and two extra images. XML
 * attributes supply the name and the icons for the selected and unselected states. setSelect
 * switches the icon and text colour between the two states, and init calls it so each tab starts
 * unselected. Click handling is attached to the inner container through setOnClickListener2.
 */
package com.soldedor.sac.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.R
import com.soldedor.sac.color
import com.soldedor.sac.databinding.ItemMainTabBinding
import com.soldedor.sac.log
import com.soldedor.sac.setOnClickListener2

class MainTab(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    /**
     * Inflated with this view as parent and attached immediately, so the binding's views are
     * children of the tab.
     */
    private val binding = ItemMainTabBinding.inflate(LayoutInflater.from(context), this, true)

    private var tabName: CharSequence
    private var tabIcon: Int
    private var tabIconDef: Int

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.MainTab)
        tabName = a.getText(R.styleable.MainTab_tab_name) ?: ""
        tabIcon = a.getResourceId(R.styleable.MainTab_tab_icon, 0)
        // Missing icon attributes give resource id 0.
        tabIconDef = a.getResourceId(R.styleable.MainTab_tab_icon_def, 0)
        a.recycle()
        setSelect(false)
    }

    fun setOnTabClick(listener: OnClickListener) {
        log("MainTab setOnTabClick")
        // The listener is called with the container view, not the MainTab.
        binding.container.setOnClickListener2 {
            log("MainTab OnClick")
            listener.onClick(it)
        }
    }

    fun setSelect(isSelected: Boolean) {
        binding.name.text = tabName
        binding.icon.setImageResource(if (isSelected) tabIcon else tabIconDef)
        binding.name.setTextColor(color(if (isSelected) "#333333" else "#FF2F2D2D"))
    }

    /**
     * Takes an Int, so Int calls resolve here instead of View.setTag(Object). A resId of 0 hides
     * the tag image.
     */
    fun setTag(resId: Int) {
        binding.tag.visibility = if (resId == 0) GONE else VISIBLE
        if (resId != 0) {
            binding.tag.setImageResource(resId)
        }
    }

    fun setNewTagVisibility(visible: Boolean) {
        binding.newTag.visibility = if (visible) VISIBLE else GONE
    }
}
