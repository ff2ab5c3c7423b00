/*
 * A vertical card with a header row styled from XML attributes that, when enabled, shows or hides
 * the view placed after it on each tap. The header is inflated as the first child, so a single
 * content view declared inside the layout becomes child index 1. Each tap flips the expanded flag,
 * sets that child's visibility and rotates the toggle arrow.
 */
package com.soldedor.paper.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.res.getDrawableOrThrow
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ExpandableLayoutTopBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ExpandableLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Attaching to this layout makes the header child 0, ahead of any children declared in XML.
     */
    private val binding = ExpandableLayoutTopBinding.inflate(LayoutInflater.from(context), this, true)
    private var expandEnable = true
    private var isExpand = true

    init {
        orientation = VERTICAL

        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout, 0, 0)
        expandEnable = typedArray.getBoolean(R.styleable.ExpandableLayout_el_enable, true)
        // Throws if el_icon is not set, so every usage must supply an icon.
        val icon = typedArray.getDrawableOrThrow(R.styleable.ExpandableLayout_el_icon)
        val title = typedArray.getString(R.styleable.ExpandableLayout_el_title)
        val radius = typedArray.getDimensionPixelSize(R.styleable.ExpandableLayout_el_radius, dp(10))
        val bgColor = typedArray.getColor(R.styleable.ExpandableLayout_el_bg_color, color("#FFFFFF"))
        val boTopColor = typedArray.getColor(R.styleable.ExpandableLayout_el_top_bg_color, color("#FFFFFF"))

        binding.icon.background = icon
        binding.title.text = title
        // The header fades from el_top_bg_color at the top to el_bg_color, with the same corner
        // radius as the outer card.
        binding.root.background = ShapeUtils.createGradientColor(
            intArrayOf(boTopColor, bgColor),
            radius,
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        background = ShapeUtils.createFillShape(bgColor, radius)
        typedArray.recycle()

        binding.toggleBtn.visibility = if (expandEnable) View.VISIBLE else View.GONE
        binding.root.setOnClickListener2 {
            if (!expandEnable) return@setOnClickListener2
            isExpand = !isExpand
            // Acts only with exactly one content child; with none or several, taps flip the flag
            // but change nothing visible.
            if (childCount == 2) {
                getChildAt(1).visibility = if (isExpand) View.VISIBLE else View.GONE
                binding.toggleBtn.rotation = if (isExpand) 0F else 180F
            }
        }
    }
}
