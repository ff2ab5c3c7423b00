/*
 * Shows a bottom prompt with a title, a subtitle and an optional picture. Its only button
 * dismisses the dialog.
 */
package com.soldedor.sac.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.image.loadImage
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.baseres.databinding.DialogManLivePromptBinding
import com.soldedor.sac.setOnClickListener2

class LivePromptDialog(
    activity: Activity,
    val title: String,
    val subTitle: String, val img: String = "", val icon: Int = 0
) : BottomDialog(activity) {

    private lateinit var binding: DialogManLivePromptBinding
    override fun getRootView(): View = binding.root
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogManLivePromptBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A non-empty img takes precedence over icon, and icon 0 counts as no icon. When neither
        // is given, imageView keeps whatever its layout defines.
        if (img.isNotEmpty()) {
            binding.imageView.loadImage(img)
        } else if (icon != 0) {
            binding.imageView.setImageResource(icon)
        }
        binding.title.text = title
        binding.subTitle.text = subTitle

        binding.btn.setOnClickListener2 {
            dismiss()
        }


    }
}
