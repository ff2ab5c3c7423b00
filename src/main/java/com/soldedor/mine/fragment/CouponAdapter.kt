/*
 * Binds Coupon items into a list whose look depends on the single type passed to the constructor.
 * Usable coupons use the usable item layout, and used and expired ones use the used layout. Each
 * bind fills in price, condition, name, stackable badge and expiry date, then sets the action
 * button and card background for the type. The type is fixed per adapter, so every holder it
 * creates shares one layout.
 */
package com.soldedor.mine.fragment

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.order.entry.Coupon
import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.date
import com.soldedor.sac.mine.databinding.ItemCouponUsableBinding
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils

/**
 * 优惠券适配器
 *
 * @constructor 创建优惠券适配器
 */
class CouponAdapter(private val type: Type) :
    BaseQuickAdapter<Coupon, CouponAdapter.VH>() {

    class VH(val binding: ItemCouponUsableBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: VH, position: Int, item: Coupon?) {
        /**
         * A null item leaves the holder showing whatever it was last bound to.
         */
        if (item == null) {
            return
        }
        val binding = holder.binding
        /**
         * For money 50, the text is the currency sign passed through textSize with 16, followed by
         * a plain "50".
         */
        binding.price.text = SpannableStringBuilder().textSize("￥", 16)
            .append("${item.money}")
        binding.condition.text = item.desc
        binding.name.text = item.name
        binding.stacked.apply {
            // Only the value 1 counts as stackable. Any other value gets the grey non-stackable
            // badge, whatever the type.
            if (item.stackable == 1) {
                text = "可叠加"
                setTextColor(if (type == Type.USABLE) color("#FFFF8C2F") else color("#FFBBBBBB"))
                background =
                    if (type == Type.USABLE) ShapeUtils.createStrokeShape(
                        "#FFFF8C2F",
                        2
                    ) else ShapeUtils.createStrokeShape("#FFBBBBBB", 2)
            } else {
                text = "不可叠加"
                setTextColor(color("#FFBBBBBB"))
                background = ShapeUtils.createStrokeShape("#FFBBBBBB", 2)
            }
        }
        binding.date.text = item.expired_time.date()
        when (type) {
            Type.USABLE -> {
                binding.btn.isGone = true
                binding.btn.text = "立即使用"
                binding.btn.background = ShapeUtils.createStrokeShape("#FFFF3333", 13)
                binding.root.setBackgroundResource(R.mipmap.ic_coupon_usable_bg)
            }
            // Used and expired cards share the greyed background and filled button and differ only
            // in the label. Button visibility is left as the used layout defines it.
            Type.USED -> {
                binding.btn.text = "已使用"
                binding.btn.background = ShapeUtils.createFillShape("#FFF7F7F7", 13)
                binding.root.setBackgroundResource(R.mipmap.ic_coupon_cant_usable_bg)
            }
            Type.EXPIRED -> {
                binding.btn.text = "已过期"
                binding.btn.background = ShapeUtils.createFillShape("#FFF7F7F7", 13)
                binding.root.setBackgroundResource(R.mipmap.ic_coupon_cant_usable_bg)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        val binding = if (type == Type.USABLE) {
            ItemCouponUsableBinding.inflate(LayoutInflater.from(context), parent, false)
        } else {
            // bind looks up views by ID, so item_coupon_used must contain every view
            // ItemCouponUsableBinding expects, or bind throws.
            ItemCouponUsableBinding.bind(
                LayoutInflater.from(context)
                    .inflate(com.soldedor.sac.mine.R.layout.item_coupon_used, parent, false)
            )
        }
        return VH(binding)
    }

}
