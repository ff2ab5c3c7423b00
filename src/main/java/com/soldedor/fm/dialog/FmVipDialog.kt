/*
 * Shows a bottom dialog with an image and a gradient button, both set up from constructor values.
 * Tapping the button opens the "/base/h5" route with the given url and the title hidden. The
 * binding is created in onCreate, so getRootView only works after onCreate has run.
 */
package com.soldedor.fm.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.fm.databinding.DialogFmVipBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import android.graphics.drawable.GradientDrawable
import androidx.activity.ComponentActivity

class FmVipDialog(
    activity: ComponentActivity,
    private val btnTxt: String, private val ico: String, private val url: String
) : BottomDialog(activity) {

    /**
     * Reading this before onCreate throws, because lateinit has not been set yet.
     */
    private lateinit var binding: DialogFmVipBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogFmVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.button.text = btnTxt
        // The gradient runs from left to right between the two fixed colours.
        binding.button.background =
            ShapeUtils.createGradientColor(arrayOf("#FF5A5A","#FF3333"), 24, GradientDrawable.Orientation.LEFT_RIGHT)
        binding.imageView.loadImage(ico)
        // Each tap navigates again, and this handler does not dismiss the dialog.
        binding.button.setOnClickListener2{
            ARouter.getInstance()
                    .build("/base/h5")
                    .withString("url",url)
                    .withBoolean("showTitle",false)
                    .navigation()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // The sheet is as tall as its content.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
    override fun getNavigationBarColor(): String {
        return "#09051A"
    }
}
