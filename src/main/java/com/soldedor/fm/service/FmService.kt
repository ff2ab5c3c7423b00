/*
 * Runs an Android service that owns one audio player (PolyvVideoView) and the paged lists of fm,
 * cs and pdf items, and is driven through EventBus messages. Most companion functions post
 * REQUEST_* messages, which onMessage receives on a background thread and routes to the instance
 * methods of the same names; results go back as RESPONSE_* messages through the private send
 * helpers. Lists are fetched for category ids stored in MMKV, and a category tree that is still
 * missing is fetched first. Playback state lives in currentAudio, curPlayType and currentPlayId.
 * Two Timer instances on the main looper run the sleep countdown and the usage reporting, and
 * release tears down the player and lists until the next play rebuilds the player.
 */
package com.soldedor.fm.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.easefun.polyvsdk.video.PolyvVideoView
import com.easefun.polyvsdk.video.listener.IPolyvOnVideoPlayErrorListener2
import com.rensalia.net.ApiEmptyResponse
import com.rensalia.net.ApiErrorResponse
import com.rensalia.net.ApiFailedResponse
import com.rensalia.net.ApiSuccessResponse
import com.rensalia.net.RequestListenerBuilder
import com.soldedor.fm.api.ApiService
import com.soldedor.fm.entry.FmCateList
import com.soldedor.fm.entry.FmInfo
import com.soldedor.fm.entry.FmList
import com.soldedor.fm.entry.FmPdf
import com.soldedor.fm.entry.FmVip
import com.soldedor.fm.entry.PdfList
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.SacApplication
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.event.AppEvents
import com.soldedor.sac.log
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.request
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.TorlevoInitHelper
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

class FmService : Service() {
    companion object {

        /**
         * Used as the sender tag on every message the companion posts, both requests and
         * responses.
         */
        private const val TAG = "FmService"

        /**
         * Request codes are private: only the companion functions below post them, and only
         * onMessage of the service handles them.
         */
        private const val REQUEST_ALL_FM_LIST = "REQUEST_ALL_FM_LIST"
        private const val REQUEST_LOAD_MORE = "REQUEST_LOAD_MORE"
        private const val REQUEST_ALL_CS_LIST = "REQUEST_ALL_CS_LIST"
        private const val REQUEST_LOAD_CS_MORE = "REQUEST_LOAD_CS_MORE"
        private const val REQUEST_ALL_PDF_LIST = "REQUEST_ALL_PDF_LIST"
        private const val REQUEST_LOAD_PDF_MORE = "REQUEST_LOAD_PDF_MORE"
        private const val REQUEST_SET_CATE_ID = "REQUEST_SET_CATE_ID"
        private const val REQUEST_SET_CS_CATE_ID = "REQUEST_SET_CS_CATE_ID"
        private const val REQUEST_SET_PDF_CATE_ID = "REQUEST_SET_PDF_CATE_ID"
        private const val REQUEST_PLAY = "REQUEST_PLAY"
        private const val REQUEST_PLAY_SINGLE = "REQUEST_PLAY_SINGLE"
        private const val REQUEST_PAUSE = "REQUEST_PAUSE"
        private const val REQUEST_TOGGLE_PLAY = "REQUEST_TOGGLE_PLAY"
        private const val REQUEST_PLAY_PREVIOUS = "REQUEST_PLAY_PREVIOUS"
        private const val REQUEST_PLAY_NEXT = "REQUEST_PLAY_NEXT"
        private const val REQUEST_SEEK_TO = "REQUEST_SEEK_TO"
        private const val REQUEST_SET_SPEED = "REQUEST_SET_SPEED"
        private const val REQUEST_COUNT_DOWN = "REQUEST_COUNT_DOWN"
        private const val REQUEST_READ_NEWS = "REQUEST_READ_NEWS"
        private const val REQUEST_READ_NEWS_WITH_PLAY = "REQUEST_READ_NEWS_WITH_PLAY"
        private const val REQUEST_JUMP_PLAYER = "REQUEST_JUMP_PLAYER"
        private const val REQUEST_RELEASE = "REQUEST_RELEASE"

        /**
         * Response codes are public so subscribers can match them; each one is posted by a single
         * private send helper further down.
         */
        const val RESPONSE_FM_PLAY = "RESPONSE_FM_PLAY"
        const val RESPONSE_FM_PAUSE = "RESPONSE_FM_PAUSE"
        const val RESPONSE_ALL_FM_LIST = "RESPONSE_ALL_FM_LIST"
        const val RESPONSE_LOAD_MORE = "RESPONSE_LOAD_MORE"
        const val RESPONSE_ALL_CS_LIST = "RESPONSE_ALL_CS_LIST"
        const val RESPONSE_CS_LOAD_MORE = "RESPONSE_CS_LOAD_MORE"
        const val RESPONSE_ALL_PDF_LIST = "RESPONSE_ALL_PDF_LIST"
        const val RESPONSE_LOAD_PDF_MORE = "RESPONSE_LOAD_PDF_MORE"
        const val RESPONSE_FM_PLAY_INFO = "RESPONSE_FM_PLAY_INFO"
        const val RESPONSE_FM_PROGRESS = "RESPONSE_FM_PROGRESS"
        const val RESPONSE_FM_FINISH_RATE = "RESPONSE_FM_FINISH_RATE"
        const val RESPONSE_FM_COUNT_DOWN = "RESPONSE_FM_COUNT_DOWN"
        const val RESPONSE_FM_COUNT_DOWN_FINISH = "RESPONSE_FM_COUNT_DOWN_FINISH"
        const val RESPONSE_FM_RELEASE = "RESPONSE_FM_RELEASE"

        /**
         * Indexed by the speed position kept in MMKV. The default position 1 selects 1f and
         * position 3 selects 1.5f, so stored positions must stay within 0..4.
         */
        private val speeds = listOf(0.8f, 1f, 1.2f, 1.5f, 2f)
        /**
         * Returned as-is by getCountDownTimes; nothing else in this class reads the list.
         */
        private val times = listOf(0, 30, 60, 90, 120)

        /**
         * Process-wide flag. It is set when a countdown starts and cleared when the countdown
         * reaches zero, is switched off or release is called.
         */
        var isCountDownStart = false

        /*
        UI交互
        */
        fun getAllFmList() {
            // Like most companion functions, this only posts a request. The work runs in onMessage
            // of a registered FmService, so without a running service the request has no effect
            // here.
            EventBusUtils.sendMessage(TAG, REQUEST_ALL_FM_LIST) {}
        }

        fun getAllCSList() {
            EventBusUtils.sendMessage(TAG, REQUEST_ALL_CS_LIST) {}
        }

        fun loadMore(isRetry: Boolean) {
            // isRetry true asks the service for the same page again instead of the next one, for
            // use after a page load has failed.
            EventBusUtils.sendMessage(TAG, REQUEST_LOAD_MORE) {
                putBoolean("isRetry", isRetry)
            }
        }

        fun loadCSMore(isRetry: Boolean) {
            EventBusUtils.sendMessage(TAG, REQUEST_LOAD_CS_MORE) {
                putBoolean("isRetry", isRetry)
            }
        }

        fun getAllPdfList() {
            EventBusUtils.sendMessage(TAG, REQUEST_ALL_PDF_LIST) {}
        }

        fun loadPdfMore(isRetry: Boolean) {
            EventBusUtils.sendMessage(TAG, REQUEST_LOAD_PDF_MORE) {
                putBoolean("isRetry", isRetry)
            }
        }

        fun setCateId(cateId: Int) {
            // The service ignores an id equal to the stored one, so choosing the current category
            // again does not reload the list.
            EventBusUtils.sendMessage(TAG, REQUEST_SET_CATE_ID) {
                putInt("cate_id", cateId)
            }
        }

        fun setCSCateId(cateId: Int) {
            EventBusUtils.sendMessage(TAG, REQUEST_SET_CS_CATE_ID) {
                putInt("cate_id", cateId)
            }
        }

        fun setPdfCateId(cateId: Int) {
            EventBusUtils.sendMessage(TAG, REQUEST_SET_PDF_CATE_ID) {
                putInt("cate_id", cateId)
            }
        }

        /**
         * Looks the id up only in the list chosen by curPlayType. For an id that may be outside
         * that list, playSingle can fetch the item first.
         */
        fun play(id: Int) {
            EventBusUtils.sendMessage(TAG, REQUEST_PLAY) {
                putInt("id", id)
            }
        }

        /**
         * type selects the list (1 for fm, 2 for cs) and becomes curPlayType on the service.
         */
        fun playSingle(id: Int, type: Int) {
            EventBusUtils.sendMessage(TAG, REQUEST_PLAY_SINGLE) {
                putInt("id", id)
                putInt("type", type)
            }
        }

        fun pause(id: Int = 0) {
            EventBusUtils.sendMessage(TAG, REQUEST_PAUSE) {
                putInt("id", id)
            }
        }

        fun togglePlay() {
            EventBusUtils.sendMessage(TAG, REQUEST_TOGGLE_PLAY) {}
        }

        fun playPrevious() {
            EventBusUtils.sendMessage(TAG, REQUEST_PLAY_PREVIOUS) {}
        }

        fun playNext() {
            EventBusUtils.sendMessage(TAG, REQUEST_PLAY_NEXT) {}
        }

        fun seekTo(progress: Int) {
            EventBusUtils.sendMessage(TAG, REQUEST_SEEK_TO) {
                putInt("progress", progress)
            }
        }

        fun setSpeedPosition(speedPosition: Int) {
            // Saved before the message is posted, so the next track that gets prepared, which
            // reads getSpeedPosition, also uses the new speed.
            MMKV.defaultMMKV().putInt("FM_PLAYER_SPEED_POSITION", speedPosition)
            EventBusUtils.sendMessage(TAG, REQUEST_SET_SPEED) {
                putInt("speedPosition", speedPosition)
            }
        }

        fun getSpeeds() = speeds

        fun getSpeedPosition(): Int {
            // Falls back to position 1, which is the 1f entry of speeds.
            return MMKV.defaultMMKV().getInt("FM_PLAYER_SPEED_POSITION", 1)
        }

        fun setCountDownTime(isChecked: Boolean, seconds: Int) {
            // An unchecked timer is stored as 0, so getCountDownTime reports 0 whenever no
            // countdown is chosen.
            MMKV.defaultMMKV().putInt("FM_PLAYER_COUNT_DOWN_TIME", if (isChecked) seconds else 0)
            EventBusUtils.sendMessage(TAG, REQUEST_COUNT_DOWN) {
                putInt("seconds", seconds)
                putBoolean("isChecked", isChecked)
            }
        }

        fun getCountDownTime(): Int {
            return MMKV.defaultMMKV().getInt("FM_PLAYER_COUNT_DOWN_TIME", 0)
        }

        fun getCountDownTimes() = times

        fun readNews() {
            EventBusUtils.sendMessage(TAG, REQUEST_READ_NEWS) {}
        }

        fun readNewsWithPlay(id: Int) {
            // The service plays the item first and then opens its content page.
            EventBusUtils.sendMessage(TAG, REQUEST_READ_NEWS_WITH_PLAY) {
                putInt("id", id)
            }
        }

        fun jumpToPlayer() {
            EventBusUtils.sendMessage(TAG, REQUEST_JUMP_PLAYER) {}
        }

        fun release() {
            // Reset here as well, so the flag and the stored time read as off right away, before
            // the service has handled the message.
            isCountDownStart = false
            MMKV.defaultMMKV().putInt("FM_PLAYER_COUNT_DOWN_TIME", 0) //销毁后，关闭定时
            EventBusUtils.sendMessage(TAG, REQUEST_RELEASE) {}
        }

        /*
        发送
        */
        private fun sendFmPlay(audio: Audio) {
            // Each send helper uses fixed payload keys that subscribers read back: "audio" for one
            // item, or "audios"/"pdfs" plus "more" for lists.
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_PLAY) {
                putObject("audio", audio)
            }
        }

        private fun sendFmPause(audio: Audio) {
            // Besides the UI, the service's own onMessage receives this code and uses it to upload
            // the finish rate of the current audio.
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_PAUSE) {
                putObject("audio", audio)
            }
        }

        private fun sendAllFMList(audios: List<Audio>, more: Boolean) {
            EventBusUtils.sendMessage(TAG, RESPONSE_ALL_FM_LIST) {
                putList("audios", audios)
                putBoolean("more", more)
            }
        }

        private fun sendLoadMore(audios: List<Audio>, more: Boolean) {
            // Carries only the items of the new page whose ids were not already listed, not the
            // whole list.
            EventBusUtils.sendMessage(TAG, RESPONSE_LOAD_MORE) {
                putList("audios", audios)
                putBoolean("more", more)
            }
        }

        private fun sendAllCSList(audios: List<Audio>, more: Boolean) {
            EventBusUtils.sendMessage(TAG, RESPONSE_ALL_CS_LIST) {
                putList("audios", audios)
                putBoolean("more", more)
            }
        }

        private fun sendCSLoadMore(audios: List<Audio>, more: Boolean) {
            EventBusUtils.sendMessage(TAG, RESPONSE_CS_LOAD_MORE) {
                putList("audios", audios)
                putBoolean("more", more)
            }
        }

        private fun sendAllPdfList(pdfs: List<FmPdf>, more: Boolean) {
            EventBusUtils.sendMessage(TAG, RESPONSE_ALL_PDF_LIST) {
                putList("pdfs", pdfs)
                putBoolean("more", more)
            }
        }

        private fun sendLoadPdfMore(pdfs: List<FmPdf>, more: Boolean) {
            // Carries just the newly fetched page; the full list was sent earlier through
            // sendAllPdfList.
            EventBusUtils.sendMessage(TAG, RESPONSE_LOAD_PDF_MORE) {
                putList("pdfs", pdfs)
                putBoolean("more", more)
            }
        }

        private fun sendFmInfo(audio: Audio) {
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_PLAY_INFO) {
                putObject("audio", audio)
            }
        }

        private fun sendProgress(progress: Int) {
            // progress is in whole seconds, converted from the player's milliseconds.
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_PROGRESS) {
                putInt("progress", progress)
            }
        }

        private fun sendFinishRate(audio: Audio) {
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_FINISH_RATE) {
                putObject("audio", audio)
            }
        }

        private fun sendCountDown(seconds: Int) {
            // Seconds still left. The final tick is sent through sendCountDownFinish instead.
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_COUNT_DOWN) {
                putInt("seconds", seconds)
            }
        }

        private fun sendCountDownFinish() {
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_COUNT_DOWN_FINISH) {}
        }

        private fun sendRelease() {
            EventBusUtils.sendMessage(TAG, RESPONSE_FM_RELEASE) {}
        }

    }

    /**
     * Assigned in initVideoView, which is called from onCreate. After release has destroyed the
     * player, the next play replaces it with a new instance.
     */
    private lateinit var videoView: PolyvVideoView
    /**
     * Bound clients call getService on this binder to reach this instance's public members, such
     * as getCateName or isPlaying.
     */
    private val localBinder = LocalBinder(this)
    /**
     * Main-looper handler shared by both timers. It is also used to move player creation and the
     * web dialog onto the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Category trees for the three groups. Each stays null until its fetch succeeds, and each
     * list-loading method fetches its tree first while it is null.
     */
    var fmCateList: FmCateList? = null

    var csCateList: FmCateList? = null
    var pdfCateList: FmCateList? = null

    /**
     * Null until the first page arrives. release sets them back to null, so the next list request
     * fetches page 1 again.
     */
    private var audios: MutableList<Audio>? = null
    private var csAudios: MutableList<Audio>? = null
    private var pdfs: MutableList<FmPdf>? = null

    private var vip: FmVip? = null

    /**
     * Last id passed to addPlayCount, so resuming or replaying the same id is not counted again;
     * release resets it to 0.
     */
    private var currentPlayId: Int = 0
    /**
     * False until initVideoView runs, and false again after release. play checks it so the player
     * is created lazily.
     */
    private var isInitVideoView = false
    /**
     * timer drives the sleep countdown and statisticTimer drives usage reporting; both run their
     * ticks on the main looper.
     */
    private val timer = Timer(handler)
    private val statisticTimer = Timer(handler)
    /**
     * Foreground seconds counted toward the next 30-second report. The count is kept across
     * background and foreground switches.
     */
    private var statisticUseSeconds = 0

    /**
     * Also selects the list used for next, previous, finish rate and readNews. Any value other
     * than 1 or 2 means no list.
     */
    var curPlayType = 0 //fm:1,cs:2
    var currentAudio: Audio? = null

    /**
     * Last page requested for each list. Load-more increments the page before its request, so
     * after a failure the same page is still stored for a retry.
     */
    var audioPage = 1
    var csPage = 1
    var pdfPage = 1

    /**
     * has_more from the last response for each list, sent along with every list message.
     */
    private var audiosMore = true
    private var csMore = true
    private var pdfMore = true

    var only_cs = false

    override fun onCreate() {
        super.onCreate()
        log("FmService onCreate")
        // The three category fetches start independently. A failed fetch leaves its field null,
        // and the next list request for that group fetches it again.
        application.request<FmCateList> {
            async {
                fetchFmCates()
            }
            success {
                this@FmService.fmCateList = it
            }
        }
        application.request<FmCateList> {
            async {
                fetchCsCates()
            }
            success {
                this@FmService.csCateList = it
            }
        }
        application.request<FmCateList> {
            async {
                fetchPdfCates()
            }
            success {
                this@FmService.pdfCateList = it
            }
        }
        // Once registered, every REQUEST_* message reaches onMessage. The player is then built,
        // and usage counting starts only if the app is in the foreground at this point; later
        // changes arrive as app_is_foreground messages.
        EventBusUtils.register(this)
        initVideoView()
        handleStatisticTime(SacApplication.getInstance().isForeground)
    }

    private fun initVideoView(shouldPlay: Boolean = false, id: Int = 0) {
        videoView = PolyvVideoView(application)
        // With auto play off, a newly set vid plays only when the prepared listener calls start,
        // which also applies the stored speed.
        videoView.setAutoPlay(false)
        videoView.setSeekType(1)
        videoView.setOpenPreload(true)
        videoView.setOnPreparedListener {
            currentAudio?.let { audio ->
                start(audio, true)
            }
        }
        // On completion the full duration is reported as finished seconds, and then the loop mode
        // decides: ORDER moves to the next item and SINGLE replays the current one; other modes
        // have no branch here, so playback stays stopped.
        videoView.setOnCompletionListener {
            currentAudio?.let { audio ->
                setFinishRate(
                    audio.id,
                    audio.duration
                )
            }
            when (FM_LOOP_MODE.getMode()) {
                FM_LOOP_MODE.ORDER -> playNext()
                FM_LOOP_MODE.SINGLE -> playAgain()
            }
        }
        // On a playback error the player is paused, the current item is marked as not playing and
        // the UI is told, and then the error code is logged together with the init state.
        videoView.setOnVideoPlayErrorListener(IPolyvOnVideoPlayErrorListener2 { i ->
            if (videoView.isPlaying) videoView.pause()
            currentAudio?.let { audio ->
                audio.isPlay = false
                sendFmPause(currentAudio!!)
            }
            MobEvent.get(FmEvents::class.java)
                .onBulkFmErrorEvent(i, TorlevoInitHelper.isInit())
            if (TorlevoInitHelper.isInit().not()) {
                if (TorlevoInitHelper.isInit()) {
                }
            }
            true
        })
        //音频焦点回调
        videoView.setOnAudioFocusChangeListener { _, _ ->
            if (videoView.isPlaying) {
                // Any focus change pauses playback, whether focus was lost or gained, and playback
                // does not resume by itself.
                videoView.pause()
                currentAudio?.let { audio ->
                    audio.isPlay = false
                    sendFmPause(currentAudio!!)
                }
            }
        }
        // Reports positions in whole seconds; for example, 65400 ms becomes 65.
        videoView.setOnGetCurrentPositionListener { _, i ->
            sendProgress(i / 1000)
        }
        // Set before the optional play, so that play takes its normal path instead of scheduling
        // another initialization.
        isInitVideoView = true
        if (shouldPlay) {
            play(id)
        }
    }

    override fun onBind(intent: Intent): IBinder {
        log("FmService onBind")
        return localBinder
    }

    override fun onUnbind(intent: Intent?): Boolean {
        log("FmService onUnbind")
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        log("FmService onDestroy")
        // Unregistered first so no more requests arrive while release destroys the player. release
        // also posts RESPONSE_FM_RELEASE to subscribers.
        EventBusUtils.unregister(this)
        statisticTimer.cancel()
        release()
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onMessage(message: Message) {
        when (message.code) {
            //list
            REQUEST_ALL_FM_LIST -> {
                getAllFmList()
            }
            REQUEST_LOAD_MORE -> {
                loadMore(message.getBoolean("isRetry"))
            }
            REQUEST_ALL_CS_LIST -> {
                getAllCsList()
            }
            REQUEST_LOAD_CS_MORE -> {
                loadCsMore(message.getBoolean("isRetry"))
            }
            REQUEST_ALL_PDF_LIST -> {
                getAllPdfList()
            }
            REQUEST_LOAD_PDF_MORE -> {
                loadPdfMore(message.getBoolean("isRetry"))
            }
            //cate
            REQUEST_SET_CATE_ID -> {
                setCateId(message.getInt("cate_id"))
            }
            REQUEST_SET_CS_CATE_ID -> {
                setCSCateId(message.getInt("cate_id"))
            }
            REQUEST_SET_PDF_CATE_ID -> {
                setPdfCateId(message.getInt("cate_id"))
            }
            //player
            REQUEST_PLAY -> {
                play(message.getInt("id"))
            }
            REQUEST_PLAY_SINGLE -> {
                playSingle(message.getInt("id"), message.getInt("type"))
            }
            REQUEST_PAUSE -> {
                pause()
            }
            REQUEST_TOGGLE_PLAY -> {
                togglePlay()
            }
            REQUEST_PLAY_PREVIOUS -> {
                playPrevious()
            }
            REQUEST_PLAY_NEXT -> {
                playNext()
            }
            REQUEST_SEEK_TO -> {
                seekTo(message.getInt("progress"))
            }
            REQUEST_SET_SPEED -> {
                setSpeedPosition(message.getInt("speedPosition"))
            }
            REQUEST_COUNT_DOWN -> {
                setCountDown(message.getBoolean("isChecked"), message.getInt("seconds"))
            }
            REQUEST_READ_NEWS -> {
                readNews()
            }
            REQUEST_READ_NEWS_WITH_PLAY -> {
                readNewsWithPlay(message.getInt("id"))
            }
            REQUEST_JUMP_PLAYER -> {
                jumpToPlayer()
            }
            REQUEST_RELEASE -> {
                release()
            }
            RESPONSE_FM_PAUSE -> {
                // Uploads how far the current audio got, using the player position in seconds. It
                // runs on every pause broadcast, including pauses that this service sends itself.
                currentAudio?.let {
                    setFinishRate(
                        it.id,
                        videoView.currentPosition / 1000
                    )
                }
            }
            "app_is_foreground" -> {
                // Starts the usage timer when the app comes to the foreground and stops it when
                // the app leaves.
                handleStatisticTime(message.getBoolean("app_is_foreground"))
            }
        }
    }

    /**
     * 获取所有fm列表
     */
    private fun getAllFmList(isForce: Boolean = false, callback: () -> Unit = {}) {
        // When the category tree is missing, it is fetched and this method calls itself again. If
        // that fetch fails, no list is sent and callback never runs.
        if (fmCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchFmCates()
                }
                success {
                    this@FmService.fmCateList = it
                    getAllFmList(isForce, callback)
                }
            }
        } else {
            // Without isForce, a list already in memory is sent again with its stored more flag
            // and no request is made.
            if (!isForce && !audios.isNullOrEmpty()) {
                sendAllFMList(audios!!, audiosMore)
                callback()
                return
            }
            // A full load always starts from page 1, in the category stored in MMKV.
            audioPage = 1
            val cateId = getFmCateId()
            application.request<FmList> {
                async {
                    fetchFmList(cateId, page = this@FmService.audioPage)
                }
                // The response replaces the whole list. callback runs only here or on the cached
                // path, never after a failed request.
                success {
                    this@FmService.vip = it.vip
                    this@FmService.audios = it.fm
                    this@FmService.audiosMore = it.has_more
                    sendAllFMList(audios!!, audiosMore)
                    callback()
                }
            }
        }
    }

    /**
     * 加载更多fm
     */
    private fun loadMore(isRetry: Boolean) {
        if (fmCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchFmCates()
                }
                success {
                    this@FmService.fmCateList = it
                    loadMore(isRetry)
                }
            }
        } else {
            val cateId = getFmCateId()
            // For example, with audioPage 2 a normal call stores 3 and requests page 3; if that
            // request fails, a retry requests page 3 again rather than page 4.
            val audioPage: Int
            if (isRetry) {
                audioPage = this.audioPage
            } else {
                this.audioPage += 1
                audioPage = this.audioPage
            }

            application.request<FmList> {
                async {
                    fetchFmList(cateId, audioPage)
                }
                success {
                    this@FmService.vip = it.vip
                    this@FmService.audiosMore = it.has_more
                    // Items whose id is already in audios are left out, so an overlapping page
                    // yields only new entries; audios itself is not extended here.
                    if (!audios.isNullOrEmpty()) {
                        val mAudios = ArrayList<Audio>()
                        it.fm.forEach { audio ->
                            if (audios!!.find { _audio ->
                                    audio.id == _audio.id
                                } == null) {
                                mAudios.add(audio)
                            }
                        }
                        sendLoadMore(mAudios, audiosMore)
                    } else {
                        // If nothing was loaded yet, the page becomes the list and is sent as a
                        // full list rather than as more.
                        this@FmService.audios = it.fm
                        sendAllFMList(audios!!, audiosMore)
                    }
                }
            }
        }
    }

    /**
     * 获取所有cs列表
     */
    private fun getAllCsList(isForce: Boolean = false, callback: () -> Unit = {}) {
        // Same flow as getAllFmList for the cs group, using csCateList, csAudios, csPage and the
        // CS_CATE_ID category.
        if (csCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchCsCates()
                }
                success {
                    this@FmService.csCateList = it
                    getAllCsList(isForce, callback)
                }
            }
        } else {
            if (!isForce && !csAudios.isNullOrEmpty()) {
                sendAllCSList(csAudios!!, csMore)
                callback()
                return
            }
            csPage = 1
            val cateId = getCSCateId()
            application.request<FmList> {
                async {
                    fetchCsList(cateId, page = this@FmService.csPage)
                }
                success {
                    this@FmService.vip = it.vip
                    this@FmService.csAudios = it.fm
                    this@FmService.csMore = it.has_more
                    sendAllCSList(csAudios!!, csMore)
                    callback()
                }
            }
        }
    }

    /**
     * 加载更多cs
     */
    private fun loadCsMore(isRetry: Boolean) {
        // Same paging, retry and duplicate filtering as loadMore, applied to csPage and csAudios.
        if (csCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchCsCates()
                }
                success {
                    this@FmService.csCateList = it
                    loadCsMore(isRetry)
                }
            }
        } else {
            val cateId = getCSCateId()
            val csPage: Int
            if (isRetry) {
                csPage = this.csPage
            } else {
                this.csPage += 1
                csPage = this.csPage
            }
            application.request<FmList> {
                async {
                    fetchCsList(cateId, csPage)
                }
                success {
                    this@FmService.vip = it.vip
                    this@FmService.csMore = it.has_more
                    if (!csAudios.isNullOrEmpty()) {
                        val mAudios = ArrayList<Audio>()
                        it.fm.forEach { audio ->
                            if (csAudios!!.find { _audio ->
                                    audio.id == _audio.id
                                } == null) {
                                mAudios.add(audio)
                            }
                        }
                        sendCSLoadMore(mAudios, csMore)
                    } else {
                        this@FmService.csAudios = it.fm
                        sendAllCSList(csAudios!!, csMore)
                    }
                }
            }
        }
    }

    /**
     * 获取所有pdf列表
     */
    private fun getAllPdfList(isForce: Boolean = false) {
        // Same flow as getAllFmList for pdf items, except that it takes no callback and does not
        // update vip.
        if (pdfCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchPdfCates()
                }
                success {
                    this@FmService.pdfCateList = it
                    getAllPdfList(isForce)
                }
            }
        } else {
            val cateId = getPdfCateId()
            // pdfPage is reset only when the list is requested again.
            if (!isForce && !pdfs.isNullOrEmpty()) {
                sendAllPdfList(pdfs!!, pdfMore)
                return
            }
            pdfPage = 1
            application.request<PdfList> {
                async {
                    fetchPdfList(cateId, page = this@FmService.pdfPage)
                }
                success {
                    this@FmService.pdfs = it.fm
                    this@FmService.pdfMore = it.has_more
                    sendAllPdfList(pdfs!!, pdfMore)
                }
            }
        }
    }

    /**
     * 加载更多pdf
     */
    private fun loadPdfMore(isRetry: Boolean) {
        // Same page and retry rule as loadMore. New items are appended to pdfs without any id
        // check, and only the new page is sent.
        if (pdfCateList == null) {
            application.request<FmCateList> {
                async {
                    fetchPdfCates()
                }
                success {
                    this@FmService.pdfCateList = it
                    loadPdfMore(isRetry)
                }
            }
        } else {
            val cateId = getPdfCateId()
            val pdfPage: Int
            if (isRetry) {
                pdfPage = this.pdfPage
            } else {
                this.pdfPage += 1
                pdfPage = this.pdfPage
            }
            application.request<PdfList> {
                async {
                    fetchPdfList(cateId, pdfPage)
                }
                success {
                    this@FmService.pdfMore = it.has_more
                    if (!pdfs.isNullOrEmpty()) {
                        pdfs!!.addAll(it.fm)
                        sendLoadPdfMore(it.fm, pdfMore)
                    } else {
                        this@FmService.pdfs = it.fm
                        sendAllPdfList(pdfs!!, pdfMore)
                    }
                }
            }
        }
    }

    /**
     * 设置fmCateId
     */
    private fun setCateId(cateId: Int) {
        // Only a different id is saved. The forced reload then resets the page to 1 and replaces
        // the list, even when a list is cached.
        if (cateId != getFmCateId()) {
            saveFmCateId(cateId)
            getAllFmList(isForce = true)
        }
    }

    /**
     * 设置csCateId
     */
    private fun setCSCateId(cateId: Int) {
        if (cateId != getCSCateId()) {
            saveCSCateId(cateId)
            getAllCsList(isForce = true)
        }
    }

    /**
     * 设置pdfCateId
     */
    private fun setPdfCateId(cateId: Int) {
        if (cateId != getPdfCateId()) {
            savePdfCateId(cateId)
            getAllPdfList(isForce = true)
        }
    }

    /**
     * 获取fmCateId
     */
    fun getFmCateId(): Int {
        // Each group's category defaults to 0 while no id has been saved.
        return MMKV.defaultMMKV().getInt("FM_CATE_ID", 0)
    }

    /**
     * 获取csCateId
     */
    fun getCSCateId(): Int {
        return MMKV.defaultMMKV().getInt("CS_CATE_ID", 0)
    }

    /**
     * 获取pdfCateId
     */
    fun getPdfCateId(): Int {
        return MMKV.defaultMMKV().getInt("FM_PDF_CATE_ID", 0)
    }

    /**
     * 保存fmCateId
     */
    private fun saveFmCateId(id: Int) {
        MMKV.defaultMMKV().putInt("FM_CATE_ID", id)
    }

    /**
     * 保存CScateId
     */
    private fun saveCSCateId(id: Int) {
        MMKV.defaultMMKV().putInt("CS_CATE_ID", id)
    }

    /**
     * 保存pdfCateId
     */
    private fun savePdfCateId(id: Int) {
        MMKV.defaultMMKV().putInt("FM_PDF_CATE_ID", id)
    }

    fun getCateName(group: Int): String {
        // Group 0 reads the fm category, 1 the cs category and any other value the pdf category.
        // The tree is searched two levels deep, and the first inner entry with the stored id gives
        // the name; with no match or no loaded tree, a fixed default label is returned.
        val id = when (group) {
            0 -> getFmCateId()
            1 -> getCSCateId()
            else -> getPdfCateId()
        }
        val cates = when (group) {
            0 -> fmCateList?.cates
            1 -> csCateList?.cates
            else -> pdfCateList?.cates
        }
        cates?.forEach { item ->
            item.cates.forEach { inner ->
                if (inner.id == id) {
                    // Because forEach is inline, this returns from getCateName directly, from
                    // inside both loops.
                    return inner.name
                }
            }
        }
        return "筛选"
    }

    /**
     * 播放普通
     * curPlayType 1:fm,2:cs
     */
    private fun play(id: Int) {
        //统计使用
        if (id != 0 && id != currentPlayId) {
            // A play is counted once per change of id, and id 0 never counts. After a deferred
            // initialization the same id arrives again, so it is not counted twice.
            currentPlayId = id
            addPlayCount(id)
        }

        // Without a player, creation is posted to the main thread, and initVideoView then calls
        // play again with the same id.
        if (isInitVideoView.not()) {
            handler.post { initVideoView(true, id) }
            return
        }
        val previousAudio = currentAudio
        // Only the list of the current play type is searched; an id missing from that list gives a
        // null curAudio.
        val curAudios = when (curPlayType) {
            1 -> this.audios
            2 -> this.csAudios
            else -> null
        }
        val curAudio = curAudios?.firstOrNull { it.id == id }
        val currentVid = videoView.currentVid
        // Handles id 0 and a repeat of the current item. When nothing is current and the id is not
        // found, both values are null, so that case also lands here and only pauses the player.
        if (id == 0 || curAudio == previousAudio) {
            //id 为0或点击同一首  //当切换到暂停后有可能跟当前视频音频文件(uri)不同
            if (previousAudio == null) {
                if (videoView.isPlaying) videoView.pause()
                return
            }

            // After a switch the player may hold a different vid than this item. In that case it
            // is paused and the vid is set again; otherwise the paused track resumes through
            // start.
            if (previousAudio.vid != currentVid) {
                if (videoView.isPlaying) {
                    videoView.pause()
                }
            }
            previousAudio.isCurrent = true
            sendFmInfo(previousAudio)
            if (previousAudio.vid != currentVid) {
                setVid(previousAudio)
            } else {
                start(previousAudio)
            }
        } else {
            // Switching items first marks the old item as neither current nor playing, tells the
            // UI and stops the player.
            if (previousAudio != null) {
                previousAudio.isPlay = false
                previousAudio.isCurrent = false
                sendFmPause(previousAudio)
                if (videoView.isPlaying) {
                    videoView.pause()
                }
            }
            // If the id is not in the list, the old item is stopped and nothing new starts, while
            // currentAudio still points to the old item.
            if (curAudio != null) {
                currentAudio = curAudio
                curAudio.isCurrent = true
                sendFmInfo(curAudio)
                // A new vid goes through setVid and plays once it is prepared; the same vid is
                // started directly.
                if (curAudio.vid != currentVid) {
                    setVid(curAudio)
                } else {
                    start(curAudio)
                }
            }
        }
    }

    /**
     * Rewinds before the permission check. When login is needed, the login callback calls setVid
     * again with the same audio.
     */
    private fun setVid(audio: Audio) {
        videoView.seekTo(0)
        // Permission is needed only for VIP items that are not currently free.
        val canPlay = checkPermission(audio.is_vip && audio.is_now_free.not()) { setVid(audio) }
        if (!canPlay) return
        videoView.setVid(audio.vid)
    }

    /**
     * Like setVid, this retries itself after a successful login, and VIP-only items that are not
     * free stop here.
     */
    private fun start(audio: Audio, setSpeed: Boolean = false) {
        val canPlay = checkPermission(audio.is_vip && audio.is_now_free.not()) {
            start(audio, setSpeed)
        }
        if (!canPlay) return

        // setSpeed is true only from the prepared listener, so the stored speed is applied each
        // time a newly loaded vid is ready; resuming keeps the player's current speed.
        if (setSpeed) {
            videoView.speed = getSpeeds()[getSpeedPosition()]
        }
        videoView.start()
        audio.isPlay = true
        sendFmPlay(audio)
    }

    /**
     * Returns true only when the user is logged in and either has VIP or the item is not VIP-only.
     * Without login it starts the login service found through ARouter, runs callback after a
     * successful login and returns false, also when no service or activity is available. For
     * VIP-only content without VIP, it posts a pause message for the current audio, opens a web
     * dialog on the main thread and returns false.
     */
    fun checkPermission(isVip: Boolean, callback: () -> Unit): Boolean {
        if (!Utils.isLogin()) {
            (ARouter.getInstance().build("/login/service").navigation() as? LoginService)?.let {
                val activity = SacApplication.getInstance().currentActivity ?: return false
                it.login(activity, {
                    callback()
                }, {

                })
            } ?: return false
            return false
        }
        if (!Utils.isVipUser() && isVip) {
            currentAudio?.let { sendFmPause(it) }
            handler.post {
                val activity = SacApplication.getInstance().currentActivity ?: return@post
                Utils.showWebDialog(activity, "https://pay.example/paywithapp")
            }
            return false
        }
        return true
    }

    private fun pause() {
        val audio = currentAudio ?: return
        audio.isPlay = false
        videoView.pause()
        sendFmPause(audio)
    }

    private fun togglePlay() {
        val audio = currentAudio ?: return
        if (audio.isPlay.not()) {
            // Resumes in place only when the loaded vid matches and the player is paused.
            // Otherwise setVid loads the track again from position 0.
            if (videoView.currentVid == audio.vid && videoView.isPauseState) {
                start(audio)
            } else {
                setVid(audio)
            }
        } else {
            audio.isPlay = false
            videoView.pause()
            sendFmPause(audio)
        }
    }

    private fun playAgain() {
        // play(0) goes through play's repeat branch for the current item.
        if (currentAudio == null) return
        play(0)
    }

    private fun playPrevious() {
        // Wraps around: with three items and the current one at index 0, previous picks index 2.
        // If nothing is current or the current item is not in the list, index 0 is chosen.
        val temps = getCurAudios() ?: return
        var prev = temps[0]
        currentAudio?.let { audio ->
            var index = -1
            for ((i, _fm) in temps.withIndex()) {
                if (_fm.id == currentAudio!!.id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                if (index != 0) {
                    index--
                } else {
                    index = temps.size - 1
                }
            } else {
                index = 0
            }
            prev = temps[index]
        }
        play(prev.id)
    }

    private fun playNext() {
        // With three items and the current one at index 2, next wraps to index 0. The first item
        // is chosen when nothing is current or the current item is not in the list.
        val temps = getCurAudios() ?: return
        var next = temps[0]
        currentAudio?.let { audio ->
            var index = -1
            for ((i, _fm) in temps.withIndex()) {
                if (_fm.id == currentAudio!!.id) {
                    index = i
                    break
                }
            }
            if (index != -1) {
                if (index != temps.size - 1) {
                    index++
                } else {
                    index = 0
                }
            } else {
                index = 0
            }
            next = temps[index]
        }
        play(next.id)
    }

    private fun getCurAudios(): MutableList<Audio>? {
        return when (curPlayType) {
            1 -> this.audios
            2 -> this.csAudios
            else -> null
        }
    }

    private fun seekTo(progress: Int) {
        // progress is in seconds, matching the seconds sent by sendProgress, while the player
        // takes milliseconds.
        videoView.seekTo(progress * 1000)
    }

    private fun setSpeedPosition(speedPosition: Int) {
        // Applies to the player right away; the companion function has already stored the position
        // in MMKV.
        videoView.speed = getSpeeds()[speedPosition]
    }

    private fun setCountDown(isChecked: Boolean, time: Int) {
        if (isChecked) {
            isCountDownStart = true
            // With time 60, callbacks receive 59, 58 … 1 at one-second steps and then 0, about 59
            // seconds after the start. At 0 the current item is paused and the finish message is
            // sent.
            timer.start(time) {
                if (it == 0) {
                    isCountDownStart = false
                    pause()
                    sendCountDownFinish()
                } else {
                    sendCountDown(it)
                }
            }
        } else {
            // Turning the countdown off stops the timer without sending any finish message.
            isCountDownStart = false
            timer.cancel()
        }
    }

    private fun readNews(id: Int = 0) {
        var read: Audio? = currentAudio
        // A positive id is looked up in the current list, and if it is not found nothing opens,
        // even when an item is current. Without an id, the current item is opened.
        if (id > 0) {
            if (id > 0) {
                val temps = getCurAudios()
                read = temps?.firstOrNull { _audio -> _audio.id == id }
            }
        }
        read?.let {
            ARouter.getInstance().build("/fm/content")
                .withInt("id", it.id)
                .withString("title", it.title)
                .withString("content_h5", it.content_h5)
                .navigation()
        }
    }

    private fun readNewsWithPlay(id: Int) {
        // play may be deferred until the player exists, but readNews runs right away and looks up
        // the id in the list directly.
        play(id)
        readNews(id)
    }

    private fun jumpToPlayer() {
        // With no current item, the player page is opened with id 0.
        ARouter.getInstance().build("/fm/player").withInt("id", currentAudio?.id ?: 0)
            .navigation()
    }

    /**
     * release
     */
    fun release() {
        // Category trees, vip and curPlayType survive a release. Lists, paging, more flags and the
        // current item are cleared, the player is destroyed and the countdown is cancelled; the
        // statistics timer keeps running.
        videoView.destroy()
        isInitVideoView = false
        timer.cancel()
        audios = null
        csAudios = null
        currentAudio = null
        currentPlayId = 0
        audiosMore = false
        audioPage = 1
        csMore = false
        csPage = 1
        pdfs = null
        pdfMore = false
        pdfPage = 1
        // Subscribers learn of the release through RESPONSE_FM_RELEASE.
        sendRelease()
    }

    /**
     * 是否在播放
     */
    fun isPlaying() = videoView.isPlaying

    /**
     * 上传完成率
     */
    private fun setFinishRate(fmId: Int, seconds: Int) {
        // Looks up fmId only in the current play type's list, so an item that is not in it sends
        // nothing. The rate is a percentage rounded to one decimal; for example, 45 seconds of a
        // 120-second item gives 37.5.
        getCurAudios()?.let { fms ->
            fms.forEach {
                if (it.id == fmId) {
                    val rate = String.format(Locale.ROOT, "%.1f", (100f * seconds / it.duration)).toFloat()
                    // Only progress past the stored percentage is uploaded. The stored value
                    // changes once the request succeeds (the server answers with no data).
                    if (rate > it.finish_percent) {
                        val uploaded = {
                            it.finish_percent = rate
                            sendFinishRate(it)
                        }
                        application.request<Any> {
                            async {
                                fetchFinishRate(
                                    fmId,
                                    seconds
                                )
                            }
                            success { _ -> uploaded() }
                            empty { uploaded() }
                        }
                    }
                    // Ends setFinishRate at the first matching id, whether or not anything was
                    // uploaded.
                    return
                }
            }
        }
    }

    /**
     * 上传播放
     */
    private fun addPlayCount(fmId: Int) {
        // No listener is set, so the outcome of the count request is not observed.
        application.request<Any> {
            async {
                fetchPlayCount(fmId)
            }
        }
    }

    /**
     * 播放单个
     */
    private fun playSingle(id: Int, type: Int) {
        // The play type changes before the lookup, so later next and previous calls follow the
        // chosen list.
        curPlayType = type
        val temps = getCurAudios()
        // For an empty list, the list is force-loaded and retried if it now has items. If the load
        // fails or returns nothing, nothing plays.
        if (temps.isNullOrEmpty()) {
            // A type other than 1 or 2 has no list, so the method returns without playing.
            if (curPlayType == 1) {
                getAllFmList(true) {
                    if (!audios.isNullOrEmpty()) playSingle(id, type)
                }
            } else if (curPlayType == 2) {
                getAllCsList(true) {
                    if (!csAudios.isNullOrEmpty()) playSingle(id, type)
                }
            }
            return
        }
        val cur = temps.find { it.id == id }
        if (cur == null) {
            // An id missing from a non-empty list is fetched, inserted at the front of that list,
            // and the method runs again, which then finds the id and plays it. If the fetch fails,
            // nothing plays.
            getFmInfo(id) {
                temps.add(0, it)
                playSingle(id, type)
            }
            return
        }
        play(id)
    }

    private fun getFmInfo(id: Int, callback: (audio: Audio) -> Unit) {
        application.request<FmInfo> {
            async {
                fetchFmInfo(id)
            }
            success {
                // callback runs only on success, with the fm_info of the response.
                callback(it.fm_info)
            }
        }
    }

    // Counts foreground seconds and reports usage every 30 seconds
    private fun handleStatisticTime(isForeground: Boolean) {
        if (isForeground) {
            // Counting resumes from the seconds already counted. For example, if the app goes to
            // the background after 10 counted seconds, coming back counts 20 more seconds.
            val period = 30 - statisticUseSeconds
            // period + 1 is passed because the Timer's first run already decrements, so the
            // callbacks go period, period - 1 … 0. The 0 callback both counts the last second and
            // triggers the upload.
            statisticTimer.start(period + 1) {
                // The immediate first tick only marks the start and is not counted, so 30 counted
                // ticks make one full period.
                if (it < period) statisticUseSeconds++
                if (it == 0) {
                    uploadAppUseTime()
                }
            }
        } else {
            statisticTimer.cancel()
        }
    }

    private fun uploadAppUseTime() {
        // Reports a fixed 30 seconds, resets the counter and starts the next full period right
        // away.
        MobEvent.get(AppEvents::class.java).onBulkAppOnActivityTickEvent(30)
        statisticUseSeconds = 0
        handleStatisticTime(true)
    }

    /*
    LocalBinder
    */
    class LocalBinder(private val service: FmService) : Binder() {
        fun getService(): FmService {
            return service
        }
    }

    /*
    Timer
    */
    private class Timer(private val handler: Handler) {
        /**
         * Holds the runnable that is currently scheduled. A new start replaces it, and the old
         * runnable stops rescheduling because it no longer matches task.
         */
        private var task: Runnable? = null
        var isStarted = false

        /**
         * Counts down in one-second steps and runs callback at once with time - 1. For time 3 the
         * callbacks are 2 at once, 1 a second later and 0 after two seconds, then it stops; a time
         * of 1 or less reports 0 on the first run.
         */
        @Synchronized
        fun start(time: Int, callback: (time: Int) -> Unit) {
            task?.let {
                handler.removeCallbacks(it)
            }
            var tempTime = time
            task = object : Runnable {
                override fun run() {
                    tempTime--
                    if (tempTime <= 0) {
                        callback(0)
                    } else {
                        callback(tempTime)
                        synchronized(this@Timer) {
                            // The identity check holds the same lock as start, so a replaced
                            // runnable cannot schedule itself again.
                            if (task === this) handler.postDelayed(this, 1000)
                        }
                    }
                }
            }
            handler.post(task!!)
            isStarted = true
        }

        /**
         * Removes the pending run of the current task; a later start posts a fresh task.
         */
        fun cancel() {
            if (task != null) {
                handler.removeCallbacks(task!!)
            }
            isStarted = false
        }
    }

    // Runs the request in a new coroutine and dispatches the response to the listener callbacks.
    fun CoroutineScope.addPlayCountRequest(listener: RequestListenerBuilder<Any>) {
        launch {
            // The response is one of four kinds and only the matching listener runs; the complete
            // listener runs after any of them.
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            listener.mCompleteListenerAction?.invoke()
        }
    }

    /**
     * coroutineScope suspends until the launched request and its listeners finish. block is
     * applied after mAsync is set, so a block that sets mAsync replaces the request.
     */
    suspend fun addPlayCount(fmId: Int, block: RequestListenerBuilder<Any>.() -> Unit) = coroutineScope {
        addPlayCountRequest(RequestListenerBuilder<Any>().apply {
            mAsync = { ApiService.get().addPlayCount(fmId) }
        }.apply(block))
    }


    /**
     * Same dispatch as addPlayCountRequest, typed for a category response; getAllCsListRequestList
     * below does the same for a list response.
     */
    fun CoroutineScope.getAllCsListRequest(listener: RequestListenerBuilder<FmCateList>) {
        launch {
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            listener.mCompleteListenerAction?.invoke()
        }
    }

    fun CoroutineScope.getAllCsListRequestList(listener: RequestListenerBuilder<FmList>) {
        launch {
            when (val response = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }) {
                is ApiSuccessResponse -> listener.mSuccessListenerAction?.invoke(response.response)
                is ApiEmptyResponse -> listener.mEmptyListenerAction?.invoke()
                is ApiFailedResponse -> listener.mFailedListenerAction?.invoke(response.code, response.message)
                is ApiErrorResponse -> listener.mErrorListenerAction?.invoke(response.throwable)
            }
            listener.mCompleteListenerAction?.invoke()
        }
    }

    /**
     * Launches the category request and the list request, both with argument 2, as sibling
     * coroutines and returns after both finish. Each block is applied after its mAsync is set.
     */
    suspend fun getAllCsList(
        block: RequestListenerBuilder<FmCateList>.() -> Unit,
        listBlock: RequestListenerBuilder<FmList>.() -> Unit
    ) = coroutineScope {
        getAllCsListRequest(RequestListenerBuilder<FmCateList>().apply {
            mAsync = { ApiService.get().getFmCate(2) }
        }.apply(block))
        getAllCsListRequestList(RequestListenerBuilder<FmList>().apply {
            mAsync = { ApiService.get().getFmCateList(2) }
        }.apply(listBlock))
    }

}
