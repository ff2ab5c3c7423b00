/*
 * Asks the user to confirm before a favourite is removed. The given task runs only when the
 * confirm button is pressed; cancel just closes the dialog.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.setOnClickListener2

object RemoveFavDialog {

    @JvmStatic
    fun show(
        activity: Activity,
        task:  Runnable
    ) {
        BaseDialog.with(activity) {
            window?.setBackgroundDrawable(background)
            val binding = DialogDelCommentBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.title.text = "确认取消收藏？"
            binding.desc.text = "取消收藏会影响学习记录"
            binding.btnCancel.text = "再想想"
            binding.btnSure.text = "确认取消"
            binding.btnCancel.setOnClickListener2 {
                dismiss()
            }
            binding.btnSure.setOnClickListener2 {
                // The dialog is dismissed before the task runs, so it is already closed when
                // task.run() starts any follow-up work.
                dismiss()
                task.run()
            }
            show()

        }
    }

}
