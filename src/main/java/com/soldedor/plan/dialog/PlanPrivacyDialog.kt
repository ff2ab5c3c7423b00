/*
 * Shows a bottom dialog for a plan agreement, with its title and clauses from a PlanAgreement, the
 * clauses listed by the inner adapter, and party and date lines beneath. Each show starts a
 * countdown that keeps the agree button inert until it finishes, and dismiss cancels that
 * countdown. Agree and cancel taps are passed to the caller with this dialog; neither handler
 * dismisses it here.
 */
package com.soldedor.plan.dialog

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.plan.entry.PlanAgreement
import com.soldedor.plan.entry.PlanNode
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.plan.databinding.DialogPlanBuyPrivacyBinding
import com.soldedor.sac.plan.databinding.ItemBuyPlanPrivacyBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date

class PlanPrivacyDialog(
    activity: Activity,
    val data: PlanAgreement,
    val agreeCallback: (PlanPrivacyDialog) -> Unit,
    val cancelCallback: (PlanPrivacyDialog) -> Unit,
) : BottomDialog(activity) {

    /**
     * Assigned only in onCreate, so getRootView and the lines after super.show() rely on onCreate
     * having run first.
     */
    private lateinit var binding: DialogPlanBuyPrivacyBinding

    /**
     * Leaves room for the status bar plus a 50 dp gap above the top of the sheet.
     */
    override fun getHeight(): Int {
        return Utils.getScreenHeight() - Utils.getStatusBarHeight() - 50.dp()
    }

    override fun getRootView(): View {
        return binding.root
    }

    private var timer: CountDownTimer? = null

    /**
     * Gate for the agree button, set once when the countdown finishes and not reset afterwards.
     */
    private var isTimeOver = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPlanBuyPrivacyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = data.title

        // The second party line embeds the phone number returned by Utils.getMobile().
        binding.tvBoth.text = "甲方：星河示例数码服务股份公司（示例学堂）\n乙方：示例学堂用户注册手机号${Utils.getMobile()}"

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = PrivacyAdapter(data.nodes)

        // Shows today's date from the device clock, formatted in the default time zone.
        val calendar = Date()
        val dateFormat = SimpleDateFormat("yyyy年MM月dd日")
        binding.tvData.text = dateFormat.format(calendar)

        binding.tvAgreement.setOnClickListener2 {
            // Taps before the countdown ends are dropped without any feedback.
            if (isTimeOver) {
                agreeCallback(this)
            }
        }

        binding.tvCancel.setOnClickListener2 {
            cancelCallback(this)
        }

    }

    override fun show() {
        super.show()
        // Resets the label and fill on every show, so the button looks inactive before the first
        // tick.
        binding.tvAgreement.text = "（5）阅读完毕并同意"
        binding.tvAgreement.background = ShapeUtils.createFillShape("#7C202020", 25)
        // Agreeing is only accepted once the countdown has finished
        timer = object : CountDownTimer(6000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms remaining shows 4.
                binding.tvAgreement.text = "（${millisUntilFinished / 1000}）阅读完毕并同意"
            }

            override fun onFinish() {
                isTimeOver = true
                binding.tvAgreement.text = "阅读完毕并同意"
                binding.tvAgreement.background = ShapeUtils.createFillShape("#202020", 25)
            }

        }
        // The timer reference is kept so dismiss can stop it before onFinish fires.
        timer?.start()
    }

    override fun dismiss() {
        super.dismiss()
        // Cancelling stops later ticks and onFinish from writing to the views of a closed dialog.
        timer?.cancel()
    }


    private class PrivacyAdapter(datas: List<PlanNode>) :
        BaseQuickAdapter<PlanNode, BaseViewHolder<ItemBuyPlanPrivacyBinding>>(datas) {

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemBuyPlanPrivacyBinding> {
            return BaseViewHolder(
                ItemBuyPlanPrivacyBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemBuyPlanPrivacyBinding>,
            position: Int,
            item: PlanNode?
        ) {
            // A null item binds nothing, so a recycled row keeps its previous text.
            val data = item ?: return
            holder.binding.title.text = data.title
            // Clause bodies are parsed as HTML, so tags in the content render as styled text.
            holder.binding.content.text = Html.fromHtml(data.content)
        }


    }
}
