/*
 * Bottom dialog that offers share targets. Each of the five target buttons reports its SHARE_MEDIA
 * value through callback and then dismisses the dialog. The optional copy button reports null and
 * leaves the dialog open. The binding is inflated in onCreate and read by getRootView, so that
 * override works only after onCreate has run, because a lateinit read before then throws. The
 * background is a white fill shape from ShapeUtils, and the height wraps content.
 */
package com.soldedor.sac.utils

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.LiveDialogShareBinding
import com.soldedor.sac.setOnClickListener2
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * 分享框
 * @param showCopy true:显示复制口令按钮，false:不显示复制口令按钮
 * */
class LiveShareDialog(activity: Activity,
                      private val showCopy: Boolean,
                      private val callback: (target: SHARE_MEDIA?, dialog: Dialog) -> Unit) : BottomDialog(activity) {

    private lateinit var binding: LiveDialogShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LiveDialogShareBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        binding.wxBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.WEIXIN, this)
            dismiss()
        }
        binding.friendBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.WEIXIN_CIRCLE, this)
            dismiss()
        }
        binding.qqBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.QQ, this)
            dismiss()
        }
        binding.wbBtn.setOnClickListener2 {
            callback(SHARE_MEDIA.SINA, this)
            dismiss()
        }
        binding.downLoadBtn.setOnClickListener2 {
            // The download button reports SHARE_MEDIA.MORE, so callers tell it apart from the real
            // share targets by that value.
            callback(SHARE_MEDIA.MORE, this)
            dismiss()
        }
        if (showCopy) {
            binding.copyContainer.visibility = View.VISIBLE
            // There is no dismiss here, so the dialog stays open after a copy until the user
            // closes it or picks another target. The callback receives null as the target.
            binding.copyBtn.setOnClickListener2 {
                callback(null, this)
            }
        } else {
            binding.copyContainer.visibility = View.GONE
        }

        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
    }

    override fun getBackground(): Drawable {
        return ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(20f, 20f, 0f, 0f))
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
