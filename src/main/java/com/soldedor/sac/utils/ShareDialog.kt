/*
 * Shows a bottom sheet of share targets and reports the user's pick through the constructor
 * callback. onCreate inflates the layout and ties each platform button to one SHARE_MEDIA value,
 * calling the callback before dismissing. A null argument means the copy button was tapped; that
 * button is visible only when showCopy is true.
 */
package com.soldedor.sac.utils

import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.DialogShareBinding
import com.soldedor.sac.setOnClickListener2
import com.umeng.socialize.bean.SHARE_MEDIA

class ShareDialog(activity: Activity, private val showCopy: Boolean, private val callback: (platform: SHARE_MEDIA?) -> Unit): BottomDialog(activity) {


    /**
     * Assigned only in onCreate, so getRootView throws UninitializedPropertyAccessException if the
     * base class calls it earlier.
     */
    private lateinit var binding: DialogShareBinding
    override fun getRootView(): View = binding.root
    override fun getHeight(): Int = WindowManager.LayoutParams.WRAP_CONTENT
    override fun getBackground(): Drawable = ShapeUtils.createFillShape("#FFF7F7F7",floatArrayOf(14f,14f,0f,0f))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before setContentView, which reads binding.root.
        binding = DialogShareBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.wxBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.WEIXIN)
            dismiss()
        }
        binding.friendBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.WEIXIN_CIRCLE)
            dismiss()
        }
        binding.qqBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.QQ)
            dismiss()
        }
        binding.wbBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.SINA)
            dismiss()
        }
        // The download button is reported as SHARE_MEDIA.MORE rather than a platform of its own.
        binding.downLoadBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.MORE)
            dismiss()
        }
        if (showCopy){
            binding.copyContainer.visibility = View.VISIBLE
            // Unlike the platform buttons, copy does not call dismiss, so the sheet stays open
            // after copying.
            binding.copyBtn.setOnClickListener2 {
                callback(null)
            }
        }else{
            binding.copyContainer.visibility = View.GONE
        }
    }
}
