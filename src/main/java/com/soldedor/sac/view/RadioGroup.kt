/*
 * A vertical or horizontal group that accepts only RadioButton children and restyles each one for
 * its checked state, using attributes read once at construction. addView rejects any other view,
 * applies the style, and attaches a click handler. On a tap, that handler toggles the tapped
 * button and restyles it. In single-choice mode it also unchecks every other checked button, and
 * then it tells the listener whether anything is checked. Checked and unchecked icons are decoded
 * lazily and cached, and the position getters read checked state straight from the children.
 */
package com.soldedor.sac.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.soldedor.sac.common.R
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils
import com.pelrinex.foundationsdk.ext.PLVViewGroupExt

class RadioGroup @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null, styleAttributeId: Int = 0
) : LinearLayout(
    context, attributeSet, styleAttributeId
) {
    /**
     * When false, checking a button unchecks all others; when true, each button toggles on its
     * own.
     */
    private var multiChoice : Boolean = false
    /**
     * Drawable resource id shown on checked buttons (icon) and on unchecked ones (defIcon); 0
     * means no icon, so the getters below return null.
     */
    private var icon : Int = 0
    private var defIcon : Int = 0
    private var defDrawable : Drawable? = null
    private var drawable : Drawable? = null
    /**
     * Pixel side length used for the bounds of both icons.
     */
    private var iconSize : Int = 0
    /**
     * Fields prefixed def style unchecked buttons; the unprefixed twins style checked buttons.
     */
    private var defTextSize : Int = 0
    private var textSize : Int = 0
    private var defTextColor : Int = 0
    private var textColor : Int = 0
    private var defTextBold : Boolean = false
    private var textBold : Boolean = false
    private var iconPadding : Int = 0

    init {
        // Attributes missing from XML fall back to a 16dp icon, 12dp text, black, not bold and
        // zero icon padding.
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.RadioGroup)
        multiChoice = typedArray.getBoolean(R.styleable.RadioGroup_radio_group_multi_choice, false)
        defIcon = typedArray.getResourceId(R.styleable.RadioGroup_radio_group_def_icon, 0)
        icon = typedArray.getResourceId(R.styleable.RadioGroup_radio_group_icon, 0)
        iconSize = typedArray.getDimensionPixelSize(R.styleable.RadioGroup_radio_group_icon_size,dp(16))
        defTextSize = typedArray.getDimensionPixelSize(R.styleable.RadioGroup_radio_group_def_textSize, dp(12))
        textSize = typedArray.getDimensionPixelSize(R.styleable.RadioGroup_radio_group_textSize, dp(12))
        defTextColor = typedArray.getColor(R.styleable.RadioGroup_radio_group_def_textColor, Color.BLACK)
        textColor = typedArray.getColor(R.styleable.RadioGroup_radio_group_textColor, Color.BLACK)
        defTextBold = typedArray.getBoolean(R.styleable.RadioGroup_radio_group_def_textBold, false)
        textBold = typedArray.getBoolean(R.styleable.RadioGroup_radio_group_textBold, false)
        iconPadding = typedArray.getDimensionPixelSize(R.styleable.RadioGroup_radio_group_icon_padding, 0)
        typedArray.recycle()
    }

    /**
     * Holds a single listener, so a second add replaces the first; it receives true when at least
     * one button is checked after a click.
     */
    private var checkChangedListener : ((Boolean)->Unit)? = null

    fun addCheckChangedListener(listener:(Boolean)->Unit){
        this.checkChangedListener = listener
    }

    /**
     * Returns the first checked child's index, or -1 if none is checked; in multi-choice mode any
     * later checked children are ignored.
     */
    fun getCheckedPosition() : Int{
        return PLVViewGroupExt.children(this).indexOfFirst { it is RadioButton && it.isChecked }
    }

    fun getCheckedPositions() : List<Int>{
        val list = mutableListOf<Int>()
        for (i in 0 until childCount){
            if (getChildAt(i) is RadioButton && (getChildAt(i) as RadioButton).isChecked){
                list.add(i)
            }
        }
        return list
    }

    /**
     * Decodes the checked icon on first use only and gives it square bounds, which
     * setCompoundDrawables needs in order to draw it.
     */
    private fun getIcon() : Drawable?{
        if (drawable == null && icon != 0){
            drawable = Utils.getDrawable(icon)
            drawable?.setBounds(0,0,iconSize,iconSize)
        }
        return drawable
    }

    private fun getDefIcon() : Drawable?{
        if (defDrawable == null && defIcon != 0){
            defDrawable = Utils.getDrawable(defIcon)
            defDrawable?.setBounds(0,0,iconSize,iconSize)
        }
        return defDrawable
    }

    /**
     * Throws for a null or non-RadioButton child. The child is styled before insertion, and the
     * listener runs after onClickChild so it sees the updated state.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child !is RadioButton){
            throw IllegalArgumentException("参数必须是RadioButton类型，实际是: ${child?.javaClass?.name}")
        }
        setRadioButton(child)
        child.setOnClickListener2 {
            onClickChild(it)
            checkChangedListener?.invoke(getCheckedPositions().isNotEmpty())
        }
        super.addView(child, index, params)
    }

    /**
     * Example in single-choice mode: child 0 checked, tap child 2, so 2 becomes checked, 0 is
     * unchecked, and both are restyled. Tapping a checked button unchecks it and leaves none
     * checked.
     */
    private fun onClickChild(view: View?){
        val pos = PLVViewGroupExt.children(this).indexOfFirst {
            it == view
        }
        if (pos == -1) return
        val radioButton = view as? RadioButton ?: return
        radioButton.isChecked = !radioButton.isChecked
        setRadioButton(radioButton)
        // Other buttons are touched only when a button was just checked in single-choice mode.
        if (multiChoice || !radioButton.isChecked) return
        // Gathers every other checked button first, then unchecks and restyles each one.
        PLVViewGroupExt.children(this).filterIndexed { index, it ->
            index != pos && it is RadioButton && it.isChecked
        }.forEach {
            val block = it as? RadioButton ?: return@forEach
            block.isChecked = false
            setRadioButton(block)
        }
    }

    /**
     * Applies size in pixels, color, weight and the start icon for the current state; it must run
     * after every isChecked change or the look goes stale.
     */
    private fun setRadioButton(radioButton: RadioButton) {
        radioButton.textView.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,if (radioButton.isChecked) this@RadioGroup.textSize.toFloat() else defTextSize.toFloat())
            setTextColor(if (radioButton.isChecked) textColor else defTextColor)
            typeface = when {
                radioButton.isChecked -> {
                    if (textBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
                else -> {
                    if (defTextBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
            setCompoundDrawables(if (radioButton.isChecked) getIcon() else getDefIcon(),null,null,null)
            compoundDrawablePadding = iconPadding
        }

    }

}
