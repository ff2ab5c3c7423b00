/*
 * Shows a module's teacher profile, satisfaction figures and labels, the users who already gave a
 * reward, and a set of reward packs the user can pay for. onCreate registers the payment result
 * launcher and starts two requests. The profile request fills the header and then loads the packs,
 * so the not-rewarded panel can greet the teacher by name. clickReward either asks for a custom
 * amount or opens the payment screen, and a successful payment refreshes the reward users, swaps
 * in the rewarded panel and shows a thank-you dialog. teacherName and pack are shared state, and
 * bindRewarded needs both to be set.
 */
package com.soldedor.gzk.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.soldedor.gzk.bean.ModuleProfile
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.image.loadImage
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.beautiful
import com.soldedor.sac.dialogToast
import com.soldedor.sac.module.databinding.ActivityModuleRewardABinding
import com.soldedor.sac.module.databinding.DialogModuleRewardAmountBinding
import com.soldedor.sac.module.databinding.DialogModuleRewardSuccessBinding
import com.soldedor.sac.module.databinding.ItemModuleRewardTagBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.FlowTagLayout

class ModuleRewardActivity_A : BaseActivity() {

    /**
     * Sent to the payment screen as the "module_id" extra; it stays 0 unless a caller sets it
     * before clickReward.
     */
    var module_id = 0

    private lateinit var binding: ActivityModuleRewardABinding

    private lateinit var launcher: ActivityResultLauncher<Intent>

    /**
     * Set only once the payment screen has been launched, and read later by bindRewarded to name
     * the paid pack.
     */
    private var pack: RewardPacks.Pack? = null
    /**
     * Empty until the profile request succeeds; while empty, bindRewarded returns without changing
     * the screen.
     */
    private var teacherName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleRewardABinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBar(binding.toolBar, "#00000000")

        binding.toolBar.setBackListener { finish() }

        // Registered in onCreate, before the activity starts, as the Activity Result API requires;
        // a cancelled or failed payment returns another result code and is ignored.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) onPaySuccess(it.data)
        }

        requestReward()

        requestRewardUsers()
    }

    private fun requestReward() {
        request<ModuleProfile> {
            async { requestModuleProfile() }
            success {
                teacherName = it.teacher.name

                bindModule(it)

                // Pack loading waits for the profile so the teacher's name is ready for the
                // not-rewarded title.
                requestRewardPack(it.teacher.name)
            }
        }
    }

    private fun requestRewardUsers() {
        request<RewardUsers> {
            async { rewardUsersResponse(this@ModuleRewardActivity_A) }
            success { bindBaseReward(it) }
        }
    }

    private fun requestRewardPack(name: String) {
        request<RewardPacks> {
            async { rewardPackResponse() }
            success { bindNotReward(it, name) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindModule(data: ModuleProfile) {
        with(binding) {
            authorIcon.loadImage(data.teacher.avatar)

            author.text = data.teacher.name

            moduleDesc.text = data.module.short_desc

            satisfaction.text = SpannableStringBuilder()
                .textSize(data.module.satisfaction_percent.toString(), 28)
                .append("%")

            expectations.text = SpannableStringBuilder()
                .textSize(data.module.expect_percent.toString(), 28)
                .append("%")

            completionRate.text = SpannableStringBuilder()
                .textSize(data.teacher.module_count.toString(), 28)
                .append("个")

            // With null or empty labels no adapter is set, so the tag layout shows nothing new.
            if (!data.module.labels.isNullOrEmpty()) {
                tags.setAdapter(object : FlowTagLayout.TagAdapter<String>(data.module.labels) {

                    override fun createTag(position: Int): ViewBinding {
                        return ItemModuleRewardTagBinding.inflate(layoutInflater)
                    }

                    override fun bindTag(binding: ViewBinding, position: Int) {
                        if (binding !is ItemModuleRewardTagBinding) return
                        val root = binding.root
                        root.text = tags[position]
                        root.background = ShapeUtils.createFillShape("#F5F7F9", 3)
                    }

                })
            }
        }
    }

    private fun bindBaseReward(data: RewardUsers) {
        with(binding) {
            // A total of 0 leaves the count blank rather than showing "0人打赏"; 12 shows "12人打赏".
            rewardCount.text =
                if (data.total == 0) "" else data.total.toString() + "人打赏"

            rewardUsers.addViews(BaseRewardAdapter(data, this@ModuleRewardActivity_A))
        }
    }

    private fun bindNotReward(rewardPacks: RewardPacks, name: String) {
        with(binding) {
            notRewardContainer.visibility = View.VISIBLE
            rewardContainer.visibility = View.GONE
            notRewardTitle.text = "$name，我是你的靠山"
            rewardGroup.addViews(RewardPackAdapter(rewardPacks, this@ModuleRewardActivity_A))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRewarded() {
        if (teacherName.isEmpty() || pack == null) return

        with(binding) {
            notRewardContainer.visibility = View.GONE
            rewardContainer.visibility = View.VISIBLE

            // A pack with money_yuan exactly 0f is called "红包"; any other pack is named by its own
            // name.
            rewardTitle.text =
                "${teacherName}收到你的${if (pack?.money_yuan == 0f) "红包" else pack?.name}，万分感谢～"
            rewardAmount.background = ShapeUtils.createFillShape("#F7F7F7", 8)
            rewardIcon.loadImage(pack?.ico ?: "", 48)
            rewardText.text =
                if (pack?.money_yuan == 0f) "已打赏红包" else "已打赏${pack?.name}"
        }
    }

    internal fun clickReward(
        money: Float,
        pack: RewardPacks.Pack,
        moneyLimit: RewardPacks.MoneyLimit
    ) {
        // The click is logged on every call, so a custom amount logs twice: once when the dialog
        // opens and once when the typed amount calls back in.
        MobEvent.get(GzkEvents::class.java)
            .onBulkDonatePackageClick(pack.id, if (Utils.isVersionA()) "A" else "B")

        // An amount of 0f means the user picks the amount in a dialog instead of paying a fixed
        // price.
        if (money == 0f) {
            BaseDialog.with(this@ModuleRewardActivity_A) {
                binding<DialogModuleRewardAmountBinding> {
                    inputContainer.background = ShapeUtils.createFillShape("#F5F5F5", 6)

                    cancelBtn.background = ShapeUtils.createStrokeShape("#C5C5C5", 22)

                    rewardBtn.background = ShapeUtils.createFillShape("#FF3333", 22)

                    cancelBtn.setOnClickListener2 {
                        dismiss()
                    }

                    editText.addTextChangedListener(AmountTextWatcher(this))

                    rewardBtn.setOnClickListener2 {
                        // Text that does not parse as a number does nothing, and the dialog stays
                        // open.
                        val currentMoney = editText.text.toString().toFloatOrNull()
                            ?: return@setOnClickListener2

                        // Both limits are inclusive: with min 1 and max 200, 200 is accepted and
                        // 200.5 shows the upper-limit toast.
                        if (currentMoney > moneyLimit.max) {
                            dialogToast("打赏金额不可高于${beautiful(moneyLimit.max)}元")
                        } else if (currentMoney < moneyLimit.min) {
                            dialogToast("打赏金额不可低于${beautiful(moneyLimit.min)}元")
                        } else {
                            dismiss()

                            // Calls back in with the typed amount, which takes the payment branch;
                            // if the limits allow 0, a typed 0 opens the dialog again.
                            clickReward(currentMoney, pack, moneyLimit)
                        }
                    }
                }
                show()
            }
        } else {

            val intent = Intent(
                this@ModuleRewardActivity_A,
                ModuleRewardPayActivity::class.java
            )
            intent.putExtra("module_id", module_id)
            intent.putExtra("pack_id", pack.id)
            intent.putExtra("money", money)
            launcher.launch(intent)

            // Stored here so it is already set when the payment result later reaches onPaySuccess.
            this.pack = pack
        }
    }

    private fun onPaySuccess(data: Intent?) {
        // 获取当前已打赏人员
        requestRewardUsers()

        // Does nothing if the profile has not loaded yet, because teacherName would still be
        // empty.
        bindRewarded()

        BaseDialog.with(this) {
            ImmersionBar.with(this@ModuleRewardActivity_A, this).transparentBar().init()

            binding<DialogModuleRewardSuccessBinding> {
                // A transparent window background lets the dialog layout supply all of the visible
                // background.
                window?.setBackgroundDrawable(ColorDrawable(0))

                root.setOnClickListener2 { dismiss() }
                userFrom.text = "来自" + Utils.getUserName() + "的心意"
            }
            show()
            // Applied after show so the dialog window fills the whole screen.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

}
