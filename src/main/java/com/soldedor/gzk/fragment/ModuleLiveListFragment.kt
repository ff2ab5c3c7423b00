/*
 * Shows a list of live tasks taken from a LiveTaskInfo stored in the fragment arguments.
 * newInstance must be used to create the fragment; without arguments, onViewCreated returns early
 * and no adapter is set. Type 0 selects week_lives with red styling, and any other type selects
 * playback_lives with grey styling and a visible mask. Each row's status and time label come from
 * comparing the server-provided now_time with the item's start and end times. Tapping a row posts
 * an EventBusUtils message carrying that time and the tapped item.
 */
package com.soldedor.gzk.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.LiveTaskInfo
import com.soldedor.gzk.bean.LiveTaskItem
import com.soldedor.image.loadImage
import com.soldedor.sac.color
import com.soldedor.sac.date
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.FragmentModuleLiveListBinding
import com.soldedor.sac.module.databinding.ItemLiveTaskBinding
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration

class ModuleLiveListFragment : BaseFragment() {

    companion object {

        fun newInstance(type: Int, data: LiveTaskInfo): ModuleLiveListFragment {
            val bundle = Bundle()
            bundle.putParcelable("data", data)
            bundle.putInt("type", type)
            val fragment = ModuleLiveListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentModuleLiveListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentModuleLiveListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = arguments?.getParcelable<LiveTaskInfo>("data") ?: return
        val type = arguments?.getInt("type") ?: 0
        // now_time is passed down as the single reference time for every row, so statuses do not
        // follow the device clock.
        bindLiveTasks(type, if (type == 0) info.week_lives else info.playback_lives, info.now_time)
    }

    private fun bindLiveTasks(type: Int, lives: List<LiveTaskItem>, curTime: Long) {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(DividerItemDecoration(color("#E5E5E5"), dp(0.5f), false))
        // The lambda's curTime parameter shadows the outer one but receives the same adapter
        // value; the Boolean argument is ignored here.
        binding.recyclerView.adapter = LiveTaskAdapter(type, curTime, lives) { curTime, live, _ ->
            EventBusUtils.sendMessage(
                ModuleLiveListFragment::class.java.simpleName, "on_click_live_task"
            ) {
                putLong("curTime", curTime)
                data.putParcelable("data", live)
            }
        }
    }

    private class LiveTaskAdapter(
        val type: Int,
        val curTime: Long,
        lives: List<LiveTaskItem>,
        val callback: (Long, LiveTaskItem, Boolean) -> Unit,
    ) :
        BaseQuickAdapter<LiveTaskItem, BaseViewHolder<ItemLiveTaskBinding>>(lives) {

        init {
            // The position is resolved through getItem, and a null result drops the click instead
            // of invoking the callback.
            setOnItemClickListener { _, _, i ->
                val item = getItem(i) ?: return@setOnItemClickListener
                callback(curTime, item, false)
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemLiveTaskBinding>, position: Int, item: LiveTaskItem?
        ) {
            val binding = holder.binding
            item ?: return

            binding.icon.loadImage(item.cover, 6)
            // Exactly one of the two tags is shown. is_vip 0 shows the free tag, and any other
            // value, including negatives, shows the vip tag.
            binding.freeTag.visibility = if (item.is_vip == 0) View.VISIBLE else View.GONE
            binding.vipTag.visibility = if (item.is_vip != 0) View.VISIBLE else View.GONE
            binding.playBtn.visibility = if (item.vid.isEmpty()) View.GONE else View.VISIBLE

            if (item.title.isNullOrEmpty()) {
                binding.serials.visibility = View.GONE
            } else {
                binding.serials.visibility = View.VISIBLE
                binding.serials.text = item.title
            }
            binding.name.text = item.qtype ?: ""
            val day = item.start_time.date("M月d日")
            val time = "${item.start_time.date("H:mm")}-${item.end_time.date("H:mm")}"
            // Both ends of the range are inclusive. With start 1000 and end 2000, curTime 999
            // gives the first label, 1000 through 2000 give the second, and 2001 gives the third.
            binding.liveStatus.text = if (curTime < item.start_time) {
                "待开始"
            } else if (curTime in item.start_time..item.end_time) {
                "直播中"
            } else {
                "已结束"
            }
            // Only a curTime strictly after end_time drops the hour range. At curTime equal to
            // end_time the row still shows the day plus the range, matching the inclusive live
            // check above.
            binding.liveTime.text = if (curTime > item.end_time) {
                day
            } else {
                "$day  |  $time"
            }
        }

        /**
         * Styling that depends only on the adapter's fixed type is applied once here per holder,
         * so onBindViewHolder only has to set per-item content.
         */
        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemLiveTaskBinding> {
            val binding = ItemLiveTaskBinding.inflate(LayoutInflater.from(context), parent, false)

            binding.freeTag.background =
                ShapeUtils.createFillShape("#000000", floatArrayOf(6f, 0f, 6f, 0f))
            binding.serials.background =
                ShapeUtils.createFillShape("#F5F5F5", 2)
            binding.timeContainer.background =
                ShapeUtils.createStrokeShape(if (type == 0) "#FF3333" else "#999999", 2)
            binding.liveStatus.background =
                ShapeUtils.createFillShape(if (type == 0) "#FF3333" else "#999999", 2)

            binding.maskContainer.visibility = if (type == 0) View.GONE else View.VISIBLE
            binding.maskView.background = ShapeUtils.createFillShape("#7F000000", 6)
            binding.liveTime.setTextColor(color(if (type == 0) "#FF3333" else "#999999"))
            return BaseViewHolder(binding)
        }
    }
}
