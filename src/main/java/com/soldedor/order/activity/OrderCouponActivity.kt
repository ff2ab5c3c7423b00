/*
 * Lets the user pick coupons for an order and returns the chosen coupon ids to the caller.
 * onCreate reads the coupon list and the previously chosen ids from the launching Intent and marks
 * the matching coupons as checked. bindView then either hands the list to CouponAdapter or shows
 * an empty view. Taps in the adapter flip isChecked on the coupons while keeping the stacking
 * rule. finish collects the ids still checked into the "hit_coupon" result extra.
 */
package com.soldedor.order.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.soldedor.order.entry.OrderCoupon
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.order.databinding.ActivityOrderCouponBinding
import com.soldedor.sac.order.databinding.ItemOrderCouponBinding
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.MarginItemDecoration

class OrderCouponActivity : BaseActivity() {

    private lateinit var binding: ActivityOrderCouponBinding
    /**
     * Coupons parcelled into the launching Intent; null when that extra is missing.
     */
    private var coupons:List<OrderCoupon>? = null
    /**
     * Ids chosen before this screen opened; finish rebuilds this list from the checked coupons.
     */
    private var hitCoupons:MutableList<Int>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderCouponBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        coupons = intent.getParcelableArrayListExtra<OrderCoupon>("coupons")
        hitCoupons = intent.getIntegerArrayListExtra("hit_coupon")
        coupons?.forEach {
            // A coupon starts checked only if its id appears in hit_coupon; without that extra
            // every coupon starts unchecked.
            it.isChecked = hitCoupons?.contains(it.id) == true
        }
        bindView()
    }

    private fun bindView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(16, Rect(16, 16, 16, 16)))
        val adapter = CouponAdapter()
        // The empty layout is attached up front but only displayed once isStateViewEnable is
        // turned on below for a null or empty list.
        adapter.stateView =
            LayoutInflater.from(this)
                .inflate(com.soldedor.sac.baseres.R.layout.item_coupon_empty, null, false)
        // The RecyclerView gets the helper's adapter, while items are still added through
        // CouponAdapter itself.
        val helper = QuickAdapterHelper.Builder(adapter)
            .build()
        binding.recyclerView.adapter = helper.adapter
        if (coupons == null || coupons?.isEmpty() == true) {
            adapter.isStateViewEnable = true
        } else {
            adapter.addAll(coupons!!)
        }

    }

    /**
     * Because the result is set in finish, back navigation and every other way of closing report
     * the selection. With no coupons no result is set, so the caller sees the default
     * RESULT_CANCELED. Otherwise RESULT_OK is sent even when nothing is checked, carrying an empty
     * list.
     */
    override fun finish() {
        if (coupons?.isNotEmpty() == true) {
            hitCoupons = ArrayList()
            // Reads isChecked from the coupon objects that were passed to the adapter, whose flags
            // the click handler flips.
            coupons?.forEach {
                if (it.isChecked) {
                    hitCoupons!!.add(it.id)
                }
            }
            val intent = Intent()
            // The cast holds because hitCoupons was just assigned an ArrayList.
            intent.putIntegerArrayListExtra("hit_coupon", hitCoupons as ArrayList<Int>)
            setResult(Activity.RESULT_OK, intent)
        }
        super.finish()
    }

    class CouponAdapter : BaseQuickAdapter<OrderCoupon, CouponAdapter.VH>() {
        class VH(val binding: ItemOrderCouponBinding) : RecyclerView.ViewHolder(binding.root) {

        }

        init {
            // A position with no item, or a coupon whose can_use is false, ignores the tap
            // entirely.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                if (!item.can_use) return@setOnItemClickListener
                // Scans every row to collect the checked positions and, among them, the
                // non-stackable ones. After a tap the selection is either a single non-stackable
                // coupon or any number of stackable ones.
                var hitCheckedPosition = ArrayList<Int>()
                var hitNoStackPosition = ArrayList<Int>()
                for (i in 0 until itemCount) {
                    if (getItem(i)?.isChecked == true) {
                        hitCheckedPosition.add(i)
                        if (getItem(i)?.stackable == false) {
                            hitNoStackPosition.add(i)
                        }

                    }
                }
                // Only a coupon that is being newly checked clears others; unchecking never
                // touches the rest. For example, stackable coupons at 0 and 2 are checked and the
                // non-stackable one at 3 is tapped, so 0 and 2 are cleared and only 3 stays
                // checked. Tapping stackable 1 next clears 3 and checks 1.
                if (!item.isChecked) {
                    if (item.stackable) {
                        hitNoStackPosition.forEach { t ->
                            getItem(t)?.isChecked = false
                            notifyItemChanged(t)
                        }
                    } else {
                        // The tapped coupon is still unchecked here, so the cleared positions
                        // never include it.
                        hitCheckedPosition.forEach { t ->
                            getItem(t)?.isChecked = false
                            notifyItemChanged(t)
                        }
                    }
                }
                item.isChecked = !item.isChecked;
                // Only the rows whose state changed are redrawn, one notifyItemChanged each,
                // instead of the whole list.
                notifyItemChanged(position)

            }
        }

        override fun onBindViewHolder(holder: VH, position: Int, item: OrderCoupon?) {
            if (item == null) return

            // Every color, text and visibility is set for both values of can_use, because holders
            // are reused across usable and unusable coupons.
            with(holder.binding) {
                couponContainer.setBackgroundResource(
                    if (item.can_use)
                        com.soldedor.sac.baseres.R.mipmap.ic_coupon_usable_bg
                    else
                        com.soldedor.sac.baseres.R.mipmap.ic_coupon_cant_usable_bg
                )
                price.text = SpannableStringBuilder().textSize("￥", 16)
                    .append(item.value.toString())
                condition.text = item.desc
                name.text = item.name
                price.setTextColor(if (item.can_use) color("#ffff8c2f") else color("#FF999999"))
                condition.setTextColor(if (item.can_use) color("#ffff8c2f") else color("#FF999999"))
                name.setTextColor(if (item.can_use) color("#FF282828") else color("#FF999999"))
                date.setTextColor(if (item.can_use) color("#FF282828") else color("#FF999999"))
                // A non-stackable tag is grey whatever can_use is; only a stackable tag turns
                // orange, and only for a usable coupon.
                if (item.stackable) {
                    with(stacked) {
                        text = "可叠加"
                        setTextColor(if (item.can_use) color("#FFFF8C2F") else color("#FFBBBBBB"))
                        background = ShapeUtils.createStrokeShape(
                            if (item.can_use) "#FFFF8C2F" else "#FFBBBBBB",
                            2
                        )
                    }
                } else {
                    with(stacked) {
                        text = "不可叠加"
                        setTextColor(color("#FFBBBBBB"))
                        background = ShapeUtils.createStrokeShape("#FFBBBBBB", 2)
                    }
                }
                date.text = "有效期至：${item.expire_at}"

                couponCheck.setImageResource(
                    if (item.isChecked)
                        com.soldedor.sac.baseres.R.mipmap.ic_pay_checked else
                        com.soldedor.sac.baseres.R.mipmap.ic_pay_check_def
                )
                // The reason row shows only for unusable coupons and is hidden again when a holder
                // is rebound to a usable one.
                if (!item.can_use) {
                    reasonContainer.visibility = View.VISIBLE
                    reason.text =
                        item.reason
                } else {
                    reasonContainer.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): VH {
            // The grey rounded background of reasonContainer does not depend on the item, so it is
            // built once per holder here instead of on every bind.
            return VH(ItemOrderCouponBinding.inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    reasonContainer.background =
                        ShapeUtils.createShape(
                            "#FFF2F2F2",
                            floatArrayOf(8f, 8f, 8f, 8f),
                            dp(0.5f),
                            "#FFDFDFDF"
                        )

                })
        }
    }
}
