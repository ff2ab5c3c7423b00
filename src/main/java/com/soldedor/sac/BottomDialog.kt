/*
 * Bottom sheet dialog whose subclasses supply the height and root view, and optionally the
 * background and navigation bar color. onCreate makes the status bar transparent and lets content
 * draw behind the system bars. show then places the window at the bottom at full screen width and
 * the subclass height, sets peek height and hideability, and swaps the sheet's own background for
 * the subclass's.
 */
package com.soldedor.sac

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

/**
 *
 * 顶部带圆角
 *
 * @param activity
 */
abstract class BottomDialog(private val activity: Activity) :
    BottomSheetDialog(activity, com.soldedor.sac.baseres.R.style.BottomSheetDialogTheme) {

    /**
     * Used as the window height as is, so -2 gives WRAP_CONTENT and keeps the default peek height,
     * which is only set for values above 0.
     */
    abstract fun getHeight(): Int

    /**
     *
     * state (BottomSheetBehavior.STATE_EXPANDED = 3)
     */
    fun setState(state: Int) {
        // Before the content exists the sheet view is missing and the call does nothing.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.let {
            val sheetBehavior = BottomSheetBehavior.from(it)
            sheetBehavior.state = state
        }
    }

    /**
     * 获取根View，用这个来设置背景
     *
     */
    abstract fun getRootView(): View

    open fun getBackground(): Drawable = ShapeUtils.createFillShape(
        "#FFFFFF", floatArrayOf(20f, 20f, 0f, 0f)
    )

    open fun getNavigationBarColor(): String = "#FFFFFF"

    /**
     * Read only in show(), so it must be set before showing.
     */
    private var scrollHideAble = true
    fun setScrollHideAble(hide: Boolean) {
        scrollHideAble = hide
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.statusBarColor = Color.TRANSPARENT
        window?.navigationBarColor = color(getNavigationBarColor())

        window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    override fun show() {
        super.show()
        // Looked up after super.show(), when the sheet view exists; the !! throws otherwise.
        val bottomSheet =
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior = BottomSheetBehavior.from(bottomSheet)
        if (getHeight() > 0) {
            behavior.peekHeight = getHeight()
        }
        behavior.isHideable = scrollHideAble;
        if (window != null) {
            val dialogWindow = window
            dialogWindow!!.setLayout(Utils.getScreenWidth(), getHeight())
            dialogWindow.setGravity(Gravity.BOTTOM)

            (getRootView().parent as View).setBackground(ColorDrawable(Color.TRANSPARENT))
            getRootView().setBackground(getBackground())

            dialogWindow.setWindowAnimations(com.soldedor.sac.baseres.R.style.BottomDialogAnimation)
        }
    }
}
