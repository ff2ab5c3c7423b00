/*
 * Shows a paper's sections as a vertical timeline list whose rows look different depending on
 * whether they come before, at or after the current part. onViewCreated reads the arguments from
 * newInstance and wires the RecyclerView with its layout manager, two decorations and a
 * DirAdapter. onResume then fills each Section's completion count and average time from the
 * questions in the activity-scoped ObjectiveViewModel, and submits the sections to the adapter.
 * ProgressDecoration reads the adapter's view types to color the timeline, so it depends on
 * DirAdapter's type numbering.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.paper.entry.Section
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentObjectivePaperDirBinding
import com.soldedor.sac.module.databinding.ItemObjectivePaperDir1Binding
import com.soldedor.sac.module.databinding.ItemObjectivePaperDir2Binding
import com.soldedor.sac.module.databinding.ItemObjectivePaperDir3Binding
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

class ObjectivePaperDirFragment : BaseFragment() {
    private lateinit var binding: FragmentObjectivePaperDirBinding
    private val objectiveViewModel: ObjectiveViewModel by activityViewModels()
    /**
     * Zero-based index of the current section, compared against adapter positions.
     */
    private var part = 0
    private var paperInfo: PaperInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentObjectivePaperDirBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no argument the first section (index 0) is treated as current.
        part = arguments?.getInt("part", 0) ?: 0
        paperInfo = arguments?.getParcelable("paperInfo")

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(MarginItemDecoration(32, Rect(20, 24, 20, 24)))
        // This decoration asks the adapter for view types while drawing, so it only colors
        // correctly with DirAdapter's types 1 to 3.
        binding.recyclerView.addItemDecoration(ProgressDecoration())
        // The adapter gets no items here; the list is submitted in onResume.
        binding.recyclerView.adapter = DirAdapter(part)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so stats reflect questions answered while this fragment was in the
        // background; it overwrites the Section objects held in paperInfo.
        paperInfo?.sections?.forEach {
            val aatQuestions = objectiveViewModel.questions.value
            // Only questions that belong to this section and report isDone count toward its time
            // and count.
            val useSec = aatQuestions?.questions
                ?.filter { q -> it.qids.contains(q.id) && q.isDone() }
                ?.sumOf { q -> q.use_seconds }
            val doneCount = aatQuestions?.questions
                ?.filter { q -> it.qids.contains(q.id) && q.isDone() }
                ?.size
            it.finish_num = doneCount ?: 0
            // Integer division: three done questions totalling 100 seconds give 33. A zero count
            // yields 0 instead of dividing by zero, and a nonzero count implies the question list
            // existed, so useSec is non-null there.
            it.avg_use_sec_per_ti = if (it.finish_num == 0) 0 else useSec!!.div(it.finish_num)
        }

        val adapter = binding.recyclerView.adapter as DirAdapter
        // Submitting after the stats loop lets the rows bind the fresh finish_num and
        // avg_use_sec_per_ti.
        adapter.submitList(paperInfo?.sections)
    }

    companion object {
        fun newInstance(
            part: Int,
            paperInfo: PaperInfo
        ) = ObjectivePaperDirFragment().apply {
            arguments = Bundle().apply {
                putInt("part", part)
                putParcelable("paperInfo", paperInfo)
            }
        }
    }


    /**
     * Picks a row layout per position relative to part, so the current section's index must match
     * its position in the list.
     */
    private class DirAdapter(val part: Int) : BaseMultiItemAdapter<Section>() {

        init {
            // 当前部分之后为1，当前部分为2，当前部分之前为3
            onItemViewType { position, _ -> if (position > part) 1 else if (position == part) 2 else 3 }
            addItemType(1, Adapter1())
            addItemType(2, Adapter2())
            addItemType(3, Adapter3())
        }

        private class Adapter1 :
            OnMultiItemAdapterListener<Section, BaseViewHolder<ItemObjectivePaperDir1Binding>> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<ItemObjectivePaperDir1Binding> {
                val binding = ItemObjectivePaperDir1Binding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                // 边框
                binding.root.background =
                    ShapeUtils.createStrokeShape("#E1E2E5", 8)

                return BaseViewHolder(binding)
            }

            override fun onBind(
                holder: BaseViewHolder<ItemObjectivePaperDir1Binding>,
                position: Int,
                item: Section?
            ) {
                if (item == null) return
                // Upcoming sections show only their numbered name.
                setName(item.name, position, holder.binding.name)
            }
        }

        private class Adapter2 :
            OnMultiItemAdapterListener<Section, BaseViewHolder<ItemObjectivePaperDir2Binding>> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<ItemObjectivePaperDir2Binding> {
                val binding = ItemObjectivePaperDir2Binding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                // 填充
                binding.root.background =
                    ShapeUtils.createFillShape("#313549", floatArrayOf(0f, 8f, 8f, 8f))
                // 填充
                binding.suggestTime.background =
                    ShapeUtils.createFillShape("#2B2E40", 12)

                return BaseViewHolder(binding)
            }

            override fun onBind(
                holder: BaseViewHolder<ItemObjectivePaperDir2Binding>,
                position: Int,
                item: Section?
            ) {
                if (item == null) return
                holder.binding.apply {
                    setName(item.name, position, name)
                    // The question count comes straight from the section, not from the view model.
                    totalNum.text = "考察题量：${item.ti_num}题"
                    // The total is the per-question suggestion times the question count, e.g. 60
                    // and 20 give 1200 before formatting.
                    suggestTime.text =
                        "建议用时：${item.suggest_sec_per_ti.convertToHour()}/题，共${(item.suggest_sec_per_ti * item.ti_num).convertToHour()}"
                }
            }
        }

        private class Adapter3 :
            OnMultiItemAdapterListener<Section, BaseViewHolder<ItemObjectivePaperDir3Binding>> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<ItemObjectivePaperDir3Binding> {
                val binding = ItemObjectivePaperDir3Binding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )

                // 填充
                binding.completeRate.background =
                    ShapeUtils.createFillShape("#F5F6F7", 13)
                binding.avgTime.background =
                    ShapeUtils.createFillShape("#F5F6F7", 13)

                return BaseViewHolder(binding)
            }

            override fun onBind(
                holder: BaseViewHolder<ItemObjectivePaperDir3Binding>,
                position: Int,
                item: Section?
            ) {
                if (item == null) return

                setName(item.name, position, holder.binding.name)
                // Only the finished count is colored, e.g. "完成度：3/10" with the 3 highlighted.
                holder.binding.completeRate.text = SpannableStringBuilder()
                    .append("完成度：")
                    .textColor(item.finish_num.toString(), "#333333")
                    .append("/${item.ti_num}")
                holder.binding.avgTime.text =
                    "平均用时：${item.avg_use_sec_per_ti.convertToHour()}/题"
            }
        }

        companion object {
            /**
             * Position 2 gives "第三部分：" followed by the name in bold.
             */
            fun setName(name: String, num: Int, textView: TextView) {
                textView.text =
                    SpannableStringBuilder("第${numberToChinese(num)}部分：").bold(name)
            }

            /**
             * For 0 to 9 the array entry at num is returned, so the label is one higher than the
             * position: 0 gives "一", 9 gives "十".
             */
            fun numberToChinese(num: Int): String {
                val chineseNumbers = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")
                if (num < 0 || num >= 10) {
                    val numberString = num.toString()
                    val chineseBuilder = StringBuilder()
                    for (i in numberString.indices) {
                        val digit = numberString[i].digitToInt()
                        chineseBuilder.append(chineseNumbers[digit])
                    }
                    return chineseBuilder.toString()
                } else {
                    return chineseNumbers[num]
                }
            }
        }
    }

    // 在列表左侧绘制进度连线和节点圆圈
    private class ProgressDecoration : RecyclerView.ItemDecoration() {

        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = 4.dp().toFloat()
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // Shifts every row right by 34dp so the timeline, centred at 30dp with 10dp node
            // radius, is not covered.
            outRect.left = outRect.left + 34.dp()
        }

        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)

            // Connecting lines use a 6dp stroke; the circles below reset it to 4dp.
            paint.strokeWidth = 6.dp().toFloat()
            // Zero marks that no node has been seen yet, so the first visible child draws no line
            // above itself.
            var lastTop = 0
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).let {
                    // Falls back to type 1, the light upcoming style, when the adapter is missing.
                    val viewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(it)) ?: 1
                    // Upcoming rows centre their node vertically; current and earlier rows put it
                    // 10dp below the row top, matching the node radius.
                    val top = if (viewType == 1) it.top + it.height / 2 else it.top + 10.dp()
                    // The segment takes the color of the lower node, so the line leading into the
                    // current or an earlier section is dark.
                    paint.color = if (viewType > 1) "#313549".color() else "#F2F2F2".color()
                    if (lastTop > 0) {
                        // Each end stops 8dp from a node centre, reaching 2dp under the circle's
                        // 10dp outer edge so no gap shows.
                        c.drawLine(
                            30.dp().toFloat(),
                            (lastTop + 10.dp() - 2.dp()).toFloat(),
                            30.dp().toFloat(),
                            (top - 10.dp() + 2.dp()).toFloat(),
                            paint
                        )
                    }
                    lastTop = top
                }
            }

            // Circles are drawn in a second pass, after all lines, so they sit on top of the line
            // ends.
            paint.strokeWidth = 4.dp().toFloat()
            for (i in 0 until parent.childCount) {
                parent.getChildAt(i).let {
                    val viewType = parent.adapter?.getItemViewType(parent.getChildAdapterPosition(it)) ?: 1
                    val top = if (viewType == 1) it.top + it.height / 2 else it.top + 10.dp()
                    paint.color = if (viewType > 1) "#313549".color() else "#F2F2F2".color()
                    // Radius 10dp minus half the 4dp stroke is 8dp, putting the stroke's outer
                    // edge at exactly 10dp from the centre.
                    c.drawCircle(30.dp().toFloat(), top.toFloat(), (10.dp() - paint.strokeWidth / 2), paint)
                }
            }
        }
    }
}
