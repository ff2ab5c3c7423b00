/*
 * Shows a paged list of audio entries and mirrors the playback state that a bound FM service
 * reports. onViewCreated builds a RecyclerView whose adapter is wrapped with a trailing load-more
 * footer, then registers with the routed service. onServiceConnected stores the service and asks
 * for the full list. Replies arrive as Message codes in onMessage: the first page goes to
 * bindAudios, later pages go to onLoadMore, and play, pause and progress updates patch single rows
 * by id. Clicks must pass the service's permission check before they play, pause or open the
 * player page.
 */
package com.soldedor.fm.fragment

import android.app.Service
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.soldedor.fm.activity.FmMainActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.adapter.LoadMoreAdapter
import com.soldedor.sac.convertToHour3
import com.soldedor.sac.beautiful
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.fm.R
import com.soldedor.sac.fm.databinding.EmptyFmAudiosBinding
import com.soldedor.sac.fm.databinding.FragmentFmAudiosBinding
import com.soldedor.sac.fm.databinding.ItemFmAudioBinding
import com.soldedor.sac.router.FmService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration

class FmAudiosFragment : BaseFragment(), FmService.ServiceUser {

    private lateinit var binding: FragmentFmAudiosBinding

    private lateinit var adapter: VoiceAdapter

    /**
     * Stays null until onServiceConnected. Until then, every ?. call on it is skipped and the
     * click handlers return early.
     */
    private var fmService: com.soldedor.fm.service.FmService? = null

    private lateinit var adapterHelper: QuickAdapterHelper

    private lateinit var emptyBinding: EmptyFmAudiosBinding

    companion object {
        fun newInstance(): FmAudiosFragment {
            val args = Bundle()
            val fragment = FmAudiosFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFmAudiosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.recyclerView.addItemDecoration(DividerItemDecoration(color("#F7F7F7"), dp(1), false))

        // The adapter only forwards clicks, and these two handlers decide what a click does.
        adapter = VoiceAdapter(this::onClickItem, this::onClickToggle)

        emptyBinding = EmptyFmAudiosBinding.inflate(layoutInflater)
        emptyBinding.root.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT)

        // The empty view appears only after bindAudios sets isStateViewEnable for an empty list.
        adapter.stateView = emptyBinding.root

        val loadMoreAdapter = LoadMoreAdapter()

        loadMoreAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // Normal scroll-to-end request. The retry path passes true instead.
                com.soldedor.fm.service.FmService.loadMore(false)
            }

            override fun onFailRetry() {
                com.soldedor.fm.service.FmService.loadMore(true)
            }
        })

        adapterHelper = QuickAdapterHelper.Builder(adapter).setTrailingLoadStateAdapter(loadMoreAdapter).build()

        binding.recyclerView.adapter = adapterHelper.adapter

        (ARouter.getInstance().build("/fm/service").navigation() as? FmService)?.apply {
            // onServiceConnected writes adapterHelper.trailingLoadState, so registration has to
            // come after the helper is built.
            registerServiceUser(this@FmAudiosFragment)
        }
    }

    /**
     * The four single-audio codes use !!, so a message without an "audio" object throws. The list
     * codes accept a null list.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)

        when (message.code) {
            "RESPONSE_FM_PLAY" -> {
                val audio: Audio = message.getObject("audio")!!

                playAudio(audio)
            }

            "RESPONSE_FM_PLAY_INFO" -> {
                val audio: Audio = message.getObject("audio")!!

                playInfo(audio)
            }

            "RESPONSE_FM_PAUSE" -> {
                val audio: Audio = message.getObject("audio")!!

                pauseAudio(audio)
            }

            "RESPONSE_ALL_FM_LIST" -> {
                val audios: List<Audio>? = message.getList("audios")
                val hasMore = message.getBoolean("more")

                bindAudios(audios, hasMore)
            }

            "RESPONSE_FM_FINISH_RATE" -> {
                val audio: Audio = message.getObject("audio")!!

                setFinishRate(audio)
            }

            "RESPONSE_LOAD_MORE" -> {
                val audios: List<Audio>? = message.getList("audios")
                val hasMore = message.getBoolean("more")

                onLoadMore(audios, hasMore)
            }
        }
    }

    private fun onLoadMore(audios: List<Audio>?, hasMore: Boolean) {
        // A null or empty page leaves the list untouched and only updates the trailing load state.
        if (audios.isNullOrEmpty()) {
            // The argument to NotLoading is the end-of-list flag. For example, hasMore=false gives
            // NotLoading(true), and the footer then shows that the list has ended.
            adapterHelper.trailingLoadState = LoadState.NotLoading(!hasMore)
            return
        }

        // An empty adapter takes the page as its whole list, while a non-empty one appends it
        // after the existing rows.
        if (adapter.items.isEmpty()) {
            adapter.submitList(audios)
        } else {
            adapter.addAll(audios)
        }

        adapterHelper.trailingLoadState = LoadState.NotLoading(!hasMore)
    }

    private fun bindAudios(audios: List<Audio>?, hasMore: Boolean) {
        // None hides the footer entirely when there is nothing to page after.
        adapterHelper.trailingLoadState = if (audios.isNullOrEmpty()) {
            LoadState.None
        } else {
            LoadState.NotLoading(!hasMore)
        }

        adapter.submitList(audios)

        if (audios.isNullOrEmpty()) {
            emptyBinding.desc.text = "没有找到“${fmService?.getCateName(0)}”相关的内容"
            adapter.isStateViewEnable = true
            return
        }

        // Jumps to the first row flagged isCurrent. If the current audio sits at index 4, the call
        // is scrollToPosition(4). When no row is current, the view is not scrolled.
        val index = audios.withIndex().firstOrNull {
            it.value.isCurrent
        }?.index ?: return

        binding.recyclerView.scrollToPosition(index)
    }

    private fun onClickToggle(audio: Audio) {
        // curPlayType is set before the permission check, so it changes even when the check
        // refuses.
        fmService?.curPlayType = 1

        // Same VIP check as onClickItem; the callback re-runs this toggle.
        if (fmService?.checkPermission(audio.is_vip && !audio.is_now_free) { onClickToggle(audio) } != true) {
            return
        }

        if (audio.isPlay) {
            com.soldedor.fm.service.FmService.pause(audio.id)
        } else {
            com.soldedor.fm.service.FmService.play(audio.id)
        }
    }

    private fun onClickItem(audio: Audio) {
        fmService?.curPlayType = 1

        // The flag passed in is true only for a locked item, one with is_vip true and is_now_free
        // false. The lambda lets the service re-run this click once permission is granted. A null
        // result (no service) counts as refusal.
        if (fmService?.checkPermission(audio.is_vip && !audio.is_now_free) { onClickItem(audio) } != true) {
            return
        }

        (activity as? FmMainActivity)?.apply {
            // apply returns the activity, so the elvis branch below runs only when the host is not
            // an FmMainActivity. That branch is a lambda invoked at once by the trailing (). It
            // starts playback if the audio is not already playing and broadcasts the click.
            jumpPlayerPage(audio.id)
        } ?: {
            if (!audio.isPlay) {
                com.soldedor.fm.service.FmService.play(audio.id)
            }

            EventBusUtils.sendMessage("", "FM_CLICK_AUDIO_ITEM") {
                putObject("audio", audio)
            }
        }()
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

    class VoiceAdapter(onClickItem: (Audio) -> Unit, toggleCallback: (Audio) -> Unit) : BaseQuickAdapter<Audio, BaseViewHolder<ItemFmAudioBinding>>() {

        init {
            // position indexes this adapter's items. The load-more footer belongs to the helper's
            // concatenated adapter.
            setOnItemClickListener { _, _, position ->
                onClickItem(items[position])
            }

            addOnItemChildClickListener(R.id.audioBtn) { _, _, position ->
                toggleCallback(items[position])
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemFmAudioBinding>, position: Int, item: Audio?) {
            if (item == null) {
                return
            }

            holder.binding.apply {
                // An item counts as free when it is not VIP or is free right now. Exactly one of
                // the two tags is visible.
                val isFree = item.is_now_free || !item.is_vip

                freeTag.isVisible = isFree
                vipTag.isVisible = !isFree

                title.text = item.title
                title.setTextColor(color(if (item.isCurrent) "#FF3333" else "#333333"))

                playLottie.isVisible = item.isCurrent
                // There are three icon states. A playing item shows pause. The current item while
                // not playing shows the play_read icon. Every other row shows the plain play icon.
                audioBtn.setImageResource(if (item.isPlay) R.mipmap.ic_fm_main_pause_btn else if (item.isCurrent) R.mipmap.ic_fm_main_play_read_btn else R.mipmap.ic_fm_main_play_btn)

                updateTime.text = "更新时间：${item.publish_at}"
                duration.text = item.duration.convertToHour3()

                // On the current row the Lottie animation takes the place of the progress text.
                progress.isVisible = !item.isCurrent

                // A value of 0 leaves the text blank and exactly 100 shows the completed label.
                // Any other value, such as 37.5, shows the listened label with the number passed
                // through beautiful().
                progress.text = if (item.finish_percent == 0f) "" else if (item.finish_percent == 100f) "已完成" else "已听${item.finish_percent.beautiful()}%"
            }
        }

        /**
         * Matches by id and updates only the first match, and an id not in the list is ignored.
         * Unlike playAudio, this marks the row as playing whatever audio.isPlay says.
         */
        fun playInfo(audio: Audio) {
            val index = items.indexOfFirst {
                it.id == audio.id
            }

            if (index == -1) {
                return
            }

            val item = items[index]

            item.isPlay = true

            item.isCurrent = audio.isCurrent

            notifyItemChanged(index)
        }

        /**
         * Copies both playback flags from the incoming audio, so it can also clear isPlay.
         */
        fun playAudio(audio: Audio) {
            val index = items.indexOfFirst {
                it.id == audio.id
            }

            if (index == -1) {
                return
            }

            val item = items[index]

            item.isPlay = audio.isPlay

            item.isCurrent = audio.isCurrent

            notifyItemChanged(index)
        }

        /**
         * Forces isPlay to false but takes isCurrent from the message, so a paused row can stay
         * highlighted.
         */
        fun pauseAudio(audio: Audio) {
            val index = items.indexOfFirst {
                it.id == audio.id
            }

            if (index == -1) {
                return
            }

            val item = items[index]

            item.isPlay = false

            item.isCurrent = audio.isCurrent

            notifyItemChanged(index)
        }

        /**
         * Only the percentage is copied. The row rebinds to refresh its progress text.
         */
        fun setFinishRate(audio: Audio) {
            val index = items.indexOfFirst {
                it.id == audio.id
            }

            if (index == -1) {
                return
            }

            val item = items[index]

            item.finish_percent = audio.finish_percent

            notifyItemChanged(index)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemFmAudioBinding> {
            val binding: ItemFmAudioBinding = ItemFmAudioBinding.inflate(LayoutInflater.from(context), parent, false)

            // Tag backgrounds never change per item, so they are built once per holder here rather
            // than on every bind.
            binding.vipTag.background = ShapeUtils.createFillShape("#FFF1D0", 2)
            binding.freeTag.background = ShapeUtils.createStrokeShape("#FF3333", 2)

            return BaseViewHolder(binding)
        }
    }

    /**
     * Mirrors the registration in onViewCreated, so the service stops calling back into a
     * destroyed fragment.
     */
    override fun onDestroy() {
        super.onDestroy()

        (ARouter.getInstance().build("/fm/service").navigation() as? FmService)?.apply {
            unregisterServiceUser(this@FmAudiosFragment)
        }
    }

    override fun onServiceConnected(service: Service) {
        // A hard cast, so a connection that passes a different Service type throws here.
        fmService = service as com.soldedor.fm.service.FmService

        // Clears the footer while the list is being fetched. bindAudios sets the real state when
        // RESPONSE_ALL_FM_LIST arrives.
        adapterHelper.trailingLoadState = LoadState.None

        com.soldedor.fm.service.FmService.getAllFmList()
    }

    override fun onServiceDisconnected() {

    }

}
