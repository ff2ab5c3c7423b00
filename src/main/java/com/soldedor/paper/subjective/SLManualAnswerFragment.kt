/*
 * Displays the review screen for one subjective question: its stem, a button that opens the source
 * material, the reference answer, tabbed guide text, an analysis video, and a rating control. Data
 * comes from an SLManualViewModule scoped to the hosting activity, so this fragment shares
 * question, material and materialPoints with that activity and its other fragments. onViewCreated
 * reads that state once and hands each part to a bind helper. If question or material is missing,
 * nothing is bound. After that, guide tab selections refill a GuideAdapter, and rating taps are
 * sent back to the view model through mark.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.activity.GzkVideoActivity
import com.soldedor.gzk.bean.AATQuestion
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.view.RichTextView
import com.soldedor.image.loadImage
import com.soldedor.paper.view.ExpandableLayout
import com.soldedor.paper.view.SLGuideTabLayout
import com.soldedor.paper.view.SLMarkLayout
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentSlManualAnswerBinding
import com.soldedor.sac.module.databinding.ItemSlManualGuideTextBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.tk.TiSettingLayout

open class SLManualAnswerFragment : BaseFragment() {

    /**
     * Scoped by activityViewModels, so this is the activity's instance and not a fragment-owned
     * one.
     */
    private val viewModel: SLManualViewModule by activityViewModels()

    /**
     * Assigned in onCreateView; reading it before then throws because it is lateinit.
     */
    lateinit var binding: FragmentSlManualAnswerBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentSlManualAnswerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a question or material the fragment returns early, leaving the inflated layout
        // unbound.
        val question = viewModel.question ?: return
        val material = viewModel.material ?: return
        // materialPoints may be null; bindMaterial then receives a null annotation list.
        val materialPoints = viewModel.materialPoints

        bindQuestion(binding.tvContent, question.stem)
        bindMaterial(binding.checkMaterial, material, materialPoints?.list)
        bindStandAnswer(binding.standAnswer, question.reference)
        bindGuide(
            binding.guideLayout,
            binding.guideContainer,
            binding.guideRecyclerView,
            binding.guideTabLayout,
            question.guide_v2
        )
        bindVideo(
            binding.videoContainer,
            binding.videoCover,
            binding.videoMask,
            binding.vipTag,
            binding.vipContainer,
            binding.playBtn,
            binding.playBtn,
            question.analysis_video
        )
        bindMark(question.user_mark, binding.markLayout, binding.markTip)
    }

    private fun bindQuestion(tvContent: RichTextView, stem: String) {
        tvContent.setContent(stem)
    }

    private fun bindMaterial(
            checkMaterial: TextView,
            material: String,
            annotations: List<String>?
    ) {
        // Builds one label per annotation from its one-based index, so three annotations give
        // 要点1来源, 要点2来源 and 要点3来源; a null list yields null labels.
        val labels = annotations?.mapIndexed { index, _ -> "要点${index + 1}来源" }

        checkMaterial.background = ShapeUtils.createStrokeShape("#DEE6F2", 18)

        // A new dialog is created on every click; null annotations and labels are passed as empty
        // lists.
        checkMaterial.setOnClickListener2 {
            SLManualMaterialDialog(
                            requireActivity(),
                            material,
                            annotations ?: emptyList(),
                            labels ?: emptyList()
                    )
                    .show()
        }
    }

    private fun bindStandAnswer(standAnswerView: RichTextView, standAnswer: String) {
        standAnswerView.setContent(standAnswer)
    }

    private fun bindGuide(
            guideLayout: ViewGroup,
            guideContainer: TiSettingLayout,
            guideRecyclerView: RecyclerView,
            guideTabLayout: SLGuideTabLayout,
            guides: List<EssayPaper.GuideV2>?
    ) {
        // A null or empty guide list hides the whole guide section, and nothing else is set up.
        if (guides.isNullOrEmpty()) {
            guideLayout.visibility = View.GONE
            return
        }
        guideLayout.visibility = View.VISIBLE
        guideContainer.setLineColor("#E5E5E5")
        guideRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        guideRecyclerView.addItemDecoration(
                DividerItemDecoration(
                        color("#E5E5E5"),
                        dp(1),
                        true,
                        dp(14)
                )
        )
        guideRecyclerView.adapter = GuideAdapter()
        // Work is deferred with post so that bindGuideContent reads the tab's left and width after
        // the pending layout pass.
        guideTabLayout.setSelectCallback { position ->
            guideTabLayout.post {
                bindGuideContent(
                        guideContainer,
                        guideRecyclerView,
                        guideTabLayout,
                        position,
                        guides[position]
                )
            }
        }
        // Tab titles map one to one onto guides, so the position given to the select callback
        // indexes guides directly.
        guideTabLayout.addTabs(guides.map { it.title })
    }

    private fun bindGuideContent(
            guideContainer: TiSettingLayout,
            guideRecyclerView: RecyclerView,
            guideTabLayout: SLGuideTabLayout,
            position: Int,
            guide: EssayPaper.GuideV2
    ) {
        // The offset is the distance from the recycler's width to the selected tab's horizontal
        // centre. For example, width 1000 with a tab at left 200 and width 100 gives 1000 - 250 =
        // 750. The adapter list is then replaced with that guide's content.
        val tabView = guideTabLayout.getChildAt(position)
        val offset = guideRecyclerView.width - (tabView.left + tabView.width / 2)
        guideContainer.setOffsetX(offset.toFloat())

        (guideRecyclerView.adapter as GuideAdapter).submitList(guide.content)
    }

    private fun bindVideo(
            videoContainer: ExpandableLayout,
            videoCover: ImageView,
            videoMask: ImageView,
            vipTag: View,
            vipContainer: View,
            playBtn: View,
            buyVipBtn: View,
            video: AATQuestion.Video?
    ) {
        // A null video hides the video container, and no other video views are touched.
        if (video == null) {
            videoContainer.visibility = View.GONE
            return
        }
        videoContainer.visibility = View.VISIBLE
        // A null cover URL is passed as an empty string, with a corner radius of dp(10).
        videoCover.loadImage(video.cover ?: "", dp(10))
        videoMask.background = ShapeUtils.createFillShape("#19000000", 10)

        // The locked state is shown only when the video is marked VIP and the current user is not
        // a VIP; every other case shows the play button.
        if (video.is_vip && !Utils.isVipUser()) {
            vipTag.visibility = View.VISIBLE
            vipContainer.visibility = View.VISIBLE
            playBtn.visibility = View.GONE

            vipTag.background =
                    ShapeUtils.createGradientColor(
                            arrayOf("#FFECD5", "#FFC278"),
                            floatArrayOf(0f, 8f, 0f, 8f),
                            GradientDrawable.Orientation.LEFT_RIGHT
                    )
            buyVipBtn.background =
                    ShapeUtils.createGradientColor(
                            arrayOf("#FFECD5", "#FFC278"),
                            20,
                            GradientDrawable.Orientation.LEFT_RIGHT
                    )
            // The buy action resolves the SchemeService route through ARouter and hands it the
            // video's url to open.
            buyVipBtn.setOnClickListener2 {
                (ARouter.getInstance().build("/scheme/service").navigation() as SchemeService)
                        .jump(
                                requireContext(),
                                video.url
                        )
            }
        } else {
            vipTag.visibility = View.GONE
            vipContainer.visibility = View.GONE
            playBtn.visibility = View.VISIBLE
            // Playback opens GzkVideoActivity with the video's video_id.
            playBtn.setOnClickListener2 {
                GzkVideoActivity.launch(requireContext(), video.video_id)
            }
        }
    }

    /**
     * Maps the stored mark string to a tab index: enlightening 0, easy 1, worthless 2. Any other
     * string, including an empty one, becomes -1.
     */
    private fun bindMark(userMark: String, markLayout: SLMarkLayout, markTip: View) {
        markLayout.selectTab(
                when (userMark) {
                    "enlightening" -> 0
                    "easy" -> 1
                    "worthless" -> 2
                    else -> -1
                }
        )
        // The tapped tab index is passed straight to the view model; this fragment does not change
        // the selection itself.
        markLayout.setOnClickTabListener { tab -> viewModel.mark(tab) }
        markTip.background = ShapeUtils.createFillShape("#FFF7F3", 4)
    }

    /**
     * A single instance serves the guide list for as long as the view exists, and bindGuideContent
     * swaps its data on every tab selection. Each row shows a sub_title as plain text and
     * sub_content as rich text.
     */
    private class GuideAdapter :
            BaseQuickAdapter<EssayPaper.GuideV2Content, BaseViewHolder<ItemSlManualGuideTextBinding>>() {
        override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
        ): BaseViewHolder<ItemSlManualGuideTextBinding> {
            val binding =
                    ItemSlManualGuideTextBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                    )
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
                holder: BaseViewHolder<ItemSlManualGuideTextBinding>,
                position: Int,
                item: EssayPaper.GuideV2Content?
        ) {
            // A null item is skipped without binding.
            if (item == null) return
            holder.binding.title.text = item.sub_title
            holder.binding.content.setContent(item.sub_content)
        }
    }
}
