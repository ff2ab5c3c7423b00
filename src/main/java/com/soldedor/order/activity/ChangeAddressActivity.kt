/*
 * Lets the user enter a new address, confirm it and send the change, then reacts to the result.
 * onCreate keeps the confirm button disabled until the address layout's callback reports a usable
 * entry, and tapping it opens a confirmation dialog whose OK button calls requestChangeAddress.
 * That method fills a listener builder, fires its start action, then after a short coroutine delay
 * calls success or fail and finally complete. On success the address is saved through Utils and
 * the activity finishes once a popup has shown. A back press with typed input opens a discard
 * dialog instead of leaving at once.
 */
package com.soldedor.order.activity

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.dp
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.order.databinding.ActivityChangeAddressBinding
import com.soldedor.sac.order.databinding.DialogAddressUnsaveBinding
import com.soldedor.sac.order.databinding.DialogChangeAddressBinding
import com.soldedor.sac.order.databinding.DialogChangeAddressFailBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChangeAddressActivity : BaseActivity() {

    /**
     * Set in onCreate before anything else reads it, so no other method may run before onCreate.
     */
    private lateinit var binding: ActivityChangeAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangeAddressBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        binding.oldAddressContainer.background = ShapeUtils.createFillShape("#FFF7F7F7", 10)
        binding.toolbar.setBackListener { onBackPressed() }
        // Starts disabled, so the button only turns active once the address layout callback passes
        // true.
        setBtn(false)
        binding.addressLayout.setCallback { setBtn(it) }
        binding.btnSure.setOnClickListener2 {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                // The binding is built by calling its static inflate(LayoutInflater) through
                // reflection; the cast throws if the result is not a DialogChangeAddressBinding.
                val dialogBinding = DialogChangeAddressBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as DialogChangeAddressBinding
                setContentView(dialogBinding.root)
                // This address layout belongs to the dialog's own inflated views, not to the
                // activity's binding.
                dialogBinding.addressLayout.justShow()
                dialogBinding.btnCancel.background = ShapeUtils.createShape("#FFFFFF", floatArrayOf(24f, 24f, 24f, 24f), 0.5f.dp(), "#FFE4E4E4")
                dialogBinding.btnOk.background = ShapeUtils.createFillShape("#FFFF3333", 24)
                dialogBinding.btnCancel.setOnClickListener2 {
                    dismiss()
                }
                dialogBinding.btnOk.setOnClickListener2 {
                    // The dialog is dismissed first, so it is already gone when the success popup
                    // or fail dialog appears.
                    dismiss()
                    requestChangeAddress()
                }
                show()
                // Applied after show(), these settings stretch the dialog to full width, pin it to
                // the bottom and replace the background set when the dialog was built.
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setGravity(Gravity.BOTTOM)
                window?.setBackgroundDrawable(
                    ShapeUtils.createFillShape(
                        "#FFF7F7F7",
                        floatArrayOf(20f, 20f, 0f, 0f)
                    )
                )
            }
        }
    }

    private fun requestChangeAddress() {
        val builder = RequestListenerBuilder<Any>().apply {
            success {
                // Reads the address from the activity's layout, not from the dialog's copy.
                Utils.saveAddress(binding.addressLayout.address)
                BasePop.with(this@ChangeAddressActivity) {
                    setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                    val popBinding = PopSuccessBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, LayoutInflater.from(context)) as PopSuccessBinding
                    setContentView(popBinding.root)
                    popBinding.text.text = "地址修改成功"
                    // finish runs in showDelay's callback, so the activity closes after the popup
                    // instead of at once.
                    showDelay { finish() }
                }
            }
            fail { _, _ ->
                BaseDialog.with(this@ChangeAddressActivity) {
                    window?.setBackgroundDrawable(background)
                    val failBinding = DialogChangeAddressFailBinding::class.java
                        .getMethod("inflate", LayoutInflater::class.java)
                        .invoke(null, layoutInflater) as DialogChangeAddressFailBinding
                    setContentView(failBinding.root)
                    failBinding.btnCancel.background = ShapeUtils.createShape(
                        "#FFFFFF",
                        floatArrayOf(22f, 22f, 22f, 22f),
                        0.5f.dp(),
                        "#FFE4E4E4"
                    )
                    failBinding.btnOk.background = ShapeUtils.createFillShape("#FFFF3333", 22)
                    failBinding.btnCancel.setOnClickListener2 {
                        dismiss()
                    }
                    failBinding.btnOk.setOnClickListener2 {
                        toast("干什么？")
                    }
                    show()
                }
            }
        }
        // The listeners are fired by hand in the order start, then success or fail, then complete;
        // each action is nullable and is skipped when unset.
        builder.mStartListenerAction?.invoke()
        // Mocked request: reports success after a short delay
        val mockSuccess = true
        viewModelScope.launch {
            // With the 100 ms delay, the result arrives after the confirmation dialog has closed.
            delay(100)
            if (mockSuccess) {
                // The success payload is a new Any made by reflection; the success handler above
                // does not read it.
                builder.mSuccessListenerAction?.invoke(Any::class.java.newInstance())
            } else {
                builder.mFailedListenerAction?.invoke("", "")
            }
            // Complete runs after either branch.
            builder.mCompleteListenerAction?.invoke()
        }
    }

    private fun showUnSaveDialog() {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val unsaveBinding = DialogAddressUnsaveBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogAddressUnsaveBinding
            setContentView(unsaveBinding.root)
            // Cancel only closes the dialog and keeps the user on the screen; exit also finishes
            // the activity without saving.
            unsaveBinding.cancelBtn.background = ShapeUtils.createStrokeShape("#FFE4E4E4", 22)
            unsaveBinding.exitBtn.background = ShapeUtils.createFillShape("#FFFF3333", 22)
            unsaveBinding.cancelBtn.setOnClickListener2 {
                dismiss()
            }
            unsaveBinding.exitBtn.setOnClickListener2 {
                dismiss()
                // finish() is called directly, so onBackPressed is not run again and this dialog
                // does not reopen.
                finish()
            }
            show()
        }
    }

    /**
     * Keeps the enabled state and colour in step: the stronger red when enabled and the lighter
     * red when disabled.
     */
    private fun setBtn(available: Boolean) {
        binding.btnSure.isEnabled = available
        binding.btnSure.background =
            ShapeUtils.createFillShape(if (available) "#FFFF3333" else "#FFFFADAD", 24)
    }

    override fun onBackPressed() {
        // Leaving is interrupted only when isInputAddress returns true; otherwise the default back
        // handling closes the screen.
        if (binding.addressLayout.isInputAddress()) {
            showUnSaveDialog()
        } else {
            super.onBackPressed()
        }
    }
}
