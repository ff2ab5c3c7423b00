/*
 * Loads two lists of live sessions, upcoming and playback, with two parallel requests and shows
 * them as tabbed pages under a header card for one featured item. getLiveTasks shows a loading
 * pop, starts both requests through request, and counts them down; bindView builds the pager, tabs
 * and page callback once results are in. The header is filled by bindTopLive, and its buttons,
 * like item clicks forwarded from list pages through onMessage, go to onClickLive. onClickLive
 * chooses a destination from the current time against the item's start and end and from the user's
 * permission. The liveInfo and playBackInfo fields are the shared state all these steps read.
 */
package com.soldedor.gzk.activity

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.LiveTaskInfo
import com.soldedor.gzk.bean.LiveTaskItem
import com.soldedor.gzk.fragment.ModuleLiveListFragment
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadBlur
import com.soldedor.image.loadImage
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.dp
import com.soldedor.sac.date
import com.soldedor.sac.hide
import com.soldedor.sac.module.databinding.ActivityLiveTasksBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.router.TorlevoLiveService
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.show
import kotlinx.coroutines.launch

class LiveTasksActivity : BaseActivity() {
    /**
     * Result of the upcoming-lives request. Its buy_title and buy_h5 are also used for the header
     * of a playback item.
     */
    private var liveInfo: LiveTaskInfo? = null
    private var playBackInfo: LiveTaskInfo? = null
    /**
     * Set in onCreate before getLiveTasks runs, so every later method can use it.
     */
    private lateinit var binding: ActivityLiveTasksBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLiveTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        // Must come after setContentView, since getLiveTasks already touches the binding.
        getLiveTasks()
    }

    private fun getLiveTasks() {
        binding.hide(binding.toolBar)
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            // inflate is a static method, so it is looked up by reflection and invoked with a null
            // receiver.
            val loadingBinding = PopLoadingBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, LayoutInflater.from(context)) as PopLoadingBinding
            setContentView(loadingBinding.root)
        }
        pop.show()
        // One count per request. Each complete callback lowers it, so the pop is dismissed only
        // after both have finished.
        var pending = 2
        // The second request to complete dismisses the loading pop, and if only one of the two
        // succeeded, its list is shown alone.
        val completeOne = {
            if (--pending == 0) {
                pop.dismiss()
                // If both requests failed, nothing is bound and the content stays hidden. If both
                // succeeded, bindView already ran in the later success callback.
                if ((liveInfo == null) != (playBackInfo == null)) bindView()
            }
        }
        request {
            async { ApiService.get().getLiveTasks() }
            success { data ->
                liveInfo = data
                // Binding waits until both results exist, so the adapter is built once with both
                // lists. A lone success is bound by completeOne instead.
                if (playBackInfo != null) {
                    bindView()
                }
            }
            complete { completeOne() }
        }
        request {
            async { ApiService.get().getPlayBackList() }
            success { data ->
                playBackInfo = data
                if (liveInfo != null) {
                    bindView()
                }
            }
            complete { completeOne() }
        }
    }

    // Runs the request in the view model scope and reports its state to the status page, if any.
    private fun request(block: RequestListenerBuilder<LiveTaskInfo>.() -> Unit) {
        val activity: ComponentActivity = this
        // rootView is found only when this activity is a com.soldedor.sac.BaseActivity; otherwise
        // it is null and status updates are skipped.
        val rootView: StatusPageLayout? = (activity as? com.soldedor.sac.BaseActivity)?.rootView
        val scope = getViewModelScope(activity)
        getViewModel(scope)
        val stateLiveData = StateLiveData<LiveTaskInfo>()
        val listener = RequestListenerBuilder<LiveTaskInfo>()
        // Fills in the async, success and complete actions before the state is observed and the
        // call is launched.
        listener.block()
        stateLiveData.observeState(getOwner(scope), listener, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // The outcome of executeHttp is set as the live data value, and the observer
            // registered above dispatches it to the builder's callbacks.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun bindView() {
        binding.show()
        binding.viewPager.adapter =
            object : FragmentStateAdapter(this@LiveTasksActivity) {
                override fun getItemCount(): Int {
                    // Starts from 2 pages when there are upcoming lives and 1 otherwise, then
                    // subtracts 1 when there are no playbacks. With 3 upcoming and 0 playback this
                    // gives 2 - 1 = 1, and with both lists empty it gives 1 - 1 = 0.
                    val num = if ((liveInfo?.week_lives?.size ?: 0) > 0)
                        2 else 1
                    return num - if ((playBackInfo?.playback_lives?.size ?: 0) > 0)
                        0 else 1
                }

                override fun createFragment(position: Int): Fragment {

                    // Position 0 holds the upcoming list only when it has items. Otherwise the
                    // single page is the playback list, which playBackInfo!! assumes is present.
                    if (position == 0 && (liveInfo?.week_lives?.size ?: 0) > 0) {
                        return ModuleLiveListFragment.newInstance(
                            0, liveInfo!!
                        )
                    }
                    return ModuleLiveListFragment.newInstance(
                        1, playBackInfo!!
                    )
                }
            }
        val tabNames = mutableListOf("直播预告", "直播回放")
        // With a single page only the name of the list it shows is kept.
        if (binding.viewPager.adapter?.itemCount != 2) {
            // With no upcoming lives, index 0 is removed and only "直播回放" remains. This also holds
            // when there are zero pages.
            tabNames.removeAt(if ((liveInfo?.week_lives?.size ?: 0) > 0) 1 else 0)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager, tabNames)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 1 exists only when there are two pages, so it always means the playback
                // list. A single playback page at position 0 is not rebound here; the header set
                // below already shows it.
                if (position == 0 && (liveInfo?.week_lives?.size ?: 0) > 0) {
                    bindTopLive(liveInfo!!.week_lives!![0], liveInfo!!.now_time)
                } else if (position == 1) {
                    bindTopLive(playBackInfo!!.playback_lives!![0], playBackInfo!!.now_time)
                }

            }
        })

        // The header shows the first item of the first page's list; with no lives at all it stays unbound.
        if ((liveInfo?.week_lives?.size ?: 0) > 0) {
            bindTopLive(liveInfo!!.week_lives!![0], liveInfo!!.now_time)
        } else if ((playBackInfo?.playback_lives?.size ?: 0) > 0) {
            bindTopLive(playBackInfo!!.playback_lives!![0], playBackInfo!!.now_time)
        }
    }

    private fun bindTopLive(topLive: LiveTaskItem, curTime: Long) {
        loadImage(binding.liveIcon, topLive.cover, dp(10))
        binding.liveMask.setImageDrawable(ShapeUtils.createFillShape("#8C000000", 10))
        binding.enterLiveBtn.background = ShapeUtils.createStrokeShape("#FFFFFF", 4)

        // Every status view is hidden first, so rebinding on a page change shows only the state
        // chosen in the when below.
        binding.liveStartTime.visibility = View.GONE
        binding.hasStartedStatus.visibility = View.GONE
        binding.livePlayBack.visibility = View.GONE
        binding.livePlayBack2.visibility = View.GONE
        binding.startedStatus.visibility = View.GONE
        binding.unStartedStatus.visibility = View.GONE
        // Only an upcoming item the user may open sets the header's own click below.
        binding.topLiveContainer.setOnClickListener(null)

        // If the live service is not found through the router, the click does nothing.
        binding.enterLiveBtn.setOnClickListener2 {
            (ARouter.getInstance().build("/live/service").navigation()
                    as? TorlevoLiveService ?: return@setOnClickListener2).starLive(
                this@LiveTasksActivity,
                topLive.id
            )
        }

        binding.liveBackPayBtn.text = liveInfo?.buy_title
        binding.liveBackPayBtn.background =
            ShapeUtils.createFillShape("#FF3333", 30)
        binding.liveBackPayBtn.setOnClickListener2 {
            onClickLive(curTime, topLive, true)
        }
        binding.livingPayBtn.text = liveInfo?.buy_title
        binding.livingPayBtn.background =
            ShapeUtils.createFillShape("#FF3333", 30)
        binding.livingPayBtn.setOnClickListener2 {
            onClickLive(curTime, topLive, true)
        }
        binding.livePlayBack.background =
            ShapeUtils.createStrokeShape("#FFFFFF", 30)
        binding.livePlayBack.setOnClickListener2 {
            onClickLive(curTime, topLive, true)
        }
        // Permission means the user is a VIP or the item is not VIP-only (is_vip == 0).
        val userHasPermission = Utils.isVipUser() || topLive.is_vip == 0
        when {
            // The three branches split time into before start, the inclusive window from start to
            // end, and after end. With start 100 and end 200, curTime 200 counts as live and 201
            // counts as ended.
            curTime < topLive.start_time -> {
                if (userHasPermission) {
                    binding.liveStartTime.visibility = View.VISIBLE
                    val start = topLive.start_time.date("M月d日  H:mm-")
                    val end = topLive.end_time.date("H:mm")
                    binding.liveStartTime.text = "${start + end}直播"
                    binding.topLiveContainer.setOnClickListener2 {
                        onClickLive(curTime, topLive, true)
                    }
                } else {
                    val start = topLive.start_time.date("M月d日  H:mm-")
                    val end = topLive.end_time.date("H:mm")
                    binding.unStartedText.text = "${start + end}直播"
                    binding.unStartedStatus.visibility = View.VISIBLE

                }

            }

            curTime <= topLive.end_time && topLive.start_time <= curTime -> {
                if (userHasPermission) {
                    binding.hasStartedStatus.visibility = View.VISIBLE
                } else {
                    binding.startedStatus.visibility = View.VISIBLE
                }
            }

            else -> {
                if (userHasPermission) {
                    // With no video id, the cover is blurred and livePlayBack2 is shown. Otherwise
                    // livePlayBack is shown, whose click reaches jumpPlayBack through onClickLive.
                    if (topLive.vid.isEmpty()) {
                        binding.liveMask.background = null
                        binding.liveMask.loadBlur(topLive.cover, dp(10))
                        binding.livePlayBack2.visibility = View.VISIBLE
                    } else {
                        binding.livePlayBack.visibility = View.VISIBLE
                    }
                } else {
                    binding.unStartedText.text = "VIP专属直播"
                    binding.unStartedStatus.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Clicks on list items arrive as this message and are handled with isTop false.
        if (message.code == "on_click_live_task") {
            val curTime = message.data.getLong("curTime")
            onClickLive(
                curTime,
                message.data.getParcelable<Parcelable>("data") as? LiveTaskItem ?: return, false
            )
        }
    }

    /**
     * The time windows match bindTopLive. isTop matters only without permission: the header goes
     * to the purchase page, while a list item opens its module detail.
     */
    private fun onClickLive(curTime: Long, data: LiveTaskItem, isTop: Boolean) {
        val userHasPermission = Utils.isVipUser() || data.is_vip == 0
        when {
            curTime < data.start_time -> {
                if (userHasPermission) {
                    jumpLiveDetail(data.module_id)
                } else {
                    if (isTop) {
                        jumpLiveBusiness()
                    } else {
                        jumpLiveDetail(data.module_id)
                    }
                }
            }

            curTime <= data.end_time && data.start_time <= curTime -> {
                if (userHasPermission) {
                    jumpLive(data)
                } else {
                    if (isTop) {
                        jumpLiveBusiness()
                    } else {
                        jumpLiveDetail(data.module_id)
                    }
                }
            }

            else -> {
                if (userHasPermission) {
                    jumpPlayBack(data)
                } else {
                    if (isTop) {
                        jumpLiveBusiness()
                    } else {
                        jumpLiveDetail(data.module_id)
                    }
                }
            }
        }
    }

    private fun jumpLiveBusiness() {
        val service =
            (ARouter.getInstance().build("/scheme/service")
                .navigation() as? SchemeService) ?: return
        service.jump(this, liveInfo?.buy_h5 ?: "")
    }

    private fun jumpPlayBack(data: LiveTaskItem) {
        // An ended item with no uploaded video shows a toast instead of opening the player.
        if (data.vid.isEmpty()) {
            popToast("直播回放暂未上传")
            return
        }
        GzkVideoActivity.launch(this, data.vid)
    }

    private fun jumpLive(data: LiveTaskItem) {
        val service =
            (ARouter.getInstance().build("/live/service")
                .navigation() as? TorlevoLiveService) ?: return
        service.starLive(this, data.id)
    }

    private fun jumpLiveDetail(moduleId: Int) {
        // The module id is passed to the module live page as the "id" extra.
        ARouter.getInstance().build("/module/live/main")
            .withInt("id", moduleId)
            .navigation()
    }
}
