/*
 * Shows a bottom sheet of VIP packages and offers a helper that fetches that package list. The
 * caller runs getPackageList, gets the list through its callback, then builds the dialog with it.
 * The request runs in an activity's view-model scope, and its result reaches the callback through
 * a StateLiveData observed with a RequestListenerBuilder. The dialog binds the given list to a
 * RecyclerView. Each row's buy button routes to the VIP order screen with that package's id.
 */
package com.easefun.torlevo.liveecommerce

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.easefun.torlevo.livecommon.R
import com.easefun.polyv.livecommon.databinding.DialogGoodsListBinding
import com.easefun.polyv.livecommon.databinding.ItemDialogLiveGoodsBinding
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.entry.VipPackage
import com.soldedor.sac.entry.VipPackageList
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class GoodsListDialog(activity: Activity, private val goods: List<VipPackage>) : BottomDialog(activity) {

    /**
     * Set in onCreate; getRootView called before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogGoodsListBinding

    companion object {

        fun getPackageList(activity: Activity, callback: (VipPackageList) -> Unit) {
            // Only async and success are configured, so the callback runs only on a successful
            // result.
            val listenerBuilder: RequestListenerBuilder<VipPackageList>.() -> Unit = {
                async {
                    ApiService.get().getVipPackageList()
                }
                success {
                    callback.invoke(it)
                }
            }

            // Observes the result on the activity's view-model scope and runs the request there
            fun launchRequest(owner: ComponentActivity) {
                val viewModelScope = owner.getViewModelScope()
                viewModelScope.getViewModel()
                val stateLiveData = StateLiveData<VipPackageList>()
                val listener = RequestListenerBuilder<VipPackageList>()
                listenerBuilder.invoke(listener)
                // Observation is registered before the coroutine starts, so the value assigned
                // below reaches the listener's success action.
                stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
                // The start action, if one was set, runs before the request is launched.
                listener.mStartListenerAction?.invoke()
                viewModelScope.launch {
                    // The executeHttp result becomes the live-data value that observeState
                    // dispatches.
                    stateLiveData.value = getRepository().executeHttp {
                        listener.mAsync.invoke(this@launch)
                    }
                }
            }

            // The activity itself is tried first, then its base context, so a ComponentActivity
            // reached through a ContextWrapper can also run the request.
            var context: Context = activity
            if (context is ComponentActivity) {
                launchRequest(context)
            }
            if (context is ContextWrapper) {
                context = context.baseContext
            }
            if (context is ComponentActivity) {
                launchRequest(context)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogGoodsListBinding.inflate(layoutInflater)
        // The list gets a white fill with corner radius 20.
        binding.recyclerView.background = ShapeUtils.createFillShape("#FFFFFF", 20)
        setContentView(binding.root)
        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(28))
        binding.recyclerView.adapter = GoodsAdapter(goods)
    }

    override fun getRootView(): View = binding.root

    /**
     * Wrapping content lets the sheet size itself to the list.
     */
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    class GoodsAdapter(goods: List<VipPackage>) :
        BaseQuickAdapter<VipPackage, BaseViewHolder<ItemDialogLiveGoodsBinding>>(goods) {

        init {
            // getItem returns null for a position outside the list, and then no navigation
            // happens.
            addOnItemChildClickListener(R.id.buyBtn) { _, _, position ->
                getItem(position)?.apply {
                    // The package id is sent as a string; wish is null and isGift is false, so the
                    // order is for the buyer.
                    ARouter.getInstance().build("/order/vip/order")
                        .withString("vipId", id.toString())
                        .withString("wish", null)
                        .withBoolean("isGift", false)
                        .navigation()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemDialogLiveGoodsBinding>,
            position: Int,
            item: VipPackage?
        ) {
            // A null item leaves the recycled row as it was.
            item ?: return
            holder.binding.apply {
                image.loadImage(item.ico, 8)
                // Rows are recycled, so visibility is reset first; a row hidden for an unknown key
                // would otherwise stay hidden for the next item.
                time.visibility = View.VISIBLE
                // Only "year", "year3" and "season" get a duration label (1 year, 3 years, 3
                // months); any other key hides it.
                when (item.key) {
                    "year" -> time.text = "会员时限1年"
                    "year3" -> time.text = "会员时限3年"
                    "season" -> time.text = "会员时限3个月"
                    else -> time.visibility = View.GONE
                }
                title.text = item.name
                desc.text = item.desc
                // The currency sign stays at normal size and the price follows at size 18.
                price.text = SpannableStringBuilder().append("￥").textSize(item.price, 18)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<ItemDialogLiveGoodsBinding> {
            return BaseViewHolder(ItemDialogLiveGoodsBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // The label background is the same for every row, so it is set once when the
                // holder is created, not on each bind.
                time.background =
                    ShapeUtils.createFillShape("#80000000", floatArrayOf(0f, 0f, 8f, 8f))
            })
        }
    }
}
