/*
 * Binds Order entries into list rows and picks one of three row layouts from the value of
 * is_gift(). For 0 the row shows a paid or cancelled status with the price. For 1 it shows the
 * activation code, either in the container that can be tapped to copy it or as already activated
 * with the user's name. For any other value it shows which code activated the order, with a zero
 * price. The init block connects a tap on activeCodeContainer to onClickCopyActiveCode, which
 * passes the code to copy().
 */
package com.soldedor.order.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.order.entry.Order
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.color
import com.soldedor.sac.copy
import com.soldedor.sac.date
import com.soldedor.sac.order.R
import com.soldedor.sac.order.databinding.DialogDeliverGoodsBinding
import com.soldedor.sac.order.databinding.ItemOrderBinding
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

class OrderAdapter : BaseQuickAdapter<Order, BaseViewHolder<ItemOrderBinding>>() {


    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemOrderBinding>,
        position: Int,
        item: Order?
    ) {
        // A null item binds nothing, so the holder keeps whatever it showed before.
        if (item == null) return
        holder.binding.apply {
            orderNum.text = "订单编号：${item.order_no}"
            title.text = item.sku.name
            orderDate.text = item.create_time.toLong().date()
            // Each branch sets the visibility of desc and of both code containers itself, because
            // a recycled holder may still carry the visibility set by a different branch.
            when (item.is_gift()) {
                0 -> {
                    // Only status 1 gets the first label and dark text; every other status value
                    // gets the second label in grey.
                    status.text = if (item.status == 1) "已支付" else "已取消"
                    status.setTextColor(color(if (item.status == 1) "#FF282828" else "#FF898989"))
                    desc.visibility = View.GONE
                    price.text = getPrice(item.order_price)
                    activedCodeContainer.visibility = View.GONE
                    activeCodeContainer.visibility = View.GONE
                }
                1 -> {
                    status.text = ""
                    desc.visibility = View.GONE
                    price.text = getPrice(item.order_price)
                    // && binds tighter than ||, so the copyable container shows when the code
                    // exists with take_order_id 0, or when activation_user is null or empty; a
                    // code with take_order_id 5 and a non-empty user falls to the else branch.
                    if (item.activation_code != null && item.activation_code!!.take_order_id == 0 || item.activation_code?.activation_user == null || item.activation_code!!.activation_user!!.isEmpty()) {
                        activedCodeContainer.visibility = View.GONE
                        activeCodeContainer.visibility = View.VISIBLE
                        activeCode.text =
                            "激活码：${item.activation_code?.code}"
                    } else {
                        activeCodeContainer.visibility = View.GONE
                        activedCodeContainer.visibility = View.VISIBLE
                        activedCode.text =
                            "激活码：${item.activation_code?.code}"
                        receiver.text =
                            "岸友${item.activation_code?.activation_user}已激活"
                    }
                }
                else -> {
                    status.text = ""
                    activedCodeContainer.visibility = View.GONE
                    activeCodeContainer.visibility = View.GONE
                    desc.visibility = View.VISIBLE
                    desc.text =
                        "通过“${item.activation_code?.activation_user}”的激活码“${item.activation_code?.code}”激活"
                    // This branch ignores order_price and always renders getPrice(0f), which shows
                    // as the currency sign followed by 0.0.
                    price.text = getPrice(0f)

                }
            }


        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemOrderBinding> {
        // attachToParent is false because the RecyclerView attaches the row view itself, and each
        // holder keeps its own inflated binding.
        return BaseViewHolder(
            ItemOrderBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    /**
     * Returns without action unless the order, its activation_code and that code's code string are
     * all non-null; only then is the string passed to copy().
     */
    private fun onClickCopyActiveCode(item: Order?) {
        if (item == null || item.activation_code == null || item.activation_code!!.code == null) {
            return
        }
        copy(item.activation_code!!.code!!)
    }

    private fun onClickLogistics(item: Order) {
        context.startActivity(Intent(context, LogisticsActivity::class.java))
    }

    private fun onClickChangeAddress(item: Order) {
        context.startActivity(Intent(context, ChangeAddressActivity::class.java))
    }

    private fun onClickDeliverGoods(item: Order?) {
        with(context) {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                // The binding's static inflate(LayoutInflater) is looked up by reflection and
                // invoked with a null receiver, so a change to that generated method's signature
                // fails only at runtime.
                val binding = DialogDeliverGoodsBinding::class.java
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater) as DialogDeliverGoodsBinding
                setContentView(binding.root)
                binding.apply {
                    toolbar.setCloseListener {
                        dismiss()
                    }
                    deliverTime.text = "仓仓正在拼命打包，预计在7月26日发货"
                    bg.background =
                        ShapeUtils.createGradientColor(
                            arrayOf("#FFFFE5E5", "#FFFFFFFF"),
                            floatArrayOf(20f, 20f, 0f, 0f),
                            GradientDrawable.Orientation.TOP_BOTTOM
                        )
                }
                // The window background, gravity and size are applied after show(); the final
                // window uses width -1 (MATCH_PARENT) and a height of 263 dp, sits at the bottom,
                // and gets a white shape built with the radius array 20, 20, 0, 0.
                show()
                window?.setBackgroundDrawable(
                    ShapeUtils.createFillShape(
                        "#FFFFFFFF",
                        floatArrayOf(20f, 20f, 0f, 0f)
                    )
                )
                window?.setGravity(Gravity.BOTTOM)
                window?.setLayout(-1, Utils.dp2px(263f))
            }
        }
    }

    private fun onClickReceivingGoods(item: Order) {
        context.startActivity(Intent(context, InputAddressActivity::class.java))
    }

    /**
     * Prefixes a ￥ sign sized 12 through the textSize extension and appends Float.toString, so
     * 9.9f shows as ￥9.9 and 10f as ￥10.0.
     */
    private fun getPrice(price: Float): SpannableStringBuilder {
        return SpannableStringBuilder().textSize("￥", 12)
            .append(price.toString())
    }

    /**
     * The item is looked up by position when the tap happens, so the code copied is the one for
     * the order currently bound in that slot.
     */
    init {
        addOnItemChildClickListener(R.id.activeCodeContainer) { adapter, _, position ->
            onClickCopyActiveCode(getItem(position))
        }
    }
}
