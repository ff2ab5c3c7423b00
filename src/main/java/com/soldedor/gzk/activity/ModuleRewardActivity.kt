/*
 * Builds a reward screen for the module given by module_id. onCreate fires two independent
 * requests, one for the reward packs and one for the users who have rewarded, and each binds its
 * own view group when it succeeds. Tapping a pack with a fixed amount opens
 * ModuleRewardPayActivity through the result launcher. A pack whose amount is 0 first opens an
 * input dialog, checks the typed amount against the pack list's min/max limits, and then calls
 * clickReward again with that amount. An OK result reloads the user list and shows a full-screen
 * thank-you dialog.
 */
package com.soldedor.gzk.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.gyf.immersionbar.ImmersionBar
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadImage
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.beautiful
import com.soldedor.sac.bold
import com.soldedor.sac.dialogToast
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityModuleRewardBinding
import com.soldedor.sac.module.databinding.DialogModuleRewardAmountBinding
import com.soldedor.sac.module.databinding.DialogModuleRewardSuccessBinding
import com.soldedor.sac.module.databinding.ItemModuleReawrdUserBinding
import com.soldedor.sac.module.databinding.ItemModuleRewardEnterBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.LinearGroup

class ModuleRewardActivity : BaseActivity() {

    @JvmField
    @Autowired
    var module_id = 0

    private lateinit var binding: ActivityModuleRewardBinding
    /**
     * Assigned once in onCreate; clickReward relies on it being initialized before any pack is
     * tapped.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Records the pack handed to payment, assigned in clickReward right after the launch.
     */
    private var pack: RewardPacks.Pack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleRewardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.toolBar.setBackListener {
            finish()
        }
        // Registered during onCreate because AndroidX only accepts result registrations before the
        // activity reaches STARTED.
        launcher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.resultCode == Activity.RESULT_OK) {
                    onPaySuccess(it.data)
                }
            }
        // The two requests don't depend on each other and may complete in either order.
        requestRewardPack()
        requestRewardUsers()
    }

    private fun requestRewardUsers() {
        request<RewardUsers> {
            async { ApiService.get().getRewardUsers(module_id, 2) }
            success {
                bindRewardUsers(it)
            }
        }
    }

    private fun requestRewardPack() {
        request<RewardPacks> {
            async { ApiService.get().getRewardPack(2) }
            success {
                bindRewardPack(it)
            }
        }
    }

    private fun bindRewardUsers(data: RewardUsers) {
        // With a total of 0 the label is cleared rather than showing "0人打赏".
        binding.rewardCount.text = if (data.total == 0) {
            ""
        } else {
            "${data.total}人打赏，所有打赏均用于模块研发"
        }
        binding.rewardUsers.addViews(object : LinearGroup.LinearAdapter {
            // At most 8 avatars plus a trailing "more" item
            override val itemCount: Int get() {
                // For example, 12 users give 9 items: positions 0–7 show avatars and position 8
                // shows the "more" icon, while 5 users give 5 avatar items.
                return if (data.list.size > 8) {
                    9
                } else {
                    data.list.size
                }
            }

            override fun bindItem(position: Int, parent: ViewGroup): View {
                val binding = ItemModuleReawrdUserBinding.inflate(layoutInflater, parent, false)
                if (position == 8) {
                    binding.root.loadImage(R.mipmap.ic_module_reward_user_more)
                } else {
                    binding.root.loadImage(data.list[position].avatar)
                }
                return binding.root
            }
        })
    }

    private fun bindRewardPack(rewardPacks: RewardPacks) {
        binding.rewardGroup.addViews(object : LinearGroup.LinearAdapter {
            override val itemCount: Int get() {
                return rewardPacks.list.size
            }

            override fun bindItem(position: Int, parent: ViewGroup): View {
                val pack = rewardPacks.list[position]
                val binding = ItemModuleRewardEnterBinding.inflate(layoutInflater, parent, false)
                binding.icon.loadImage(pack.ico)
                val moneyText = SpannableStringBuilder()
                // Packs with a positive amount show "￥" plus the formatted amount in bold; packs
                // at 0 show an input prompt and lead to the amount dialog.
                if (pack.money_yuan > 0) {
                    moneyText.textSize("￥", 12)
                        .bold(pack.money_yuan.beautiful(), 18)
                } else {
                    moneyText.append("请输入")
                }
                binding.money.text = moneyText
                binding.name.text = pack.name
                binding.money.setOnClickListener2 {
                    // Passes the pack's own amount, so a 0 here takes the input-dialog branch in
                    // clickReward.
                    clickReward(pack.money_yuan, pack, rewardPacks.money_limit)
                }
                return binding.root
            }
        })
    }

    fun clickReward(money: Float, pack: RewardPacks.Pack, moneyLimit: RewardPacks.MoneyLimit) {
        // The event is logged before branching, so a custom amount logs twice: once on the first
        // tap and again when the dialog calls back in with the typed amount.
        MobEvent.get(GzkEvents::class.java).onBulkDonatePackageClick(pack.id, if (Utils.isVersionA()) "A" else "B")
        // A pack without a fixed amount asks the user for one first
        if (money == 0f) {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                val binding = DialogModuleRewardAmountBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.inputContainer.background =
                    ShapeUtils.createFillShape("#F5F5F5", 6)
                binding.cancelBtn.background =
                    ShapeUtils.createStrokeShape("#C5C5C5", 22)
                binding.rewardBtn.background =
                    ShapeUtils.createFillShape("#FF3333", 22)
                binding.cancelBtn.setOnClickListener2 {
                    dismiss()
                }
                // The hint shows only while the field is empty; if the Editable is null the hint
                // is hidden.
                binding.editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        binding.hintText.visibility = if (s != null && s.isEmpty()) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                })
                binding.rewardBtn.setOnClickListener2 {
                    val text = binding.editText.text.toString()
                    // Empty or non-numeric text parses to null, and then the button does nothing
                    // and the dialog stays open.
                    val textMoney = text.toFloatOrNull()
                    if (textMoney != null) {
                        // With limits 1–500, for example, "600" shows the above-maximum toast,
                        // "0.5" shows the below-minimum toast, and "20" closes the dialog and
                        // calls clickReward(20f, …), which then takes the payment branch.
                        if (textMoney > moneyLimit.max) {
                            dialogToast("打赏金额不可高于${moneyLimit.max.beautiful()}元")
                        } else if (textMoney < moneyLimit.min) {
                            dialogToast("打赏金额不可低于${moneyLimit.min.beautiful()}元")
                        } else {
                            // The dialog is dismissed before re-entering clickReward so it is not
                            // left open under the payment screen.
                            dismiss()
                            clickReward(textMoney, pack, moneyLimit)
                        }
                    }
                }
                show()
            }
        } else {
            // The pay screen receives the module, pack id and chosen amount; its result returns
            // through the launcher to onPaySuccess.
            launcher.launch(Intent(this, ModuleRewardPayActivity::class.java).apply {
                putExtra("module_id", module_id)
                putExtra("pack_id", pack.id)
                putExtra("money", money)
            })
            this.pack = pack
        }
    }

    private fun onPaySuccess(data: Intent?) {
        // Reloads the users so the new reward shows up in the count and avatar row.
        requestRewardUsers()
        BaseDialog.with(this) {
            // Makes the system bars transparent for this dialog so the overlay can cover them.
            ImmersionBar.with(this@ModuleRewardActivity, this)
                .transparentBar()
                .init()
            window?.setBackgroundDrawable(background)
            val binding = DialogModuleRewardSuccessBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Replaces the background set above with a transparent one after the content is
            // attached.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            binding.root.setOnClickListener2 {
                dismiss()
            }
            binding.userFrom.text = "来自${Utils.getUserName()}的心意"
            show()
            // Size is applied after show() so the shown window fills the screen; together with the
            // root click listener, a tap anywhere dismisses it.
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }
}
