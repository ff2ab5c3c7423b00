/*
 * Shows a paged list of audio items and keeps each row's play state in step with a player service.
 * Once the service obtained through the router reports a connection, the fragment asks for the
 * full list. Replies come back as messages to onMessage, which sends list pages to bindAudios or
 * onLoadMore and per-audio playback updates to VoiceAdapter, which finds the row by id and redraws
 * it. Row taps pass the service's permission check before play, pause or read requests go out as
 * static FmService calls. Each page's "more" flag drives the trailing load-more footer, and an
 * empty page shows the empty-state view.
 */
package com.soldedor.fm.fragment

import android.app.Service
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.soldedor.fm.activity.FmMainActivity
import com.soldedor.fm.service.FmService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.adapter.LoadMoreAdapter
import com.soldedor.sac.color
import com.soldedor.sac.convertToHour3
import com.soldedor.sac.beautiful
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.R
import com.soldedor.sac.fm.databinding.EmptyFmAudiosBinding
import com.soldedor.sac.fm.databinding.FragmentFmAudiosBinding
import com.soldedor.sac.fm.databinding.ItemFmAudioBinding
import com.soldedor.sac.router.FmService as FmRouterService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration

class FmCSAudiosFragment : BaseFragment(), FmRouterService.ServiceUser {

    companion object {
        fun newInstance() = FmCSAudiosFragment().apply {
            arguments = Bundle()
        }
    }

    private lateinit var binding: FragmentFmAudiosBinding
    private lateinit var adapter: VoiceAdapter
    private lateinit var adapterHelper: QuickAdapterHelper
    /**
     * Stays null until onServiceConnected. Every use is null-safe, so a tap before connection
     * makes checkPermission yield null, login becomes false and the click is dropped.
     */
    private var fmService: FmService? = null
    private lateinit var emptyBinding: EmptyFmAudiosBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFmAudiosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                "#F7F7F7".color(),
                1.dp(),
                false
            )
        )
        // VoiceAdapter calls these method references with the item at the clicked position.
        adapter = VoiceAdapter(this::onClickItem, this::onClickToggle)
        // Inflated without a parent, so layout params are set by hand (full width, wrapped
        // height). It only appears once bindAudios enables the state view for an empty list.
        emptyBinding = EmptyFmAudiosBinding.inflate(layoutInflater).also {
            it.root.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
        adapter.stateView = emptyBinding.root
        val loadMoreAdapter = LoadMoreAdapter()
        loadMoreAdapter.setOnLoadMoreListener(object :
            TrailingLoadStateAdapter.OnTrailingListener {
            // The normal scroll-triggered load passes false and the retry path passes true. Either
            // reply arrives as RESPONSE_CS_LOAD_MORE and is handled by onLoadMore.
            override fun onLoad() {
                FmService.loadCSMore(false)
            }

            override fun onFailRetry() {
                FmService.loadCSMore(true)
            }
        })
        // The helper wraps the adapter with the trailing footer. The RecyclerView must receive
        // adapterHelper.adapter, not adapter, or the footer never appears.
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadMoreAdapter)
            .build()
        // Registration with the router service comes after adapterHelper is built.
        // onServiceConnected writes to adapterHelper, so this order keeps that lateinit
        // initialised even if the callback fires at once.
        binding.recyclerView.adapter = adapterHelper.adapter
        (ARouter.getInstance().build("/fm/service").navigation() as? FmRouterService)?.registerServiceUser(
            this
        )
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Each playback code asserts its "audio" payload with !!, so such a message without that
        // object throws.
        when (message.code) {

            "RESPONSE_FM_PLAY" -> {
                playAudio(message.getObject("audio")!!)
            }

            "RESPONSE_FM_PAUSE" -> {
                pauseAudio(message.getObject("audio")!!)
            }

            "RESPONSE_FM_FINISH_RATE" -> {
                setFinishRate(message.getObject("audio")!!)
            }

            "RESPONSE_FM_PLAY_INFO" -> {
                playInfo(message.getObject("audio")!!)
            }

            "RESPONSE_ALL_CS_LIST" -> {
                // A full-list reply replaces all items, while a load-more reply appends.
                bindAudios(
                    message.getList("audios"),
                    message.getBoolean("more")
                )
            }

            "RESPONSE_CS_LOAD_MORE" -> {
                onLoadMore(message.getList("audios"), message.getBoolean("more"))
            }
        }
    }

    /**
     * An empty or null page adds no items; only the trailing load state is updated.
     */
    private fun onLoadMore(list: List<Audio>?, more: Boolean) {
        if (!list.isNullOrEmpty()) {
            // If nothing has been bound yet, for example after an empty full list, submitList is
            // used instead of addAll.
            if (adapter.items.isEmpty()) {
                adapter.submitList(list)
            } else {
                adapter.addAll(list)
            }
        }
        // NotLoading(!more) means more = false gives NotLoading(true), which marks the end so the
        // footer stops calling onLoad.
        adapterHelper.trailingLoadState = LoadState.NotLoading(!more)
    }

    private fun bindAudios(list: List<Audio>?, more: Boolean) {
        // An empty list gets None so no footer sits under the empty view. For example, 20 items
        // with more = true give NotLoading(false), which lets the footer trigger the next load.
        adapterHelper.trailingLoadState = if (list.isNullOrEmpty()) {
            LoadState.None
        } else {
            LoadState.NotLoading(!more)
        }
        adapter.submitList(list)
        if (!list.isNullOrEmpty()) {
            // Scrolls to the row flagged current. If none is flagged, the list keeps its position.
            val position = list.indexOfFirst { it.isCurrent }
            if (position == -1) {
                return
            }
            binding.recyclerView.scrollToPosition(position)
        } else {
            emptyBinding.desc.text = "没有找到“${fmService?.getCateName(1)}”相关的内容"
            // The state view is only enabled here, so it first shows after an empty list has been
            // bound.
            adapter.isStateViewEnable = true
        }
    }

    /**
     * curPlayType is set before the permission check. checkPermission gets whether the item needs
     * VIP (is_vip and not now free) and a lambda that repeats this same click. Only a true result
     * continues.
     */
    internal fun onClickItem(audio: Audio) {
        fmService?.curPlayType = 2
        val login = fmService?.checkPermission(audio.is_vip && !audio.is_now_free) {
            onClickItem(audio)
        } == true
        if (!login) {
            return
        }
        // Inside FmMainActivity a single read-with-play call is made. Elsewhere a row that is
        // already playing gets no second play request, and FM_CLICK_AUDIO_ITEM is broadcast with
        // the audio either way.
        if (activity is FmMainActivity) {
            log("FmService.readNewsWithPlay")
            FmService.readNewsWithPlay(audio.id)
        } else {
            if (!audio.isPlay) {
                FmService.play(audio.id)
            }
            EventBusUtils.sendMessage("", "FM_CLICK_AUDIO_ITEM") {
                putObject("audio", audio)
            }
        }
    }

    internal fun onClickToggle(audio: Audio) {
        fmService?.curPlayType = 2
        val login = fmService?.checkPermission(audio.is_vip && !audio.is_now_free) {
            onClickToggle(audio)
        } == true
        if (!login) {
            return
        }
        // The choice uses the row's isPlay flag as last written by the adapter's update methods.
        if (audio.isPlay) {
            FmService.pause(audio.id)
        } else {
            FmService.play(audio.id)
        }
    }

    private fun playInfo(audio: Audio) {
        adapter.playInfo(audio)
    }

    private fun playAudio(audio: Audio) {
        adapter.playAudio(audio)
    }

    private fun pauseAudio(audio: Audio) {
        adapter.pauseAudio(audio)
    }

    private fun setFinishRate(audio: Audio) {
        adapter.setFinishRate(audio)
    }

    override fun onDestroy() {
        super.onDestroy()
        (ARouter.getInstance().build("/fm/service").navigation() as? FmRouterService)?.unregisterServiceUser(
            this
        )
    }

    /**
     * Clears the footer state, then requests the full list. The reply arrives as
     * RESPONSE_ALL_CS_LIST.
     */
    override fun onServiceConnected(service: Service) {
        fmService = service as FmService
        adapterHelper.trailingLoadState = LoadState.None
        FmService.getAllCSList()
    }

    override fun onServiceDisconnected() {
    }

    /**
     * Rows are matched to incoming updates by id, mutated in place, and redrawn with
     * notifyItemChanged rather than resubmitting the list.
     */
    class VoiceAdapter(
        onClickItem: (Audio) -> Unit,
        toggleCallback: (Audio) -> Unit
    ) :
        BaseQuickAdapter<Audio, BaseViewHolder<ItemFmAudioBinding>>() {

        init {
            // The position indexes this adapter's items, so the footer added by the helper does
            // not shift it.
            setOnItemClickListener { _, _, position ->
                onClickItem(items[position])
            }
            addOnItemChildClickListener(R.id.audioBtn) { _, _, position ->
                toggleCallback(items[position])
            }
        }

        /**
         * isPlay is forced to true whatever the incoming value is. playAudio copies it instead,
         * and pauseAudio forces it to false. An id not in the list is ignored.
         */
        fun playInfo(audio: Audio) {
            val index = items.indexOfFirst { it.id == audio.id }
            if (index == -1) return
            items[index].isPlay = true
            items[index].isCurrent = audio.isCurrent
            notifyItemChanged(index)
        }

        fun playAudio(audio: Audio) {
            val index = items.indexOfFirst { it.id == audio.id }
            if (index == -1) return
            items[index].isPlay = audio.isPlay
            items[index].isCurrent = audio.isCurrent
            notifyItemChanged(index)
        }

        fun pauseAudio(audio: Audio) {
            val index = items.indexOfFirst { it.id == audio.id }
            if (index == -1) return
            items[index].isPlay = false
            items[index].isCurrent = audio.isCurrent
            notifyItemChanged(index)
        }

        /**
         * Only finish_percent is copied, so play flags on the row stay as they were.
         */
        fun setFinishRate(audio: Audio) {
            val index = items.indexOfFirst { it.id == audio.id }
            if (index == -1) return
            items[index].finish_percent = audio.finish_percent
            notifyItemChanged(index)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemFmAudioBinding>,
            position: Int,
            item: Audio?
        ) {
            if (item == null) return
            val binding = holder.binding
            // For example, is_vip = true with is_now_free = false shows vipTag and hides freeTag.
            // is_vip = true with is_now_free = true shows freeTag.
            val noTag = !item.is_now_free && item.is_vip
            binding.freeTag.visibility = if (noTag) View.GONE else View.VISIBLE
            binding.vipTag.visibility = if (noTag) View.VISIBLE else View.GONE
            binding.title.text = item.title
            binding.title.setTextColor(if (item.isCurrent) "#FF3333".color() else "#333333".color())
            binding.playLottie.visibility = if (item.isCurrent) View.VISIBLE else View.GONE
            // isPlay wins over isCurrent, so a current row that is playing shows the pause icon. A
            // current row that is not playing gets the read variant, and any other row gets the
            // plain play icon.
            binding.audioBtn.setImageResource(
                if (item.isPlay) {
                    R.mipmap.ic_fm_main_pause_btn
                } else if (item.isCurrent) {
                    R.mipmap.ic_fm_main_play_read_btn
                } else {
                    R.mipmap.ic_fm_main_play_btn
                }
            )
            binding.updateTime.text = "更新时间：${item.publish_at}"
            binding.duration.text = item.duration.convertToHour3()
            // Progress is hidden on the current row. Exact float checks decide the text: 0 gives
            // an empty label, exactly 100 gives the completed label, and any other value such as
            // 99.9 shows the listened percentage formatted by beautiful.
            binding.progress.visibility = if (item.isCurrent) View.GONE else View.VISIBLE
            binding.progress.text =
                if (item.finish_percent == 0f) {
                    ""
                } else if (item.finish_percent == 100f) {
                    "已完成"
                } else {
                    "已听${item.finish_percent.beautiful()}%"
                }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemFmAudioBinding> {
            val binding = ItemFmAudioBinding.inflate(LayoutInflater.from(context), parent, false)
            // These backgrounds are the same for every row, so they are built once per holder here
            // instead of on each bind.
            binding.vipTag.background = ShapeUtils.createFillShape("#FFF1D0", 2)
            binding.freeTag.background = ShapeUtils.createStrokeShape("#FF3333", 2)
            return BaseViewHolder(binding)
        }
    }
}
