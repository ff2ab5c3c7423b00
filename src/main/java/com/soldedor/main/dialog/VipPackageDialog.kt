/*
 * Shows a bottom sheet that loads VIP packages from the API and lists them as horizontal cards,
 * one of them selected. From there the user can open the order page for the chosen package or jump
 * to a scheme page. onCreate builds the views and the adapter, then starts the request. The pay
 * and check buttons get their handlers only once the request succeeds. The adapter's
 * selectPosition is shared state: item clicks move it, binding reads it to style each card, and
 * the pay handler reads it to pick the package.
 */
package com.soldedor.main.dialog

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.entry.VipPackage
import com.soldedor.sac.entry.VipPackageList
import com.soldedor.sac.main.databinding.DialogOpenVipBinding
import com.soldedor.sac.main.databinding.ItemDialogOpenVipBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.strikeThrough
import com.soldedor.sac.textSize
import kotlinx.coroutines.launch

/**
 * The activity supplies the view-model scope and, when it is a BaseActivity, the root view used
 * for status pages.
 */
class VipPackageDialog(private val activity: ComponentActivity, private val title: String) : BottomDialog(activity) {

    private lateinit var binding: DialogOpenVipBinding
    private lateinit var adapter: VipAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOpenVipBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.payBtn.background = ShapeUtils.createFillShape("#FFFF3333", 26)
        binding.title.text = title
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(this@VipPackageDialog.context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(MarginItemDecoration(12, Rect(16, 0, 16, 0)))
            // Inside run, a bare adapter resolves to the RecyclerView's property, so the dialog's
            // own field must be qualified to be set first.
            this@VipPackageDialog.adapter = VipAdapter()
            adapter = this@VipPackageDialog.adapter
        }
        // Must come after the adapter is assigned, because the success callback submits into it.
        requestVipPackageList()
    }

    private fun requestVipPackageList() {
        // A lambda with receiver: async supplies the suspending call, and success receives the
        // parsed VipPackageList.
        val listener: RequestListenerBuilder<VipPackageList>.() -> Unit = {
            async {
                ApiService.get().getVipPackageList()
            }
            success { data ->
                adapter.submitList(data.list)
                // Click handlers are attached only here, so the buttons do nothing until data has
                // arrived.
                binding.payBtn.setOnClickListener2 {
                    // Picks by the adapter's current selection; after tapping the third card,
                    // selectPosition is 2 and data.list[2] is ordered.
                    pay(data.list[adapter.selectPosition])
                }
                binding.checkVip.setOnClickListener2 {
                    val service = ARouter.getInstance().build("/scheme/service").navigation() as SchemeService
                    service.jump(context, data.h5)
                    dismiss()
                }
            }
        }
        // Stays null when the activity is not a BaseActivity, and the safe calls below then skip
        // status changes.
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = getViewModelScope(activity)
        getViewModel(viewModelScope)
        val stateLiveData = StateLiveData<VipPackageList>()
        val builder = RequestListenerBuilder<VipPackageList>()
        builder.listener()
        // The observer is registered before any value is set, so the response published in the
        // coroutine reaches the builder's callbacks.
        stateLiveData.observeState(getOwner(viewModelScope), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The start state and start listener are triggered by hand here, since no value has been
        // posted yet.
        builder.mStartListenerAction?.invoke()
        // Runs the async block through the repository and publishes the response
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun pay(vipPackage: VipPackage) {
        // Opens the VIP order route with the package id as a string, no wish and isGift false,
        // then closes the dialog.
        ARouter.getInstance().build("/order/vip/order")
            .withString("vipId", vipPackage.id.toString())
            .withString("wish", null)
            .withBoolean("isGift", false)
            .navigation()
        dismiss()
    }

    /**
     * Only valid after onCreate has initialised binding.
     */
    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private class VipAdapter : BaseQuickAdapter<VipPackage, BaseViewHolder<ItemDialogOpenVipBinding>>() {

        /**
         * Starts at 0, so the first card is selected when the list first appears.
         */
        var selectPosition = 0

        init {
            setOnItemClickListener { _, _, position ->
                if (selectPosition == position) return@setOnItemClickListener
                val oldSelectPosition = selectPosition
                selectPosition = position
                notifyItemChanged(oldSelectPosition)
                notifyItemChanged(selectPosition)
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemDialogOpenVipBinding>,
            position: Int,
            item: VipPackage?
        ) {
            item ?: return
            val binding = holder.binding
            val isSelect = position == selectPosition
            // A selected card gets a tinted fill and a 2dp strong border; the others get a white
            // fill and a 1dp pale border.
            binding.container.background = ShapeUtils.createShape(
                if (isSelect) "#FFF3F3" else "#FFFFFF",
                floatArrayOf(8f, 8f, 8f, 8f),
                dp(if (isSelect) 2 else 1),
                if (isSelect) "#FF3535" else "#FFE1E1"
            )
            binding.name.text = item.name
            binding.desc.text = "低至${item.per_day}元/天"
            binding.desc.background = ShapeUtils.createFillShape(
                if (isSelect) "#FF4E4E" else "#FFEDED",
                floatArrayOf(0f, 0f, 8f, 8f)
            )
            // The currency sign is drawn at size 12 and the price at size 32 within one span.
            binding.price.text = SpannableStringBuilder()
                .textSize("￥", 12)
                .textSize(item.price, 32)
            binding.oldPrice.text = SpannableStringBuilder().strikeThrough("￥${item.original_price}")
            binding.tag.visibility = if (item.is_hot) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemDialogOpenVipBinding> {
            // Inflated against the parent without attaching; the RecyclerView attaches the view
            // itself.
            return BaseViewHolder(
                ItemDialogOpenVipBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

    }
}
