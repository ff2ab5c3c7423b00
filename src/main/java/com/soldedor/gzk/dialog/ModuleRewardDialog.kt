/*
 * Shows a bottom sheet of reward packs loaded from the server and reports the chosen pack id and
 * amount to the caller. On creation the dialog requests the pack list; the response inflates one
 * row per pack. Tapping a row either passes its fixed amount to the callback or, for a zero
 * amount, opens a second dialog where the user types an amount checked against the pack limits. A
 * companion helper shows a separate full-screen success overlay.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity

import com.gyf.immersionbar.ImmersionBar
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadImage
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.dialogToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.module.databinding.DialogModuleRewardAmountBinding
import com.soldedor.sac.module.databinding.DialogModuleRewardBinding
import com.soldedor.sac.module.databinding.DialogModuleRewardSuccessBinding
import com.soldedor.sac.module.databinding.ItemModuleRewardEnterBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.LinearGroup

import kotlinx.coroutines.launch

/**
 * The callback receives the pack id and the amount in yuan, either fixed or user-entered.
 */
class ModuleRewardDialog(private val activity: Activity, private val callback: (Int, Float) -> Unit) :
    BottomDialog(activity) {

    /**
     * Assigned in onCreate, so getRootView and the row binding depend on onCreate having run
     * first.
     */
    private lateinit var binding: DialogModuleRewardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogModuleRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.cancelBtn.background = ShapeUtils.createStrokeShape("#000000", 24)
        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
        binding.cancelBtn.setOnClickListener2 {
            dismiss()
        }
        // The sheet opens with an empty reward group, which is filled only when the response
        // arrives.
        requestRewardPack()
    }

    private fun requestRewardPack() {
        var context: Context = activity
        // The same listener block configures each builder, so a successful response always ends in
        // bindRewardPack.
        val function: RequestListenerBuilder<RewardPacks>.() -> Unit = {
            async {
                ApiService.get().getRewardPack(2)
            }
            success {
                bindRewardPack(it)
            }
        }
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<RewardPacks>()
            val builder = RequestListenerBuilder<RewardPacks>()
            builder.function()
            // The builder is registered as an observer before the request starts, so the value set
            // later in the coroutine reaches its success handler.
            data.observeState(viewModelScope.getOwner(), builder, null)
            // The start action, if one is set, runs before the coroutine is launched.
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // executeHttp wraps the async call, and assigning its result to data is what
                // drives the observer.
                data.value = getRepository().executeHttp {
                    builder.mAsync(this@launch)
                }
            }
        }
        // A wrapped base context that is itself a ComponentActivity gets the request as well
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<RewardPacks>()
            val builder = RequestListenerBuilder<RewardPacks>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp {
                    builder.mAsync(this@launch)
                }
            }
        }
    }

    private fun bindRewardPack(rewardPacks: RewardPacks) {
        // Rows are built through an adapter whose item count is the size of the pack list.
        binding.rewardGroup.addViews(object : LinearGroup.LinearAdapter {
            override val itemCount: Int get() = rewardPacks.list.size

            override fun bindItem(position: Int, parent: ViewGroup): View {
                val pack = rewardPacks.list[position]
                val itemViewBinding = ItemModuleRewardEnterBinding.inflate(layoutInflater, parent, false)
                itemViewBinding.icon.loadImage(pack.ico)
                val builder = SpannableStringBuilder()
                // Packs with a positive amount show a price with a small currency sign and a bold
                // 18-size figure. Any other amount shows placeholder text instead.
                if (pack.money_yuan > 0) {
                    builder.textSize("￥", 12).bold(beautiful(pack.money_yuan), 18)
                } else {
                    builder.append("请输入")
                }
                itemViewBinding.money.text = builder
                itemViewBinding.name.text = pack.name
                itemViewBinding.money.setOnClickListener2 {
                    // The row passes its own amount, so a zero-amount row opens the input dialog
                    // rather than calling back directly.
                    clickReward(pack.money_yuan, pack, rewardPacks.money_limit)
                }
                return itemViewBinding.root
            }
        })
    }

    fun clickReward(money: Float, pack: RewardPacks.Pack, moneyLimit: RewardPacks.MoneyLimit) {
        // The click event fires on every call, including the second call made after an amount is
        // entered.
        MobEvent.get(GzkEvents::class.java).onBulkDonatePackageClick(pack.id, if (Utils.isVersionA()) "A" else "B")
        // Only an amount of exactly zero opens the input dialog. Any other value goes straight to
        // the callback.
        if (money == 0f) {
            BaseDialog.with(context, block = {
                window?.setBackgroundDrawable(background)
                val binding = DialogModuleRewardAmountBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.inputContainer.background = ShapeUtils.createFillShape("#F5F5F5", 6)
                binding.cancelBtn.background = ShapeUtils.createStrokeShape("#C5C5C5", 22)
                binding.rewardBtn.background = ShapeUtils.createFillShape("#FF3333", 22)
                binding.cancelBtn.setOnClickListener2 {
                    dismiss()
                }
                binding.editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The hint is shown only for empty, non-null text and is hidden once any
                        // character is typed.
                        binding.hintText.visibility = if (s != null && s.isEmpty()) View.VISIBLE else View.GONE
                    }

                })
                binding.rewardBtn.setOnClickListener2 {
                    // Text that does not parse as a float, including empty text, gives null, so
                    // the tap does nothing.
                    binding.editText.text.toString().toFloatOrNull()?.let { amount ->
                        when {
                            // Both bounds are inclusive: with a min of 1 and a max of 500, 500 is
                            // accepted and 0.5 shows the too-low toast.
                            amount > moneyLimit.max -> {
                                "打赏金额不可高于${beautiful(moneyLimit.max)}元".dialogToast()
                            }
                            amount < moneyLimit.min -> {
                                "打赏金额不可低于${beautiful(moneyLimit.min)}元".dialogToast()
                            }
                            else -> {
                                // The input dialog closes before the call repeats. A positive
                                // amount then fails the zero check and reaches the callback.
                                dismiss()
                                clickReward(amount, pack, moneyLimit)
                            }
                        }
                    }
                }
                show()
            })
        } else {
            callback(pack.id, money)
        }
    }

    /**
     * Exposes the inflated layout to BottomDialog, so it needs onCreate to have run first.
     */
    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int = -2


    companion object {
        /**
         * Builds the overlay inside BaseDialog.with. The transparent drawable set after inflation
         * replaces the earlier background.
         */
        fun showPaySuccessDialog(activity: Activity) {
            BaseDialog.with(activity, block = {
                ImmersionBar.with(activity, this).transparentBar().init()
                window?.setBackgroundDrawable(background)
                val binding = DialogModuleRewardSuccessBinding.inflate(layoutInflater)
                setContentView(binding.root)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                binding.root.setOnClickListener2 {
                    dismiss()
                }
                binding.userFrom.text = "来自${Utils.getUserName()}的心意"
                show()
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
        }
    }
}
