/*
 * Shows the screen that follows a paid order. On create it reads an order id from the intent,
 * queries that order through ApiService, and adds one of two nested fragments depending on whether
 * the order is a gift. The query puts handlers into a RequestListenerBuilder and connects them to
 * a StateLiveData observed on the view-model scope's owner, so the success block runs once the
 * HTTP result is assigned. The gift fragment gets the QueryOrderResult as a parcelable argument
 * and shows the wish, the sender and a copyable code. The VIP fragment needs no data and only
 * offers navigation.
 */
package com.soldedor.order.activity

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.order.entry.QueryOrderResult
import com.soldedor.order.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.copy
import com.soldedor.sac.dp
import com.soldedor.sac.image
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.order.R
import com.soldedor.sac.order.databinding.ActivityPaySuccessBinding
import com.soldedor.sac.order.databinding.FragmentPaySuccessGiftBinding
import com.soldedor.sac.order.databinding.FragmentPaySuccessVipBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.CouponDrawable
import kotlinx.coroutines.launch

class PaySuccessActivity:BaseActivity(){

    private lateinit var binding:ActivityPaySuccessBinding
    /**
     * Defaults to 0 when the "order_id" extra is absent, and that 0 is passed to queryOrder
     * unchanged.
     */
    var orderId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaySuccessBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        orderId = intent.getIntExtra("order_id",0)
        // Must run after binding is assigned, because the success block touches binding.root and
        // the fragment container.
        queryOrder()
    }

    private fun queryOrder() {
        // The lambda only records the async and success handlers. Nothing runs until it is applied
        // to the builder and the coroutine is launched below.
        val function: RequestListenerBuilder<QueryOrderResult>.() -> Unit = {
            async { ApiService.get().queryOrder(orderId) }
            success {
                // Gift orders get a white background and all others a light grey one.
                binding.root.background = ColorDrawable(if (it.is_gift) Color.WHITE else color("#FFF7F7F7"))
                val transaction = supportFragmentManager.beginTransaction()
                // Only the gift branch passes the result on, through newInstance. VipFragment is
                // created without arguments.
                transaction.add(R.id.fragmentContainerView,if (it.is_gift) GiftFragment.newInstance(it) else VipFragment())
                transaction.commit()
            }
        }

        // Status page is only driven when hosted by a BaseActivity
        val activity: ComponentActivity = this
        val rootView = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<QueryOrderResult>()
        val builder = RequestListenerBuilder<QueryOrderResult>()
        function(builder)
        // Observation is registered before the request starts, so the value assigned later reaches
        // the builder's success handler. rootView is null when the host is not a BaseActivity, and
        // then no status page is passed.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The success-only builder sets no start action, so the safe call makes this a no-op here.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The repository's executeHttp wraps the recorded async call, and the value it returns
            // is what observeState dispatches to the success block.
            data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }


    class VipFragment : BaseFragment() {
        private lateinit var binding: FragmentPaySuccessVipBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentPaySuccessVipBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.myOrder.let {
                // textColor styles only the middle phrase, but the click listener covers the whole
                // label.
                it.text = SpannableStringBuilder()
                    .append("支付成功，你可以去")
                    .textColor("我的订单","#FFFF8C2F")
                    .append("查询订单详情")
                it.setOnClickListener2 {
                    // Finishes the host activity after opening the order list, so going back does
                    // not return to this screen.
                    startActivity(Intent(requireContext(),MyOrderActivity::class.java))
                    requireActivity().finish()
                }
            }

            binding.checkVip.setOnClickListener2 {
                toast("会员权益页面")
                requireActivity().finish()
            }

            binding.goHome.setOnClickListener2 {
                // Navigates to the main route without finishing this activity.
                ARouter.getInstance().build("/app/main").navigation()
            }
        }
    }

    class GiftFragment : BaseFragment() {
        private lateinit var binding: FragmentPaySuccessGiftBinding

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = FragmentPaySuccessGiftBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // If the argument is missing, none of the binding below runs and the views keep their
            // layout defaults.
            arguments?.getParcelable<QueryOrderResult>("result")?.let { result ->
                binding.myOrder.let {
                    it.text = SpannableStringBuilder()
                        .append("支付成功，你可以去")
                        .textColor("我的订单","#FFFF8C2F")
                        .append("查询订单详情")
                    it.setOnClickListener2 {
                        startActivity(Intent(requireContext(),MyOrderActivity::class.java))
                        requireActivity().finish()
                    }
                }

                // A null gift_wish is treated as empty, so both null and empty hide the wish view.
                if((result.gift_wish?:"").isNotEmpty()){
                    binding.wish.isVisible = true
                    binding.wish.text = result.gift_wish
                }else{
                    binding.wish.isVisible = false
                }
                binding.name.text = "来自：${Utils.getUserName()}"

                // The two images sit between the three steps as inline separators.
                binding.download.text = SpannableStringBuilder()
                    .append("下载上岸仓app  ")
                    .image(R.mipmap.ic_gift_pay_success_triangle)
                    .append("  复制激活码  ")
                    .image(R.mipmap.ic_gift_pay_success_triangle)
                    .append("  打开app")

                binding.codeContainer.background = ShapeUtils.createShape("#FFFAFAFA",floatArrayOf(4f,4f,4f,4f),0.5f.dp,"#FFCACACA")

                binding.code.text = result.gift_code?:""
                // A tap and a long press both copy the visible code text. A null gift_code leaves
                // an empty string to copy.
                binding.codeContainer.setOnClickListener2 {
                    copy(binding.code.text.toString())
                }
                binding.codeContainer.setOnLongClickListener {
                    copy(binding.code.text.toString())
                    return@setOnLongClickListener true
                }
                binding.backBtn.setOnClickListener2 {
                    ARouter.getInstance().build("/app/main").navigation()
                }

                binding.shareBtn.setOnClickListener2 {
                    toast("分析")
                }

                // post defers the work until after layout, so the sizes are measured. For example,
                // a divider top of 300 in a 600-high container gives a ratio of 0.5 for the coupon
                // split.
                binding.container.post {
                    val h = binding.container.height
                    val w = binding.container.width
                    val dividerY = binding.divider.top
                    binding.container.background = CouponDrawable().create(w.toFloat(),h.toFloat(),dividerY / h.toFloat(),Color.WHITE,Color.WHITE,9.dp.toFloat(),color("#FFEDEBEB"))
                }


            }
        }

        companion object {
            /**
             * Stores the result under "result", the same key onViewCreated reads back.
             */
            fun newInstance(result: QueryOrderResult): GiftFragment {
                val arg = Bundle()
                arg.putParcelable("result", result)
                val f = GiftFragment()
                f.arguments = arg
                return f
            }
        }

    }
}
