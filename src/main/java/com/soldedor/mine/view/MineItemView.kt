/*
 * Builds a row for the "mine" screen from XML attributes: an icon resource, a label and an extra
 * flag. It inflates its item layout into itself and fills it from those values. When the flag is
 * true, the extra view is shown on a left-to-right red-orange gradient; otherwise it is hidden.
 */
package com.soldedor.mine.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.ItemMineBinding
import com.soldedor.sac.utils.ShapeUtils

class MineItemView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        // The TypedArray is read into locals and recycled before inflation, so later steps never
        // touch it after release.
        val cla = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        // The resource id is 0 when the attribute is absent.
        val mine_icon = cla.getResourceId(R.styleable.MineItemView_mine_icon, 0)
        val mine_text = cla.getString(R.styleable.MineItemView_mine_text)
        val mine_extra = cla.getBoolean(R.styleable.MineItemView_mine_extra, false)
        cla.recycle()

        // attachToRoot is true, so the inflated row becomes this FrameLayout's child.
        val itemMineBinding = ItemMineBinding.inflate(LayoutInflater.from(context), this, true)
        itemMineBinding.icon.setImageResource(mine_icon)
        itemMineBinding.text.text = mine_text
        itemMineBinding.extra.visibility = if (!mine_extra) GONE else VISIBLE
        if (mine_extra){
            itemMineBinding.extra.background = ShapeUtils.createGradientColor(arrayOf("#FFFF4646","#FFFF9B21"),
                3, GradientDrawable.Orientation.LEFT_RIGHT)
        }
    }
}
