/*
 * Supplies text tabs for a tab strip from a list of strings and styles each tab's color, pixel
 * size and boldness by whether it is selected. onCreateTab inflates a tab and onBindTab applies
 * the settled style. While a page drags, onPageScroll blends size and color between the tab being
 * left and the tab being entered. Both paths read the same four style fields, which update can
 * replace.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.soldedor.sac.common.databinding.TabItemBinding

internal class SimpleTabAdapter(
    private val context: Context,
    private val datas: List<String>,
    private var selectedColor:Int,
    private var color:Int,
    private var selectedTextSize:Float,
    private var tabTextSize:Float,

) : TabAdapter<String>() {

    /**
     * Only stores the new styles, so tabs already on screen keep their look until onBindTab or
     * onPageScroll runs for them again.
     */
    fun update(selectedColor:Int,color:Int,selectedTextSize:Float,tabTextSize:Float){
        this.selectedColor = selectedColor
        this.color = color
        this.selectedTextSize = selectedTextSize
        this.tabTextSize = tabTextSize
    }

    override fun getTabCount(): Int {
        return datas.size
    }

    override fun getItem(position: Int): String {
        return datas[position]
    }

    override fun onBindTab(tab: View, position: Int, isSelected: Boolean) {
        (tab as? TextView)?.let {
            it.setTextColor(if (isSelected) selectedColor else color)

            // Sizes are applied as raw pixels, not sp.
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX,if(isSelected) selectedTextSize else tabTextSize)
            it.typeface = if(isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }

    override fun onPageScroll(fromTab: View, toTab: View, from: Int, to: Int, positionOffset: Float) {
        // At offset 0 nothing is blended and the settled look is left to onBindTab. Otherwise,
        // with selected 20px, normal 14px and offset 0.25, the tab being left shrinks to 18.5px
        // and the tab being entered grows to 15.5px.
        if(positionOffset == 0f) return
        (fromTab as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX,selectedTextSize - (selectedTextSize - tabTextSize)*positionOffset)
        (toTab as TextView).setTextSize(TypedValue.COMPLEX_UNIT_PX,tabTextSize + (selectedTextSize - tabTextSize)*positionOffset)
        val startColor = Triple(Color.red(color), Color.green(color), Color.blue(color))
        val endColor = Triple(Color.red(selectedColor), Color.green(selectedColor), Color.blue(selectedColor))
        // The tab being left runs from the selected color toward the normal one as the offset
        // grows, and the tab being entered runs the other way.
        val fromTabColor = interpolateColors(startColor,endColor,1 - positionOffset)
        val toTabColor = interpolateColors(startColor,endColor,positionOffset)
        fromTab.setTextColor(fromTabColor)
        toTab.setTextColor(toTabColor)
    }

    override fun onCreateTab(position: Int, container: ViewGroup, t: String): View {
        val binding = TabItemBinding.inflate(LayoutInflater.from(context),container,false)
        binding.root.text = getItem(position)
        return binding.root
    }

    /**
     * Blends each RGB channel linearly and truncates to an int; alpha is not carried over, so
     * Color.rgb returns an opaque color.
     */
    fun interpolateColors(startColor: Triple<Int, Int, Int>, endColor: Triple<Int, Int, Int>, ratio: Float): Int {
        val r = (startColor.first + (endColor.first - startColor.first) * ratio).toInt()
        val g = (startColor.second + (endColor.second - startColor.second) * ratio).toInt()
        val b = (startColor.third + (endColor.third - startColor.third) * ratio).toInt()
        return Color.rgb(r, g, b)
    }
}
