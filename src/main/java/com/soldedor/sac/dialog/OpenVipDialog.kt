/*
 * Shows a bottom dialog that loads the image at ico and offers one button labelled btnTxt with a
 * red left-to-right gradient. Tapping the button routes to the "/base/h5" page with url and
 * showTitle false. The dialog itself is not dismissed by that tap. binding is assigned in
 * onCreate, which must run before getRootView reads it.
 */
package com.soldedor.sac.dialog

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.DialogComOpenVipBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class OpenVipDialog(
    activity: ComponentActivity,
    private val btnTxt: String,
    private val ico: String,
    private val url: String
) :
    BottomDialog(activity) {

    private lateinit var binding: DialogComOpenVipBinding
    /**
     * Overrides the navigation bar color that BottomDialog applies, using this fixed dark value.
     */
    override fun getNavigationBarColor(): String = "#09051A"
    override fun getRootView(): View = binding.root
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogComOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomButton.text = btnTxt
        binding.bottomButton.background =
            ShapeUtils.createGradientColor(
                arrayOf("#FF5A5A", "#FF3333"),
                24,
                GradientDrawable.Orientation.LEFT_RIGHT
            )
        binding.imageView.loadImage(ico)
        // Only starts navigation, so the dialog stays open unless something else closes it.
        binding.bottomButton.setOnClickListener2 {
            ARouter.getInstance()
                .build("/base/h5")
                .withString("url", url)
                .withBoolean("showTitle", false)
                .navigation()
        }

    }
}
