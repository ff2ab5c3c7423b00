/*
 * Shows one of four child screens in a single container, chosen from the plan state the server
 * returns. getPlanState runs on resume, when the fragment is un-hidden, and on the "show_plan" and
 * "refresh_plan_state" messages. Each success broadcasts the new-plan flag, then picks a child in
 * priority order: web page, joined-plan detail, package preview, start screen. Each child is
 * cached in its own field and rebuilt only when it is missing, no longer added, or the package id
 * has changed.
 */
package com.soldedor.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.entry.PlanState
import com.soldedor.sac.fragment.H5Fragment
import com.soldedor.sac.net.request
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.FragmentPlanBinding
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message

class PlanFragment : BaseFragment() {
    private lateinit var binding: FragmentPlanBinding
    /**
     * Starts at -1, so the first response (for example package_id 0) counts as a change and builds
     * a fresh child.
     */
    private var package_id: Int = -1
    private var is_join_plan: Boolean = false
    private var h5Fragment: H5Fragment? = null
    private var planStartFragment: PlanStartFragment? = null
    private var planPreviewFragment: PlanPreviewFragment? = null
    private var planDetailFragment: PlanDetailFragment? = null

    private var showPlanOnTestDay =false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        getPlanState()
    }

    /**
     * Screens toggled with show/hide do not get onResume, so becoming visible triggers the refresh
     * here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) getPlanState()
    }

    private fun getPlanState() {
        request<PlanState> {
            async { ApiService.get().getPlanState() }
            success {
                // a different package forces the child fragment to be rebuilt
                var hasChange = (it.package_id != package_id)
                is_join_plan = it.is_join_plan
                // Sent on every successful response, not only on change, so listeners always get
                // the latest is_join_new_plan value.
                EventBusUtils.sendMessage("", "set_plan_tab") {
                    putBoolean("state", it.is_join_new_plan)
                }
                // A non-empty plan_url takes precedence over the joined flag and package id.
                if (!it.plan_url.isNullOrEmpty()) {
                    // isAdded turns false once another branch has replaced this child, so
                    // switching back to this branch rebuilds it.
                    if (h5Fragment == null || !h5Fragment!!.isAdded || hasChange) {
                        h5Fragment = ARouter.getInstance().build("/base/h5/fragment")
                            .withString("url", it.plan_url)
                            .withBoolean("showTitle", false)
                            .navigation() as? H5Fragment
                        // Committing now makes isAdded accurate for the next response, and
                        // allowing state loss lets the commit run even if the reply arrives after
                        // the host state was saved.
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainerView, h5Fragment!!)
                            .commitNowAllowingStateLoss()
                    }
                } else if (it.is_join_plan) {
                    //已购买计划
                    if (planDetailFragment == null || !planDetailFragment!!.isAdded || hasChange) {
                        planDetailFragment = PlanDetailFragment.newInstance(it.package_id)
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainerView, planDetailFragment!!)
                            .commitNowAllowingStateLoss()
                    }
                } else if (it.package_id > 0) {
                    //包包预览计划
                    if (planPreviewFragment == null || !planPreviewFragment!!.isAdded || hasChange) {
                        planPreviewFragment = PlanPreviewFragment.newInstance(it.package_id,it.make_plan)
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainerView, planPreviewFragment!!)
                            .commitNowAllowingStateLoss()
                    }
                } else {
                    if (planStartFragment == null || !planStartFragment!!.isAdded || hasChange) {
                        // This is the fallback when there is no URL, no joined plan and package_id
                        // is at most 0.
                        planStartFragment = PlanStartFragment.newInstance(it.body_pic,it.answer_url,it.btn_text,it.is_open)
                        childFragmentManager.beginTransaction()
                            .replace(R.id.fragmentContainerView, planStartFragment!!)
                            .commitNowAllowingStateLoss()
                    }
                }
                // Stored after the child is chosen, so the next response compares against this
                // one.
                package_id = it.package_id
            }
        }
    }

    /**
     * Both message codes re-fetch the state, and "show_plan" also sets showPlanOnTestDay first.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        if(message.code=="show_plan"){
            showPlanOnTestDay = true
            getPlanState()
        }else if(message.code=="refresh_plan_state"){
            getPlanState()
        }
    }
}
