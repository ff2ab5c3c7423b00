/*
 * Shows a logistics screen for one order, filled from hard-coded sample data instead of a network
 * call. request() builds the data and fires the stored callbacks of a RequestListenerBuilder by
 * hand: the before action first, then success or failure after a short coroutine delay, then
 * complete. The success action hands the data to bindView, which shows either a "not yet shipped"
 * block or the tracking number plus a RecyclerView of tracking events. showEmpty and showDate hide
 * and then show the top area around that delay.
 */
package com.soldedor.order.activity

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import android.content.res.ColorStateList
import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.copy
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.order.R
import com.soldedor.sac.order.databinding.ActivityLogisticsBinding
import com.soldedor.sac.order.databinding.ItemLogisticsInfoBinding
import com.soldedor.sac.textColor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 物流界面
class LogisticsActivity : BaseActivity() {

    /**
     * Set in onCreate before request() runs, because the before and success callbacks both read
     * it.
     */
    private lateinit var binding: ActivityLogisticsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogisticsBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        request()
    }

    // 模拟请求数据
    private fun request() {
        //模拟数据
        val info1 = Logistics(
            "上岸仓会员-3年卡赠品：全套上岸册",   //商品信息
            null,
            "示例市示例县示例镇示例广场1号", //地址
            "张三",
            "13000000000",
            "后天发货")
        // Each Info is read by the adapter as event, date, desc and an optional phone number. The
        // rows at 55 and 56 put the timestamp first and leave date null, so they render through
        // the event branch.
        val infos = mutableListOf<Info>().apply {
            add(Info("已签收", "07-04 15:23:56", "快递已签收成功"))
            add(Info("配送中", "07-04 15:23:56", "长沙市已到达物流园"))
            add(Info("07-04 15:23:56", null, "长沙市已到达物流园"))
            add(Info("07-04 15:23:56", null, "长沙市已到达物流园"))
            add(Info("已揽件", "07-04 15:23:56", "长沙县圆通速递揽件-小明", "100-000000"))
            add(Info("已发货", "07-04 15:23:56", "商品已经下单"))
            add(Info("已经下单", "07-04 15:23:56", null))
        }
        // Because infos is non-null here, bindView takes the tracking branch, not the
        // expected-time branch.
        val info2 = Logistics(
            "上岸仓会员-3年卡赠品：全套上岸册",   //商品信息
            "圆通快递：YT8888888888",            //物流信息
            "示例市示例县示例镇示例广场1号", //地址
            "张三",
            "13000000000",
            null,
            infos)

        // 模拟请求：先回调 before，延迟后回调结果
        val mockResult = true
        // The builder only stores the lambdas; nothing calls them unless the m*ListenerAction
        // fields are invoked below, in the order start, result, complete.
        val builder = RequestListenerBuilder<Any>()
        builder.before {
            showEmpty()
        }
        builder.success { _ ->
            bindView(info2)
            showDate()
        }
        // Runs synchronously, so the top area is hidden before the coroutine starts.
        builder.mStartListenerAction?.invoke()
        getViewModelScope().launch {
            // A 100 ms pause stands in for network latency before the success callback binds the
            // data.
            delay(100L)
            if (mockResult) {
                // The success lambda ignores its argument, so a bare Object is passed as the
                // result.
                builder.mSuccessListenerAction?.invoke(Any::class.java.newInstance())
            } else {
                builder.mFailedListenerAction?.invoke("", "")
            }
            builder.mCompleteListenerAction?.invoke()
        }
    }

    //绑定view
    private fun bindView(data: Logistics) {
        binding.goodsName.text = data.goodsName
        binding.address.text = data.address
        binding.user.text = data.username + "   " + data.phoneNum
        if (data.infos == null) {
            //显示信息未录入
            binding.logisticsNumContainer.isVisible = false
            binding.emptyLogisticsNum.isVisible = true
            binding.rvInfo.isVisible = false
            binding.emptyLogisticsContainer.isVisible = true
            // When infos is null, expectedTime must be non-null or the !! throws. Only the time
            // part is coloured red.
            binding.expectedTime.text =
                SpannableStringBuilder().append("预计在").textColor(data.expectedTime!!, "#FFF1463E")
        } else {
            //显示物流信息
            binding.logisticsNumContainer.isVisible = true
            binding.emptyLogisticsNum.isVisible = false
            binding.rvInfo.isVisible = true
            binding.emptyLogisticsContainer.isVisible = false
            binding.logisticsNum.text = data.trackingNum
            // A tap copies the tracking number; a null trackingNum copies nothing.
            binding.logisticsNumContainer.setOnClickListener2 {
                data.trackingNum?.copy()//复制到剪贴板
            }
            //绑定物流数据
            binding.rvInfo.bindLogisticInfos(data.infos)
        }
    }

    //绑定物流数据
    private fun RecyclerView.bindLogisticInfos(infos: List<Info>) {
        //禁止嵌套滑动
        isNestedScrollingEnabled = false
        layoutManager = LinearLayoutManager(this@LogisticsActivity)
        // Each call adds another divider, so this is meant to run once per RecyclerView.
        addItemDecoration(DecorationItem())//添加分割线
        adapter = object : BaseQuickAdapter<Info, QuickViewHolder>(infos) {
            override fun onBindViewHolder(
                holder: QuickViewHolder,
                position: Int,
                item: Info?,
            ) {
                if (item == null) return
                val eventView = holder.getView<TextView>(R.id.event)
                val timeView = holder.getView<TextView>(R.id.time)
                // On the first bind of a holder, the layout's original colours are cached in tags.
                // A recycled holder that was once row 0 can then be turned back from red.
                if (eventView.getTag(R.id.event) == null) {
                    eventView.setTag(R.id.event, eventView.textColors)
                    timeView.setTag(R.id.time, timeView.textColors)
                }
                // Row 0 is the first entry of the list, "已签收" in the sample data, and is the only
                // row drawn in red.
                if (position == 0) {//设置别颜色
                    holder.setTextColor(R.id.event, "#FFF1463E".color())
                    holder.setTextColor(R.id.time, "#FFF1463E".color())
                } else {
                    eventView.setTextColor(eventView.getTag(R.id.event) as ColorStateList)
                    timeView.setTextColor(timeView.getTag(R.id.time) as ColorStateList)
                }
                // With an event, the event goes in the event view and the date in the time view.
                // Without one, the date moves into the event view and the time view is cleared.
                if (item.event != null) {//有事项
                    holder.setText(R.id.event, item.event)
                    //标题的事件
                    holder.setText(R.id.time, item.date)
                        ?: holder.setText(R.id.event, item.date).setText(R.id.time, "")
                } else {
                    //标题的事件
                    holder.setText(R.id.event, item.date).setText(R.id.time, "")
                }
                // let yields the holder when desc exists and null otherwise. For the 揽件 row the
                // text becomes desc + "（100-000000）" with the number in red; the last row has no
                // desc.
                item.desc?.let {
                    if (item.phoneNum != null) {
                        holder.setText(
                            R.id.desc, SpannableStringBuilder().append(item.desc).append("（")
                                .textColor(item.phoneNum, "#FFFF3333").append("）")
                        )
                            ?: holder.setText(R.id.desc, item.desc)
                    } else {
                        holder.setText(R.id.desc, item.desc)
                    }
                }.apply {
                    // Hides the desc view exactly when desc was null, so a recycled row never
                    // keeps stale text.
                    holder.setGone(R.id.desc, this == null)
                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int,
            ): QuickViewHolder {
                // attachToRoot is false because RecyclerView attaches item views itself.
                return QuickViewHolder(
                    ItemLogisticsInfoBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    ).root
                )

            }
        }
    }

    /**
     * Hides the top area while the simulated request is pending.
     */
    private fun showEmpty() {
        binding.top.isVisible = false
        binding.top.isVisible = false
    }


    /**
     * Shows the top area again once bindView has filled it.
     */
    private fun showDate() {
        binding.top.isVisible = true
        binding.top.isVisible = true
    }

}
