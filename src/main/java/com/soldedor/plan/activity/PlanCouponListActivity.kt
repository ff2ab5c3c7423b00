/*
 * Lists the coupons passed in by intent, pre-checking those whose ids are in hit_coupons, and lets
 * the user pick one. Tapping an unchecked coupon checks it and unchecks the first other checked
 * coupon. Tapping a checked coupon clears it. Half a second later the chosen id, or -1 if cleared,
 * is sent through EventBusUtils as "plan_chose_coupon_changed" and the activity finishes. Usable
 * and unusable coupons are styled differently by the adapter.
 */
package com.soldedor.plan.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.plan.entry.PlanCoupon
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.plan.databinding.ActivityPlanCouponListBinding
import com.soldedor.sac.plan.databinding.ItemPlanCouponBinding
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder

class PlanCouponListActivity : BaseActivity() {

    private lateinit var binding: ActivityPlanCouponListBinding

    /**
     * Set from the "coupons" intent extra by the injector class; onCreate replaces null with an
     * empty list.
     */
    @JvmField
    var coupons: ArrayList<PlanCoupon>? = null

    /**
     * Ids to show as already checked; null leaves every coupon unchecked.
     */
    @JvmField
    var hit_coupons: ArrayList<Int>? = null


    /**
     * callback receives the newly checked coupon id, or -1 when the tap unchecked the coupon.
     */
    private class CouponAdapter(coupons: List<PlanCoupon>, val callback: (id: Int) -> Unit) :
        BaseQuickAdapter<PlanCoupon, BaseViewHolder<ItemPlanCouponBinding>>(coupons) {

        init {
            setOnItemClickListener { _, view, pos ->
                val item = getItem(pos) ?: return@setOnItemClickListener
                var findSelect = -1

                // stays -1 when the tap clears the selection
                var finId = -1

                if (!item.checked) {
                    // Stops at the first checked item. For example, with items 0 and 3 checked and
                    // item 5 tapped, only item 0 is unchecked.
                    for (i in 0 until itemCount) {
                        val check_item = getItem(i)
                        if (check_item?.checked == true) {
                            findSelect = i
                            break
                        }
                    }

                    if (findSelect >= 0) {
                        val old_select = getItem(findSelect)
                        old_select?.checked = false
                        notifyItemChanged(findSelect)
                    }

                    item.checked = true
                    finId = item.id
                    notifyItemChanged(pos)
                } else {
                    item.checked = false
                    notifyItemChanged(pos)
                }
                // The id is captured now and delivered 500 ms later, so each tap in that window
                // posts its own callback.
                view.postDelayed({
                    callback(finId)
                }, 500)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<ItemPlanCouponBinding> {
            return BaseViewHolder(
                ItemPlanCouponBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPlanCouponBinding>, position: Int,
            item: PlanCoupon?,
        ) {
            item ?: return
            val binding = holder.binding
            // The currency sign is sized 16 via textSize and the value follows, so a value of 20
            // shows as "￥20".
            binding.price.text = SpannableStringBuilder().textSize("￥", 16)
                .append(item.value.toString())
            binding.name.text = item.name

            binding.stacked.text = if (item.stackable) "可叠加" else "不可叠加"
            binding.date.text = "有效期至：${item.expire_at}"

            // The image follows item.checked, so the click handler's notifyItemChanged calls are
            // what redraw it.
            binding.checkBox.setImageResource(if (item.checked) R.mipmap.ic_pay_checked else R.mipmap.ic_pay_check_def)

            // Both branches set every styled property, because recycled holders would otherwise
            // keep the previous coupon's look.
            if (!item.can_use) {
                binding.root.visibility = View.INVISIBLE
                binding.root.setBackgroundResource(R.mipmap.ic_coupon_cant_usable_bg)
                binding.price.setTextColor(color("#A6A6A6"))
                binding.name.setTextColor(color("#A6A6A6"))

                binding.stacked.setTextColor(color("#A6A6A6"))
                binding.stacked.setBackground(
                    ShapeUtils.createStrokeShape(
                        "#A6A6A6",
                        2
                    )
                )

                binding.date.setTextColor(color("#A6A6A6"))
            } else {
                binding.root.visibility = View.VISIBLE
                binding.root.setBackgroundResource(com.soldedor.sac.plan.R.mipmap.ic_plan_coupon_list_item_bg)
                binding.price.setTextColor(color("#FF3333"))
                binding.name.setTextColor(color("#282828"))

                binding.stacked.setTextColor(color("#FF8C2F"))
                binding.stacked.setBackground(
                    ShapeUtils.createStrokeShape(
                        "#FF8C2F",
                        2
                    )
                )

                binding.date.setTextColor(color("#605E5E"))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlanCouponListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setStatusBar(binding.toolBar)
        binding.toolBar.setBackListener {
            finish()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // Guarantees the coupons!! below cannot throw when the extra was missing.
        if (coupons == null) {
            coupons = arrayListOf()
        }

        coupons?.forEach {
            // Resets every coupon's checked flag from hit_coupons, overriding any value it arrived
            // with.
            it.checked = hit_coupons?.contains(it.id) ?: false
        }

        binding.recyclerView.adapter = CouponAdapter(coupons!!) { id ->
            EventBusUtils.sendMessage(javaClass.name, "plan_chose_coupon_changed") {
                putInt("select_coupon_id", id)
            }
            finish()
        }
    }
}
