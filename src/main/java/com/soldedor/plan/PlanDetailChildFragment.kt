/*
 * Shows one plan package's tasks in a RecyclerView, either today's jobs or a past set picked by
 * resource type. onViewCreated reads the arguments set by newInstance and builds the adapter, and
 * each onResume refetches through getData. getData's success callback passes the server time and
 * the chosen list to bindTask. bindTask appends a footer item, works out each live item's status
 * from that server time, and submits the list to TodayTaskAdapter. The adapter maps each item to
 * one of seven view types, each drawn by its own listener class.
 */
package com.soldedor.plan

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.plan.adapter.BaseDifferMultiItemAdapter
import com.soldedor.plan.entry.PlanTodayTask
import com.soldedor.plan.entry.PlanTodayTasks
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.dp
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.plan.R
import com.soldedor.sac.plan.databinding.FragmentPlanDetailChildBinding
import com.soldedor.sac.plan.databinding.ItemPlanTaskFooterBinding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask1Binding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask2Binding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask3Binding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask4Binding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask5Binding
import com.soldedor.sac.plan.databinding.ItemPlanTodayTask6Binding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch

class PlanDetailChildFragment : BaseFragment() {

    companion object {
        /**
         * Stores both values in the arguments Bundle rather than in fields, so they are read back
         * in onViewCreated under the same keys, "packageId" and "resource_type".
         */
        fun newInstance(packageId: Int, resourceType: Int): PlanDetailChildFragment {
            val bundle = Bundle().also {
                it.putInt("packageId", packageId)
                it.putInt("resource_type", resourceType)
            }
            return PlanDetailChildFragment().also {
                it.arguments = bundle
            }
        }
    }

    /**
     * Assigned in onViewCreated. getData and bindTask run from onResume, which follows view
     * creation, so they find it already set.
     */
    private lateinit var taskAdapter: TodayTaskAdapter
    /**
     * Stays 0 until onViewCreated copies it from the arguments. It is also passed to the footer
     * for its navigation.
     */
    var packageId = 0
    /**
     * 1000 and 1001 select today's jobs and pick which sublist to show. Any other value is sent
     * as-is to the past-job request.
     */
    var resourceType = 0
    private lateinit var binding: FragmentPlanDetailChildBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPlanDetailChildBinding.inflate(inflater, container, false)
        // The RecyclerView from the binding is the view returned to the framework. It is also the
        // view that onViewCreated configures.
        return binding.recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing Bundle or a missing key both fall back to 0.
        packageId = arguments?.getInt("packageId", 0) ?: 0
        resourceType = arguments?.getInt("resource_type", 0) ?: 0
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                12,
                Rect(0, 6, 0, 20)
            )
        )
        // The adapter gets the activity because its item listeners need it for dialogs and scheme
        // jumps. The empty-state layout is registered here but only shown when bindTask enables
        // it.
        taskAdapter = TodayTaskAdapter(requireActivity(), packageId).apply {
            setStateViewLayout(requireContext(), R.layout.item_plan_today_task_empty)
        }
        binding.recyclerView.adapter = taskAdapter
    }

    override fun onResume() {
        super.onResume()
        // Fetching in onResume rather than onViewCreated reloads the list each time the fragment
        // comes back to the foreground, so statuses and progress are recomputed against a fresh
        // server time.
        getData()
    }

    private fun getData() {
        // Fills in the request builder's async and success actions. It must run before the builder
        // is observed and before the coroutine invokes mAsync, or those actions would still be
        // empty.
        fun launchAsync(request: RequestListenerBuilder<PlanTodayTasks>) {
            request.async {
                // Both 1000 and 1001 use the same today endpoint. The type only matters later,
                // when the success block picks a sublist.
                if (resourceType == 1000 || resourceType == 1001) ApiService
                    .get()
                    .getTodayJob(packageId)
                else ApiService
                    .get()
                    .getPastJob(packageId, resourceType)
            }
            request.success {
                // For example, resourceType 1001 shows xx_jobs from the today response, and
                // resourceType 7 shows list from the past-job response.
                val list = when (resourceType) {
                    1000 -> it.bx_jobs
                    1001 -> it.xx_jobs
                    else -> it.list
                }
                // The list is copied to a mutable one because bindTask appends a footer item to
                // it.
                bindTask(it.cur_time, list.toMutableList())
            }
        }

        val scope = viewModelScope
        scope.viewModel
        val stateLiveData = StateLiveData<PlanTodayTasks>()
        val listener = RequestListenerBuilder<PlanTodayTasks>()
        launchAsync(listener)
        // Registers the listener's callbacks against the state LiveData, so setting its value
        // below triggers the success block on the owner's lifecycle.
        stateLiveData.observeState(scope.owner, listener, null)
        // The start action is fired by hand, because this code drives the request itself instead
        // of going through a library launcher.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // Runs the async block inside repository.executeHttp and posts the wrapped result to
            // the LiveData. The observer registered above then dispatches it to success.
            stateLiveData.value = repository.executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    private fun bindTask(cur_time: String, list: MutableList<PlanTodayTask>) {
        // Only a non-empty list gets the footer item, a default PlanTodayTask. onItemViewType maps
        // any item with an empty name to the footer type 7. An empty list stays empty, so the
        // state view can show instead.
        if (list.size > 0) list.add(PlanTodayTask())
        // Because the footer is only added to a non-empty list, size 0 here means the server
        // returned nothing.
        taskAdapter.isStateViewEnable = list.size == 0
        list.forEach {
            if (it.live != null) {
                // A negative result means the server time is before the given time. Example:
                // server time 10:00 with start at 11:00 gives -1, so the status is 2. With start
                // at 9:00 and end at 12:00 it gives 1. Once end has passed it gives 3.
                val stratCompare = TodayTaskAdapter.compareDates(cur_time, it.live.start_time)
                val endCompare = TodayTaskAdapter.compareDates(cur_time, it.live.end_time)
                // compareDates returns 0 when parsing fails, so unparsable times never count as
                // "before" and fall through toward status 3.
                it.live.liveStatus =
                    if (stratCompare < 0) 2// 未开始
                    else if (endCompare < 0) 1// 直播中
                    else 3// 已结束
            }
        }
        // liveStatus is set on the item objects before submission, so the adapter's view-type
        // mapping reads the computed value.
        taskAdapter.submitList(list)
    }

    /**
     * The diff callback lets submitList update only the changed rows between refreshes, instead of
     * rebinding the whole list.
     */
    private class TodayTaskAdapter(activity: Activity, packageId: Int) :
        BaseDifferMultiItemAdapter<PlanTodayTask>(PlanTodayTask.DiffCallback()) {

        init {
            // 1 living, 2 live not started, 3 live finished, 4 task not started,
            // 5 task in progress, 6 task finished, 7 footer
            onItemViewType { position, list ->
                val data = list[position]
                // The order of checks matters. The empty-name footer check comes first, so the
                // footer is never treated as a live or ordinary task.
                when {
                    data.name.isEmpty() -> 7
                    data.live != null ->
                        when (data.live.liveStatus) {
                            // A finished live is shown by completion instead of as a live card.
                            // Example: complete_rate 40 gives type 5, 100 gives type 6, and 0
                            // keeps the finished-live type 3.
                            3 -> {
                                    if (data.complete_rate == 0f) 3
                                    else if (data.complete_rate < 100f) 5
                                    else 6
                            }

                            else -> data.live.liveStatus
                        }

                    else ->{//非直播
                            // complete_rate is a percentage compared against 0 and 100. Any value
                            // from 100 upward counts as finished.
                            if (data.complete_rate == 0f) 4//任务未开始
                            else if (data.complete_rate < 100f) 5
                            else 6
                    }
                }
            }
            // Each number passed to addItemType must match a value returned by onItemViewType. A
            // type with no registered listener would have nothing to draw it.
            addItemType(
                itemType = 1,
                LivingAdapter(activity)
            )
            addItemType(
                itemType = 2,
                LiveUnStartAdapter(activity)
            )
            addItemType(
                itemType = 3,
                LiveFinishAdapter(activity)
            )
            addItemType(
                itemType = 4,
                TaskUnStartAdapter(activity)
            )
            addItemType(
                itemType = 5,
                TaskingAdapter(activity)
            )
            addItemType(
                itemType = 6,
                TaskFinishAdapter(activity)
            )
            addItemType(
                itemType = 7,
                TodayTaskFooter(packageId)
            )
        }

        companion object {
            /**
             * Hides the label for a null or empty tag. Otherwise it shows the text and colours
             * both the text and its stroke border: red when the tag equals the literal checked in
             * isRequired, gray for any other tag.
             */
            fun setTag(textView: TextView, tag: String?) {
                if (tag.isNullOrEmpty()) textView.isVisible = false
                else {
                    textView.isVisible = true
                    textView.text = tag
                    val isRequired = TextUtils.equals("必学", tag)
                    textView.setTextColor(if (isRequired) color("#FF3333") else color("#666666"))
                    textView.background =
                        ShapeUtils.createStrokeShape(if (isRequired) color("#FF3333") else color("#666666"), 2)
                }
            }


            /**
             * Reformats a full "yyyy-MM-dd HH:mm:ss" range into a short label. The start gets
             * month, day and time, and the end gets only the time. H is not zero-padded, so an end
             * of 09:05:00 gives "9:05". Returns an empty string when either value is null or fails
             * to parse.
             */
            fun getTime(start: String?, end: String?): String {
                if (start != null && end != null) {
                    try {
                        val inputFormat = SimpleDateFormat(
                            "yyyy-MM-dd HH:mm:ss",
                            Locale.getDefault()
                        )
                        val date1 = SimpleDateFormat(
                            "M月d日 H:mm",
                            Locale.getDefault()
                        ).format(inputFormat.parse(start)!!)
                        val date2 = SimpleDateFormat(
                            "H:mm",
                            Locale.getDefault()
                        ).format(inputFormat.parse(end)!!)
                        return "$date1-$date2"
                    } catch (e: Exception) {
                        println("日期解析错误: ${e.message}")
                    }
                }
                return ""
            }


            /**
             * Returns a negative number when the first time is earlier, a positive number when it
             * is later, and 0 when they are equal or when parsing fails. A new formatter is built
             * per call because SimpleDateFormat holds mutable parsing state.
             */
            fun compareDates(dateString1: String, dateString2: String): Int {
                val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                return try {
                    val date1 = format.parse(dateString1)
                    val date2 = format.parse(dateString2)
                    // The null check covers only date1. If date2 is null, compareTo throws, and
                    // the catch below turns that into 0.
                    if (date1 != null) {
                        date1.compareTo(date2)
                    } else 0
                } catch (e: Exception) {
                    println("日期解析错误: ${e.message}")
                    0
                }
            }

            /**
             * A null url shows a prompt dialog instead of navigating. Any non-null url, even an
             * empty one, is handed to the scheme service.
             */
            fun jump(url: String?, activity: Activity) {
                if (url == null) {
                    LivePromptDialog(activity, "模块建设中", "2月4号准时上线").show()
                    return
                }
                val schemeService =
                    ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService
                        ?: return
                schemeService.jump(activity, url)
            }
        }
    }

    /**
     * Draws item type 1, a live that is in progress. As in every listener below, fixed backgrounds
     * are built once in onCreate, and item data and the click target are set in onBind.
     */
    private class LivingAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask1Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask1Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            // The adapter passes a nullable item, so a missing item leaves the recycled view
            // unchanged.
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                TodayTaskAdapter.setTag(tag, item.learn_tag)
                // The click listener is set again on every bind, so a recycled row always opens
                // the url of the item it currently shows.
                root.setOnClickListener2 { TodayTaskAdapter.jump(item.url, activity) }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask1Binding> {
            return ItemPlanTodayTask1Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    // These backgrounds do not depend on the item, so they are built once per view
                    // holder rather than on every scroll.
                    root.background = ShapeUtils.createShape(
                        "#FFFBF9",
                        floatArrayOf(8f, 8f, 8f, 8f),
                        0.5f.dp,
                        "#FF3333"
                    )
                    livingTag.background =
                        ShapeUtils.createStrokeShape("#FF3333", 2)
                    enterBtn.background =
                        ShapeUtils.createFillShape("#FF3333", 16)
                }.let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 2, a live that has not started yet. It also shows the scheduled time range.
     */
    private class LiveUnStartAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask2Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask2Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                time.text = TodayTaskAdapter.getTime(item.live?.start_time, item.live?.end_time)
                TodayTaskAdapter.setTag(tag, item.learn_tag)
                // The enter button is shown only when the item has homework. Because it is set on
                // every bind, a recycled row does not keep a previous item's visibility.
                enterBtn.isVisible = item.has_homework
                root.setOnClickListener2 { TodayTaskAdapter.jump(item.url, activity) }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask2Binding> {
            return ItemPlanTodayTask2Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    root.background = ShapeUtils.createFillShape(
                        "#FFFFFF",
                        8
                    )
                    notStart.background = ShapeUtils.createFillShape(
                        "#626263",
                        2
                    )
                    enterBtn.background =
                        ShapeUtils.createStrokeShape("#FF3333", 1, 16)
                }
                .let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 3, a finished live with no progress recorded. A finished live with progress
     * is drawn by the task listeners instead.
     */
    private class LiveFinishAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask3Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask3Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                TodayTaskAdapter.setTag(tag, item.learn_tag)
                time.text = TodayTaskAdapter.getTime(item.live?.start_time, item.live?.end_time)
                root.setOnClickListener2 {
                    TodayTaskAdapter.jump(item.url, activity)
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask3Binding> {
            return ItemPlanTodayTask3Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    root.background = ShapeUtils.createFillShape(
                        "#FFFFFF",
                        8
                    )
                    notStart.background = ShapeUtils.createStrokeShape(
                        "#666666",
                        2
                    )
                    enterBtn.background = ShapeUtils.createStrokeShape("#444444", 1, 16)
                }
                .let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 4, a non-live task at 0 percent completion. The learn tag goes into the
     * needLearn view.
     */
    private class TaskUnStartAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask4Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask4Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                TodayTaskAdapter.setTag(needLearn, item.learn_tag)
                // Shows the predicted duration in minutes, e.g. predict_minute 15 ends the text
                // with "15min".
                time.text = "预计用时${item.predict_minute}min"
                root.setOnClickListener2 {
                    TodayTaskAdapter.jump(item.url, activity)
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask4Binding> {
            return ItemPlanTodayTask4Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    root.background = ShapeUtils.createFillShape(
                        "#FFFFFF",
                        8
                    )
                    time.background = ShapeUtils.createStrokeShape(
                        "#666666",
                        2
                    )
                    enterBtn.background = ShapeUtils.createStrokeShape("#444444", 1, 16)
                    needLearn.background = ShapeUtils.createStrokeShape(
                        "#FF3333",
                        2
                    )
                }.let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 5, an in-progress task. This includes finished lives whose completion is
     * between 0 and 100.
     */
    private class TaskingAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask5Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask5Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                // Resource types 1 and 5 show a percentage, and other types show completed over
                // total components. In both cases the bar follows complete_rate truncated to an
                // integer, e.g. 66.7 becomes 66.
                if (item.resource_type == 1 || item.resource_type == 5) {
                    progressView.setProgress(item.complete_rate.toInt())
                    progressText.text = "${item.complete_rate.toInt()}%"
                } else {
                    progressView.setProgress(item.complete_rate.toInt())
                    progressText.text = "${item.complete_num}/${item.component_num}"
                }
                root.setOnClickListener2 { TodayTaskAdapter.jump(item.url, activity) }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask5Binding> {
            return ItemPlanTodayTask5Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    root.background = ShapeUtils.createFillShape(
                        "#FFFFFF",
                        8
                    )
                    // The status text and colours are fixed for this type, so they are set once at
                    // creation.
                    status.text = "学习中"
                    status.setTextColor(color("#FF3333"))
                    status.background = ShapeUtils.createFillShape(
                        "#1AFF3333",
                        floatArrayOf(0f, 8f, 0f, 6f)
                    )

                }.let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 6, a task with completion of 100 or more.
     */
    private class TaskFinishAdapter(val activity: Activity) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTodayTask6Binding>> {
        override fun onBind(
            holder: BaseViewHolder<ItemPlanTodayTask6Binding>,
            position: Int,
            item: PlanTodayTask?
        ) {
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                title.text = item.name
                // Same split as the in-progress card: a fixed 100% for resource types 1 and 5, and
                // the component counts for other types.
                if (item.resource_type == 1 || item.resource_type == 5) {
                    progressText.text = "100%"
                } else {
                    progressText.text = "${item.complete_num}/${item.component_num}"
                }
                // The bar is pinned at 100 rather than read from complete_rate, so values above
                // 100 still draw a full bar.
                progressView.setProgress(100)
                root.setOnClickListener2 {
                    TodayTaskAdapter.jump(item.url, activity)
                }
            }
        }

        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTodayTask6Binding> {
            return ItemPlanTodayTask6Binding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    root.background = ShapeUtils.createFillShape(
                        "#FFFFFF",
                        8
                    )
                    status.text = "已完成"
                    status.setTextColor(color("#FFFFFF"))
                    status.background = ShapeUtils.createFillShape(
                        "#1CAA78",
                        floatArrayOf(0f, 8f, 0f, 6f)
                    )
                }.let { BaseViewHolder(it) }
        }
    }

    /**
     * Draws item type 7, the row appended by bindTask. Its only job is to open the package's full
     * detail page.
     */
    private class TodayTaskFooter(val packageId: Int) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<PlanTodayTask, BaseViewHolder<ItemPlanTaskFooterBinding>> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPlanTaskFooterBinding> {
            // Inside apply, `this` is the binding, so the listener is captured first to reach its
            // packageId.
            val footer = this
            return ItemPlanTaskFooterBinding
                .inflate(LayoutInflater.from(context), parent, false)
                .apply {
                    // The click is wired in onCreate because it depends only on packageId and not
                    // on any item. This is also why onBind below has nothing to do.
                    checkAll.setOnClickListener2 {
                        ARouter.getInstance().build("/plan/detail")
                            .withInt("package_id", footer.packageId)
                            .navigation()
                    }
                }
                .let { BaseViewHolder(it) }
        }

        override fun onBind(
            holder: BaseViewHolder<ItemPlanTaskFooterBinding>,
            position: Int,
            item: PlanTodayTask?
        ) {

        }
    }
}
