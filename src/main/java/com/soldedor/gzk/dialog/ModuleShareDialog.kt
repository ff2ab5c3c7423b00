/*
 * Shows a bottom sheet that offers to share a module. Tapping share routes to "/main/module/share"
 * with the module id under the "id" key and closes the dialog, while cancel only closes it.
 * onCreate builds the view and styles it with ShapeUtils shapes. The overrides give BottomDialog
 * the root view, a filled background, the navigation bar color and a wrap-content height.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.module.databinding.DialogModuleShareBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ModuleShareDialog(activity: Activity, private val moduleId: Int) : BottomDialog(activity) {
    private lateinit var binding: DialogModuleShareBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogModuleShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The gradient runs from top to bottom, ending in a color with zero alpha, and it uses the
        // same float array as getBackground, so its shape matches the sheet's.
        binding.bgView.background = ShapeUtils.createGradientColor(
            arrayOf(
                "#D6FFF1",
                "#00F7F7F7"
            ), floatArrayOf(20f, 20f, 0f, 0f), GradientDrawable.Orientation.TOP_BOTTOM
        )
        binding.shareBtn.background = ShapeUtils.createFillShape("#202020", 24)
        binding.cancelBtn.background = ShapeUtils.createStrokeShape("#000000", 24)
        binding.shareBtn.setOnClickListener2 {
            // The id is passed as an Int extra, and navigation starts before the dialog is
            // dismissed.
            ARouter.getInstance().build("/main/module/share")
                .withInt("id", moduleId).navigation()
            dismiss()
        }
        binding.cancelBtn.setOnClickListener2 {
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getBackground(): Drawable {
        return ShapeUtils.createFillShape("#F7F7F7", floatArrayOf(20f, 20f, 0f, 0f))
    }

    /**
     * This is the same color that getBackground fills with, so the sheet and the navigation bar
     * show one color.
     */
    override fun getNavigationBarColor(): String {
        return "#F7F7F7"
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
