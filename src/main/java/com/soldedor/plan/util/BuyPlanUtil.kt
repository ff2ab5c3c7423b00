/*
 * Runs a two-step purchase flow for a plan package. It first fetches the user's plan state and
 * shows a notice naming the target exam. On confirmation it fetches the order details and opens
 * the payment dialog. Both requests follow one pattern: a loading popup, a StateLiveData observed
 * with a RequestListenerBuilder whose blocks hold each step, and a coroutine in the activity's
 * view model scope that stores the async result in the live data. The class itself holds no state.
 */
package com.soldedor.plan.util

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.plan.dialog.BuyPlanDialog
import com.soldedor.plan.entry.PlanOrderConfirmInfo
import com.soldedor.plan.entry.PlanUserStateInfo
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.common.databinding.DialogPlanPurchaseNoticeBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class BuyPlanUtil {

    companion object {

        /**
         * packageId is passed unchanged to both requests and to the final dialog, so the same
         * package is checked, confirmed and paid for.
         */
        fun buy(activity: BaseActivity, packageId: Int) {
            // The popup is only created here; the before block shows it and the complete block
            // dismisses it, so it covers the request.
            val loadingPop = BasePop.with(activity) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
                setContentView(binding.root)
            }

            // Load the user's target exam, then ask for confirmation before paying
            val rootView: StatusPageLayout? = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<PlanUserStateInfo>()
            val listener = RequestListenerBuilder<PlanUserStateInfo>()
            listener.apply {
                before {
                    loadingPop.show()
                }
                async {
                    ApiService.get().getPlanUserState(packageId)
                }
                success {
                    showPurchaseNotice(activity, it.target_exam.year, it.target_exam.province, it.target_exam.exam_type, packageId)
                }
                complete {
                    loadingPop.dismiss()
                }
            }
            // The observer is registered before the coroutine assigns a value, so the callbacks
            // see the result; rootView, which may be null, is passed along as well.
            stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            // The listener's start action, if one was set, is run directly before the request is
            // launched.
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                // executeHttp wraps the async block, and its return value is assigned to the live
                // data that the listener observes.
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsync.invoke(this@launch)
                }
            }
        }

        private fun showPurchaseNotice(activity: BaseActivity, year: String, province: String, examType: String, packageId: Int) {
            BaseDialog.with(activity) {
                window?.setBackgroundDrawable(background)
                val binding = DialogPlanPurchaseNoticeBinding.inflate(layoutInflater)

                setContentView(binding.root)

                // This replaces the background set at the start of the dialog, so only the rounded
                // container set below shows.
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // 为内容区域设置圆角白色背景
                binding.hiContainer.background = ShapeUtils.createFillShape("#FFFFFF", 2)

                // 设置确定按钮为黑色按钮
                binding.sureBtn.background = ShapeUtils.createFillShape("#202020", 24)


                // The message gives the year, then the province and exam type in red, then a
                // warning that the target exam cannot be changed after unlocking.
                val sb = SpannableStringBuilder("你正在解锁${year}年")
                sb.textColor(province + examType, "#FF3333")
                sb.append("计划\n解锁后将无法修改目标考试")

                binding.content.text = sb


                // The notice is dismissed before the order request starts, so it is never on
                // screen with the payment dialog.
                binding.sureBtn.setOnClickListener2 {
                    dismiss()
                    showPayDialog(activity, packageId)
                }

                show()
            }
        }

        /**
         * Uses the same request sequence as buy but fetches the order confirmation; it is called
         * only from the notice's confirm button.
         */
        private fun showPayDialog(activity: BaseActivity, packageId: Int) {
            val loadingPop = BasePop.with(activity) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
                setContentView(binding.root)
            }

            val rootView: StatusPageLayout? = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<PlanOrderConfirmInfo>()
            val listener = RequestListenerBuilder<PlanOrderConfirmInfo>()
            listener.apply {
                before {
                    loadingPop.show()
                }
                async {
                    ApiService.get().getOrderConfirm(packageId)
                }
                success {
                    // The fetched confirmation is passed to the dialog, and state 3 is set before
                    // it is shown.
                    BuyPlanDialog(activity, packageId, it).apply { setState(3) }.show()
                }
                complete {
                    loadingPop.dismiss()
                }
            }
            stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsync.invoke(this@launch)
                }
            }

        }

    }
}
