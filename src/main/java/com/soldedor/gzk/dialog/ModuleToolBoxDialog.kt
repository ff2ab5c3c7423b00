/*
 * Shows a bottom sheet of tools for one module, where the button handlers launch a screen for
 * moduleId and then close the dialog. The PDF button routes to "/module/resource/wares" and the
 * comment button routes to "/main/module/comment", both with the id under the "id" key. The
 * correction button starts MyCorrectActivity directly with the id under the "moduleId" extra.
 */
package com.soldedor.gzk.dialog

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.activity.MyCorrectActivity
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.module.databinding.DialogModuleToolBoxBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils

class ModuleToolBoxDialog(activity: ComponentActivity, private val moduleId: Int) : BottomDialog(activity) {
    private lateinit var binding: DialogModuleToolBoxBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogModuleToolBoxBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnPDF.setOnClickListener2 {
            ARouter.getInstance().build("/module/resource/wares")
                .withInt("id", moduleId).navigation()
            dismiss()
        }
        binding.btnPG.setOnClickListener2 {
            val intent = Intent(context, MyCorrectActivity::class.java)
            intent.putExtra("moduleId", moduleId)
            context.startActivity(intent)
            dismiss()
        }
        binding.btnNote.setOnClickListener2 {

        }
        // When Utils.isReviewModel() is true the comment button is hidden; its click listener
        // below is still attached, but a gone view cannot be tapped.
        if (Utils.isReviewModel()) {
            binding.btnComment.visibility = View.GONE
        }
        binding.btnComment.setOnClickListener2 {
            ARouter.getInstance().build("/main/module/comment")
                .withInt("id", moduleId).navigation()
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
