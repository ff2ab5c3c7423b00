/*
 * Lists one subject's past papers in one paper area as expandable groups, and starts or resumes an
 * exam when a paper is tapped. subject and areaId travel in the arguments. onResume reloads the
 * groups on every resume, and requestDatas can also be called from outside to switch the area. The
 * outer PaperNodeAdapter holds the groups and gives each row a nested PaperItemAdapter whose
 * clicks reach onClickPaper. That method checks login, asks for the paper's last exam and then
 * resumes it or creates a new one. Subject "sl" uses its own create call and the subjective paper
 * screen, and every other subject uses ObjectivePaperActivity.
 */
package com.soldedor.tk

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.paper.objective.ObjectivePaperActivity
import com.soldedor.paper.subjective.SubjectiveType
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.appInstance
import com.soldedor.sac.beautiful
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.EmptyTkPaperListBinding
import com.soldedor.sac.module.databinding.FragmentTkPaperListBinding
import com.soldedor.sac.module.databinding.ItemSpecializedChildBinding
import com.soldedor.sac.module.databinding.ItemSpecializedListBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.tk.api.ApiService
import com.soldedor.tk.bean.CreateExamInfo
import com.soldedor.tk.bean.CreateSLExamInfo
import com.soldedor.tk.bean.LastExamInfo
import com.soldedor.tk.bean.Paper
import com.soldedor.tk.bean.PaperItemNodeDiffCallback
import com.soldedor.tk.bean.PaperNode
import com.soldedor.tk.bean.PaperNodeDiffCallback
import com.soldedor.tk.bean.PaperNodes

/**
 * Description 整卷训练：one subject's past papers of one paper area, grouped by node
 * @param subject 科目
 * @param areaId 试卷专区id
 */
class TKPaperListFragment : BaseFragment() {

    companion object {
        /**
         * The values go into the arguments Bundle rather than fields, so a re-created fragment
         * reads them again in onViewCreated.
         */
        fun newInstance(subject: String, areaId: Int): TKPaperListFragment {
            return TKPaperListFragment().apply {
                arguments = Bundle().apply {
                    putString("subject", subject)
                    putInt("areaId", areaId)
                }
            }
        }
    }

    private lateinit var binding: FragmentTkPaperListBinding
    private var subject = ""
    private var areaId = 0
    private lateinit var adapter: PaperNodeAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTkPaperListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subject = arguments?.getString("subject") ?: ""
        // A missing key reads as 0 from getInt.
        areaId = arguments?.getInt("areaId") ?: 0
        // requestDatas only touches this lateinit adapter once view is non-null, which holds from
        // here on.
        adapter = PaperNodeAdapter(::onClickPaper)
        // The empty layout is set up once, and requestDatas turns it on only when a load returns
        // no nodes.
        adapter.stateView = EmptyTkPaperListBinding.inflate(layoutInflater).root
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(MarginItemDecoration(14, Rect(16, 8, 16, 20)))
            adapter = this@TKPaperListFragment.adapter
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including a return from a paper screen, fetches the nodes again for the
        // current areaId.
        requestDatas(areaId)
    }

    /**
     * @param areaId 试卷专区id; a page whose view is not made yet loads it when it shows
     */
    fun requestDatas(areaId: Int) {
        this.areaId = areaId
        // Writing the id back into the arguments makes a later onViewCreated use this area rather
        // than the one given to newInstance.
        arguments?.putInt("areaId", areaId)
        // Without a view there is no adapter or list to fill yet.
        if (view == null) return
        request<PaperNodes> {
            async {
                ApiService.get().getPaperNodes(subject, areaId)
            }
            success {
                adapter.isStateViewEnable = it.nodes.isEmpty()
                // The differ matches old and new nodes with PaperNodeDiffCallback, so only changed
                // groups are rebound.
                adapter.submitList(it.nodes)
            }
        }
    }

    /**
     * An unsubmitted last exam of the paper is continued; otherwise a new exam is made.
     */
    private fun onClickPaper(paper: Paper) {
        // When the user is not logged in, the login service opens on the current activity. If
        // there is none the method returns without it, and the empty callbacks mean the paper must
        // be tapped again after logging in.
        if (!Utils.isLogin()) {
            (ARouter.getInstance().build("/login/service").navigation() as? LoginService)
                ?.login(appInstance.currentActivity ?: return, {}, {})
            return
        }
        request<LastExamInfo> {
            async {
                ApiService.get().getPaperLastExam(subject, paper.id)
            }
            success {
                val last = it.last_exam
                // With no last exam, or a submitted one, a new exam is created. Otherwise the
                // unsubmitted exam is reopened by its id.
                if (last == null || last.is_submit) createExam(paper.id) else jumpPaper(last.id, paper.id)
            }
        }
    }

    private fun createExam(paperId: Int) {
        // The "sl" reply carries the exam with its own paper_id, while the other reply gives only
        // exam_id and reuses the tapped paperId.
        if (subject == "sl") {
            request<CreateSLExamInfo> {
                async {
                    ApiService.get().createSLPaperExam(paperId)
                }
                success {
                    jumpPaper(it.exam.id, it.exam.paper_id)
                }
            }
        } else {
            request<CreateExamInfo> {
                async {
                    ApiService.get().createPaperExam(subject, paperId)
                }
                success {
                    jumpPaper(it.exam_id, paperId)
                }
            }
        }
    }

    private fun jumpPaper(examId: Int, paperId: Int) {
        if (subject == "sl") {
            // The subjective paper screen is opened through ARouter with resourceId 0 and type
            // TK_ZJ.
            ARouter.getInstance()
                .build("/paper/subjective/paper")
                .withInt("resourceId", 0)
                .withInt("examId", examId)
                .withInt("paperId", paperId)
                .withInt("type", SubjectiveType.TK_ZJ)
                .navigation()
        } else {
            // Non-"sl" subjects open the objective paper screen, passing 0 as the first argument.
            ObjectivePaperActivity.launchPaper(0, paperId, examId, subject)
        }
    }

    private class PaperNodeAdapter(private val onClickPaper: (Paper) -> Unit) :
        BaseDifferAdapter<PaperNode, BaseViewHolder<ItemSpecializedListBinding>>(PaperNodeDiffCallback()) {

        init {
            // Tapping a group's header view flips isExpand on that PaperNode itself.
            addOnItemChildClickListener(R.id.group) { _, _, position ->
                items[position].isExpand = !items[position].isExpand
                // The item is changed in place and no new list is submitted, so this rebinds the
                // row directly.
                notifyItemChanged(position)
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemSpecializedListBinding>, position: Int, item: PaperNode?) {
            if (item == null) return
            holder.binding.title.text = item.name
            holder.binding.info.text = "平均分：${beautiful(item.avg_score)}   |   平均用时：${item.avg_use_sec}s"
            holder.binding.toggleIcon.setImageResource(if (item.isExpand) R.mipmap.ic_module_exercise_expand else R.mipmap.ic_module_exercise_fold_2)
            holder.binding.root.background = ShapeUtils.createFillShape(if (item.isExpand) "#FAFAFA" else "#FFFFFF", floatArrayOf(8f, 8f, 8f, 8f))
            (holder.binding.recyclerView.adapter as PaperItemAdapter).submitList(item.papers)
            // The divider and the nested list show only for an expanded group that has papers. An
            // expanded empty group shows just its header.
            val visibility = if (item.isExpand && item.papers.isNotEmpty()) View.VISIBLE else View.GONE
            holder.binding.divider.visibility = visibility
            holder.binding.recyclerView.visibility = visibility
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSpecializedListBinding> {
            val view = ItemSpecializedListBinding.inflate(LayoutInflater.from(context), parent, false)
            // Each holder builds its nested list once and keeps it, and binding only swaps its
            // items through submitList.
            view.recyclerView.layoutManager = LinearLayoutManager(context)
            view.recyclerView.addItemDecoration(MarginItemDecoration(12))
            view.recyclerView.adapter = PaperItemAdapter(onClickPaper)
            return BaseViewHolder(view)
        }
    }

    private class PaperItemAdapter(onClickPaper: (Paper) -> Unit) :
        BaseDifferAdapter<Paper, BaseViewHolder<ItemSpecializedChildBinding>>(PaperItemNodeDiffCallback()) {

        init {
            // The tapped Paper is passed on to the fragment's onClickPaper.
            setOnItemClickListener { _, _, position -> onClickPaper(items[position]) }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemSpecializedChildBinding>, position: Int, item: Paper?) {
            if (item == null) return
            holder.binding.title.text = item.name
            // A paper with last_use_sec of 0 or less shows the not-practised text. Otherwise its
            // last score and time appear, e.g. "125s".
            holder.binding.desc.text = if (item.last_use_sec > 0)
                "上次得分：${beautiful(item.last_score)}分   |   用时：${item.last_use_sec}s" else "未练习"
            holder.binding.lastDo.visibility = if (item.isLastDo) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSpecializedChildBinding> {
            val view = ItemSpecializedChildBinding.inflate(LayoutInflater.from(context), parent, false)
            view.root.background = ShapeUtils.createShape("#FFFFFF", floatArrayOf(6f, 6f, 6f, 6f), dp(0.5f), "#DCDCDC")
            return BaseViewHolder(view)
        }
    }
}
