/*
 * A bottom dialog that shows a prompt layout and closes when its single button is tapped.
 */
package com.soldedor.main.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.baseres.databinding.DialogManLivePromptBinding

class LivePromptDialog(activity: Activity) : BottomDialog(activity) {

    private lateinit var binding: DialogManLivePromptBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is only assigned here, so getRootView before onCreate throws
        // UninitializedPropertyAccessException.
        binding = DialogManLivePromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btn.setOnClickListener {
          dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
       // WRAP_CONTENT lets the dialog size itself to the prompt's content.
       return  ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
