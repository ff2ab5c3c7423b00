/*
 * Shows one start page for a plan: a top picture, a body picture and a bottom button, all driven
 * by four arguments that newInstance packs into the fragment's Bundle. onViewCreated reads those
 * arguments back under the same keys, offsets the top picture below the status bar and hands the
 * values to bindView. bindView styles the button by the open flag and routes a click to
 * SchemeService with the answer URL. onResume and onHiddenChanged both send the same page-view
 * event, but only while the fragment is visible.
 */
package com.soldedor.plan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.plan.entry.PlanEvents
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.plan.databinding.FragmentPlanStartBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class PlanStartFragment : BaseFragment() {
    private lateinit var binding: FragmentPlanStartBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Resume can fire while the fragment is hidden in a transaction, so the check keeps the
        // view event to pages the user actually sees.
        if (isVisible) {
            MobEvent.get(PlanEvents::class.java).onBulkStudyPlanMakeView()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Show/hide transactions do not call onResume, so this path sends the event when a hidden
        // fragment becomes visible again.
        if (isVisible) {
            MobEvent.get(PlanEvents::class.java).onBulkStudyPlanMakeView()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // If any of the three strings is missing, onViewCreated returns at once, leaving the
            // margin unchanged and the views unbound.
            val bodyPic = getString("body_pic") ?: return
            val answerUrl = getString("answer_url") ?: return
            val btnText = getString("btn_text") ?: return
            val isOpen = getBoolean("is_open")

            val layoutParams = binding.topPic.layoutParams as ViewGroup.MarginLayoutParams
            // Example: a 24 px status bar plus dp(14) gives the top picture a margin of 24 px plus
            // 14 dp.
            layoutParams.topMargin = Utils.getStatusBarHeight() + dp(14)

            bindView(bodyPic, answerUrl, btnText, isOpen)
        }
    }

    private fun bindView(bodyPic: String, answerUrl: String, btnText: String, isOpen: Boolean) {
        loadImage(binding.bodyPic, bodyPic, dp(10))
        binding.bottomBtn.text = btnText
        // Open means a dark fill with white text; closed means a white fill with #333333 text.
        binding.bottomBtn.background = ShapeUtils.createFillShape(if (isOpen) "#202020" else "#FFFFFF", 25)
        binding.bottomBtn.setTextColor(color(if (isOpen) "#FFFFFF" else "#333333"))
        // Only the open state gets a click handler, so a closed button does nothing when tapped.
        if (isOpen) {
            binding.bottomBtn.setOnClickLoginListener {
                (ARouter.getInstance()
                    .build("/scheme/service")
                    .navigation() as? SchemeService)?.jump(requireContext(), answerUrl)
            }
        }
    }

    companion object {
        fun newInstance(
            body_pic: String,
            answer_url: String,
            btn_text: String,
            is_open: Boolean
        ) = PlanStartFragment().apply {
            // These keys must match the ones read in onViewCreated, or the page stays unbound.
            arguments = Bundle().apply {
                putString("body_pic", body_pic)
                putString("answer_url", answer_url)
                putString("btn_text", btn_text)
                putBoolean("is_open", is_open)
            }
        }
    }
}
