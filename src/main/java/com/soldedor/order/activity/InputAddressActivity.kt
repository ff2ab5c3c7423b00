/*
 * Address entry screen whose confirm button follows the enabled state that addressLayout reports
 * through its callback. A confirm tap hands the layout's address to Utils.saveAddress. A true
 * result shows a success popup and finishes from its showDelay callback; a false result shows a
 * failure toast. Back presses with address input present open an unsaved-changes dialog instead of
 * leaving.
 */
package com.soldedor.order.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.order.databinding.ActivityInputAddressBinding
import com.soldedor.sac.order.databinding.DialogAddressUnsaveBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class InputAddressActivity : BaseActivity() {

    private lateinit var binding: ActivityInputAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInputAddressBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // The toolbar's back action goes through onBackPressed, so it gets the same unsaved-input
        // check as the system back key.
        binding.toolbar.setBackListener { onBackPressed() }
        // The button stays disabled until addressLayout's callback first passes true.
        setBtn(false)
        binding.addressLayout.setCallback {
            setBtn(it)
        }
        binding.btnSure.setOnClickListener2 {
            if (Utils.saveAddress(binding.addressLayout.getAddress())) {
                BasePop.with(this) {
                    setBackgroundDrawable(
                        ShapeUtils.createFillShape(
                            "#AF000000",
                            12
                        )
                    )
                    val popBinding = PopSuccessBinding.inflate(LayoutInflater.from(context))
                    setContentView(popBinding.root)
                    popBinding.text.setText("地址填写成功")
                    // finish is handed to showDelay, so the screen closes from that callback
                    // rather than right after the save returns.
                    showDelay {
                        finish()
                    }
                }
            } else {
                toast("地址填写失败")
            }
        }
    }


    private fun showUnSaveDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(
                background
            )
            val dialogBinding = DialogAddressUnsaveBinding.inflate(layoutInflater)
            setContentView(dialogBinding.root)
            dialogBinding.cancelBtn.background = ShapeUtils.createStrokeShape("#FFE4E4E4", 22)
            dialogBinding.exitBtn.background = ShapeUtils.createFillShape("#FFFF3333", 22);
            dialogBinding.cancelBtn.setOnClickListener2 {
                dismiss()
            }
            dialogBinding.exitBtn.setOnClickListener2 {
                // The dialog is dismissed before finish so its window is not left attached to a
                // finishing activity.
                dismiss()
                finish()
            }
            show()
        }
    }

    /**
     * Unlike GiftOrderActivity.setPayBtn, this has no early return, so every call resets both the
     * enabled flag and the background shape.
     */
    private fun setBtn(available: Boolean) {
        binding.btnSure.isEnabled = available
        binding.btnSure.background = ShapeUtils.createFillShape(if (available) "#FFFF3333" else "#FFFFADAD", 24)
    }

    override fun onBackPressed() {
        // When isInputAddress returns true, the user must confirm through the dialog's exit button
        // to leave; otherwise back behaves normally.
        if (binding.addressLayout.isInputAddress()) {
            showUnSaveDialog()
        } else {
            super.onBackPressed()
        }
    }
}
