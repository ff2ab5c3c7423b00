/*
 * Shows the user's study history as a grouped list with "today", "yesterday" and "more" sections,
 * each row linking to its module. The fragment fetches the history every time it resumes and hands
 * the result to HistoryAdapter, which shows an empty view when no section has items. Groups are
 * compacted: only non-empty sections get a group, in a fixed order. So getGroupCount,
 * getChildrenCount, getTitles and getHistories must all apply the same section order.
 * DividerItemDecoration adds transparent spacing around headers and children, and
 * HistoryTagAdapter renders each row's horizontal tag strip.
 */
package com.soldedor.study.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedLinearItemDecoration
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.mystudy.R
import com.soldedor.sac.mystudy.databinding.FragmentMyStudyHistoryBinding
import com.soldedor.sac.mystudy.databinding.ItemMyHistoryTagBinding
import com.soldedor.sac.mystudy.databinding.ItemMyModuleEmptyBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.study.entry.MyHistory
import com.soldedor.study.entry.MyHistoryItem
import com.soldedor.study.request.ApiService

import kotlinx.coroutines.launch

/**
 * Both lateinit fields are assigned in onCreateView and onViewCreated, so requestHistory must not
 * run before the view exists; onResume comes after both.
 */
class StudyHistoryFragment : BaseFragment() {
    private lateinit var binding: FragmentMyStudyHistoryBinding
    private lateinit var historyAdapter: HistoryAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyStudyHistoryBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        historyAdapter = HistoryAdapter(requireContext())
        // The decoration reads group and child positions from this same adapter instance, so the
        // two must stay paired.
        binding.recyclerView.addItemDecoration(DividerItemDecoration(historyAdapter))
        binding.recyclerView.adapter = historyAdapter
    }

    override fun onResume() {
        super.onResume()
        // Refetching on every resume refreshes the list after the user returns from a module page
        // opened by a child click.
        requestHistory()
    }

    /**
     * Wires success, empty and fail handlers into a request builder, ties the builder to a state
     * live data, then runs the request in a coroutine and stores its result in that live data.
     */
    private fun requestHistory() {
        val scope = viewModelScope
        scope.viewModel
        val data = StateLiveData<MyHistory>()
        val builder = RequestListenerBuilder<MyHistory>()
        builder.apply {
            async {
                ApiService.get().getMyHistory()
            }
            // Only the success path binds real data.
            success {
                bindView(it)
            }
            // An empty response and a failure both bind null, which setHistory turns into the
            // empty view.
            empty {
                bindView(null)
            }
            // The error code and message are not shown; a failed request looks the same as having
            // no history.
            fail { code, message ->
                bindView(null)
            }
        }
        // The builder's handlers are tied to the live data here, so the value set inside the
        // coroutine below reaches success, empty or fail.
        data.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        // The response is produced by the builder's async block and delivered through the state live data
        scope.launch {
            // The coroutine's own scope is passed to the builder's async block, which takes a
            // scope as its receiver argument.
            val launchScope = this
            data.value = repository.executeHttp { builder.mAsync.invoke(launchScope) }
        }
    }

    private fun bindView(history: MyHistory?) {
        historyAdapter.setHistory(history)
    }

    /**
     * Maps the three nullable history lists onto groups, each with a header and one child per
     * history item and no footer.
     */
    class HistoryAdapter(context: Context):GroupedRecyclerViewAdapter(context){
        private var history: MyHistory? = null
        /**
         * A null history counts as all sections empty, because each safe call yields null and
         * isNullOrEmpty treats null as empty.
         */
        fun setHistory(history: MyHistory?) {
            this.history = history
            if (history?.today.isNullOrEmpty()
                && history?.more.isNullOrEmpty()
                && history?.yesterday.isNullOrEmpty()){
                showEmptyView(true)
            }else{
                notifyDataChanged()
            }
        }

        /**
         * Counts only the non-empty sections, giving 0 to 3 groups, so group indices shift when a
         * section is missing.
         */
        override fun getGroupCount(): Int{
            var count = 0
            if (!history?.today.isNullOrEmpty()){
                count++
            }
            if (!history?.yesterday.isNullOrEmpty()){
                count++
            }
            if (!history?.more.isNullOrEmpty()){
                count++
            }
            return count
        }

        /**
         * Resolves a group index to a section the same way as getHistories. Example: today empty,
         * yesterday 3 items, more 5 items gives group 0 with 3 children and group 1 with 5
         * children.
         */
        override fun getChildrenCount(groupPosition: Int): Int {
            val historyToday = history?.today
            val historyYesterday = history?.yesterday
            val historyMore = history?.more
            val count = 0
            return when(groupPosition){
                0 ->{
                    when{
                        !historyToday.isNullOrEmpty() ->historyToday.size
                        !historyYesterday.isNullOrEmpty() ->historyYesterday.size
                        !historyMore.isNullOrEmpty()->historyMore.size
                        else -> count
                    }
                }
                1 ->{
                    when{
                        // Yesterday can be group 1 only when today took group 0; otherwise group 1
                        // must be "more".
                        !historyToday.isNullOrEmpty() && !historyYesterday.isNullOrEmpty() ->historyYesterday.size
                        !historyMore.isNullOrEmpty()->historyMore.size
                        else -> count
                    }
                }
                else ->{
                    when{
                        !historyMore.isNullOrEmpty()->historyMore.size
                        else -> count
                    }
                }
            }
        }

        override fun getHeaderLayout(viewType: Int): Int = R.layout.header_my_history

        override fun getChildLayout(viewType: Int): Int = R.layout.child_my_history

        override fun getFooterLayout(viewType: Int): Int = 0

        override fun hasHeader(groupPosition: Int): Boolean = true

        override fun hasFooter(groupPosition: Int): Boolean = false

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            val titles = getTitles(groupPosition)
            holder?.setText(R.id.group, titles)
        }

        /**
         * Chooses the header text with the same section order as getChildrenCount, so a header
         * always matches the items below it.
         */
        private fun getTitles(groupPosition: Int): String {
            val historyToday = history?.today
            val historyYesterday = history?.yesterday
            val historyMore = history?.more
            val default = ""
            val today = "今天"
            val yesterday = "昨天"
            val more = "更多"
            return when(groupPosition){
                0 ->{
                    when{
                        !historyToday.isNullOrEmpty() ->today
                        !historyYesterday.isNullOrEmpty() ->yesterday
                        !historyMore.isNullOrEmpty()->more
                        else -> default
                    }
                }
                1 ->{
                    when{
                        !historyToday.isNullOrEmpty() && !historyYesterday.isNullOrEmpty() ->yesterday
                        !historyMore.isNullOrEmpty()->more
                        else -> default
                    }
                }
                else ->{
                    when{
                        !historyMore.isNullOrEmpty()->more
                        else -> default
                    }
                }
            }
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        }

        /**
         * Looks up the section list for this group again on every bind, so each bind reads
         * whatever history setHistory last stored.
         */
        override fun onBindChildViewHolder(
            holder: BaseViewHolder?,
            groupPosition: Int,
            childPosition: Int,
        ) {
            val historyChildren = getHistories(groupPosition,history)
            historyChildren?.let {
                if (it.isEmpty())return
                val item = it[childPosition]
                holder?.get<View>(R.id.container)?.run {
                    // Row holders are recycled, so the rounded white card background with a grey
                    // border is created only the first time a holder is bound.
                    if (background == null)background =ShapeUtils.createShape("#FFFFFF", floatArrayOf(8f, 8f, 8f, 8f),0.5f.dp,"#FFE5E5E5")
                }
                holder?.setText(R.id.nodeName, item.node_name)
                holder?.setText(R.id.time, item.day)
                holder?.setText(R.id.moduleName, item.module_name)
                holder?.get<RecyclerView>(R.id.rvTag)?.run {
                    // The nested tag list is set up once per recycled holder; later binds only
                    // submit the new item's com_name list to the existing HistoryTagAdapter.
                    if (layoutManager==null){
                        layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
                        addItemDecoration(MarginItemDecoration(12))
                        adapter = HistoryTagAdapter()
                    }
                    (adapter as? HistoryTagAdapter)?.submitList(item.com_name)
                }
            }
        }

        /**
         * Returns the list behind a group index, or null when no section fits. Example: today 2
         * items, yesterday empty, more 4 items gives today for 0 and "more" for 1.
         */
        private fun getHistories(
            groupPosition: Int,
            history: MyHistory?,
        ): List<MyHistoryItem>? {
            val historyToday = history?.today
            val historyYesterday = history?.yesterday
            val historyMore = history?.more
            return when(groupPosition){
                0 ->{
                    when{
                        !historyToday.isNullOrEmpty() ->historyToday
                        !historyYesterday.isNullOrEmpty() ->historyYesterday
                        !historyMore.isNullOrEmpty()->historyMore
                        else -> null
                    }
                }
                1 ->{
                    when{
                        !historyToday.isNullOrEmpty() && !historyYesterday.isNullOrEmpty() ->historyYesterday
                        !historyMore.isNullOrEmpty()->historyMore
                        else -> null
                    }
                }
                else ->{
                    when{
                        !historyMore.isNullOrEmpty()->historyMore
                        else -> null
                    }
                }
            }
        }

        override fun getEmptyView(parent: ViewGroup?): View {
            val emptyBinding = ItemMyModuleEmptyBinding.inflate(LayoutInflater.from(mContext), parent, false)
            (emptyBinding.root.layoutParams as ViewGroup.MarginLayoutParams).run {
                // Pushes the empty-state content 138 dp down from the top of the list.
                topMargin = 138.dp
            }
            emptyBinding.emptyIcon.setImageResource(R.mipmap.ic_my_study_empty)
            // The button posts a "goModule" message through EventBusUtils and does no navigation
            // itself.
            emptyBinding.goMain.setOnClickListener2 {
                EventBusUtils.sendMessage(this,"goModule") {}
            }
            return emptyBinding.root
        }

        /**
         * The click listener is registered once when the adapter is built and resolves the clicked
         * group through getHistories at click time.
         */
        init {
            setOnChildClickListener { adapter, holder, groupPosition, childPosition ->
                val historyChildren = getHistories(groupPosition,history)
                if (!historyChildren.isNullOrEmpty()){
                    // childPosition indexes into the section list for this group, which is the
                    // same list used for the child count.
                    val item = historyChildren[childPosition]
                    // Opens the "/module/main" route and passes the clicked item's module_id as an
                    // int extra.
                    ARouter.getInstance().build("/module/main").withInt("module_id", item.module_id).navigation()
                }
            }
        }
    }

    /**
     * Every divider is a transparent ColorDrawable, so the decoration only adds spacing and draws
     * no visible lines.
     */
    class DividerItemDecoration(adapter: HistoryAdapter) :AbsGroupedLinearItemDecoration(adapter){
        override fun getHeaderDividerSize(groupPosition: Int): Int = 8.dp

        override fun getHeaderDivider(groupPosition: Int): Drawable =ColorDrawable(Color.TRANSPARENT)

        override fun getFooterDividerSize(groupPosition: Int): Int =6.dp

        override fun getFooterDivider(groupPosition: Int): Drawable =ColorDrawable(Color.TRANSPARENT)

        /**
         * The same 14 dp gap is used for every child, whatever its group or position.
         */
        override fun getChildDividerSize(groupPosition: Int, childPosition: Int): Int =14.dp

        override fun getChildDivider(groupPosition: Int, childPosition: Int): Drawable = ColorDrawable(Color.TRANSPARENT)

    }

    /**
     * Binds a list of tag strings, one text view per tag, with the root of each item binding used
     * as the text view.
     */
    class HistoryTagAdapter: BaseQuickAdapter<String, com.soldedor.sac.view.BaseViewHolder<ItemMyHistoryTagBinding>>() {
        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): com.soldedor.sac.view.BaseViewHolder<ItemMyHistoryTagBinding> {
            val binding = ItemMyHistoryTagBinding.inflate(LayoutInflater.from(context), parent, false)
            // Each tag gets its grey stroke background when its holder is created, not on every
            // bind.
            binding.root.background =ShapeUtils.createStrokeShape("#FF818285",2)
            return com.soldedor.sac.view.BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: com.soldedor.sac.view.BaseViewHolder<ItemMyHistoryTagBinding>,
            position: Int,
            item: String?,
        ) {
            // Reads the tag with getItem(position) and falls back to an empty string when it is
            // null, so a missing tag clears the recycled text.
            holder.binding.root.text = getItem(position)?:""
        }
    }

    /**
     * Builds the fragment with no arguments; it needs no extras because it loads everything in
     * onResume.
     */
    companion object {
        fun newInstance() =
            StudyHistoryFragment()
    }
}
