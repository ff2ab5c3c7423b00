/*
 * Builds the home screen and drives a floating FM player. After the view is created it runs two
 * independent requests. The main one fills the view containers and a ViewPager2 of ModuleFragment
 * pages, one page per Module, and the DnaTop one fills the banner and slide layouts. An
 * AppBarLayout offset listener keeps isExpand current, which picks the status-bar and tab
 * backgrounds; setCollapse reads fragments at the pager's current item, so bindViewPager2 must
 * fill that list first. FM playback state comes in as bus messages handled in onMessage, and the
 * FM service is started in onCreate and stopped in onDestroy.
 */
package com.soldedor.main

import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.main.activity.SearchModuleActivity
import com.soldedor.main.entry.DnaTop
import com.soldedor.main.fragment.ModuleFragment
import com.soldedor.main.request.ApiService
import com.soldedor.main.view.FmPlayerLayout
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.entry.Audio
import com.soldedor.sac.entry.MainModule
import com.soldedor.sac.entry.Module
import com.soldedor.sac.main.databinding.FragmentMainBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.router.FmService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.color
import com.soldedor.sac.hide
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.toast
import kotlinx.coroutines.launch

class MainFragment : BaseFragment() {

    lateinit var binding: FragmentMainBinding
    /**
     * Rebuilt on every bindViewPager2 and handed out as-is by the adapter's createFragment, so its
     * order matches the tab titles.
     */
    val fragments = mutableListOf<ModuleFragment>()
    /**
     * True whenever the app bar is not fully collapsed; only the offset listener changes it, and
     * the page callback reads it to pick the tab holder background.
     */
    var isExpand = false
    /**
     * Remembers whether the last bound module list came from a filter click; rebindModule uses it
     * to ignore a plain rebind when no filtered list is showing.
     */
    private var isClickFilter = false
    /**
     * Both listeners are stored so a rebind can remove the old one before adding a new one,
     * instead of stacking one per bind.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var offsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null

    /**
     * The safe cast leaves this null if the route gives no FmService, and every use goes through
     * ?. so the FM actions then do nothing.
     */
    private val fmService: FmService? = ARouter.getInstance().build("/fm/service").navigation() as? FmService
    private var animator: ObjectAnimator? = null

    /**
     * The containers are lazy, so each is built on first use; newModuleWelfareContainer calls
     * requireActivity, so it must first be touched while the fragment is attached.
     */
    private val searchBarContainer by lazy { SearchBarContainer() }
    private val newModuleWelfareContainer by lazy { NewModuleWelfareContainer(requireActivity()) }
    private val dnaTopContainer by lazy { DnaTopContainer() }
    private val containerAD by lazy { ContainerAD() }
    private val seriesContainer by lazy { SeriesContainer() }
    private val taskContainer by lazy { TaskContainer() }
    private val filterHelper by lazy { Filter(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here and stopped in onDestroy, so the service follows the fragment's lifetime
        // rather than the view's.
        fmService?.startService(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sizes the spacer view to the status bar height so the content below it starts under the
        // status bar.
        binding.fillStatusView.layoutParams.height = Utils.getStatusBarHeight()
        requestMain()
        requestDna()
    }

    fun scrollToModule() {
        binding.appBarLayout.setExpanded(false, true)
    }

    private fun requestMain() {
        val scope = viewModelScope
        scope.viewModel
        // A StateLiveData is observed with the builder's callbacks before the request is launched,
        // so assigning value later routes the response to the success block.
        StateLiveData<MainModule>().apply {
            RequestListenerBuilder<MainModule>().apply {

                // The content stays hidden until success has bound the data and called show.
                before { binding.hide() }

                async { ApiService.get().mainModule() }

                success {
                    // package_name is sent as an empty string when the response has none.
                    EventBusUtils.sendMessage("", "PLAN_TITLE_NAME") { putString("package_name", it.package_name ?: "") }

                    bindView(it)
                    // Sent only after bindView returns, so receivers can rely on the containers
                    // and pager being bound.
                    EventBusUtils.sendMessage("", "ON_MAIN_FRAGMENT_BIND") {}

                    binding.show()
                }

                observeState(scope.owner, this, null)
            }.also {

                // This runs the before block by hand ahead of the coroutine, so the content is
                // hidden before the request starts.
                it.mStartListenerAction?.invoke()

                scope.launch {
                    // executeHttp runs the builder's async lambda inside the repository, and the
                    // result set as value triggers the observer registered above.
                    value = repository.executeHttp { it.mAsync.invoke(this) }
                }
            }
        }
    }

    private fun requestDna() {
        val scope = viewModelScope
        scope.viewModel
        StateLiveData<List<DnaTop>>().apply {
            RequestListenerBuilder<List<DnaTop>>().apply {

                // No before block is set here, so mStartListenerAction is null below and its
                // ?.invoke does nothing.
                async { ApiService.get().dnaTop() }

                success {

                    // Writes into the same container2 that bindView fills, and the two requests
                    // may finish in either order.
                    dnaTopContainer.bind(
                        binding.container2.bannerLayout,
                        binding.container2.slideLayout,
                        it
                    )

                }

                observeState(scope.owner, this, null)

            }.also {

                it.mStartListenerAction?.invoke()

                scope.launch {
                    value = repository.executeHttp { it.mAsync.invoke(this) }
                }
            }
        }
    }

    private fun bindView(data: MainModule) {
        // Tapping a search word opens SearchModuleActivity with that word under the "search_world"
        // extra.
        searchBarContainer.bind(binding.container1, data.search_word) {
            val intent = Intent(requireContext(), SearchModuleActivity::class.java)
            intent.putExtra("search_world", it)
            startActivity(intent)
        }
        newModuleWelfareContainer.bind(binding.container2, data.accrue, data.train)

        containerAD.bind(requireContext(), binding.containerAD, data.ad)
        seriesContainer.bind(this, binding.container3, data.series)
        taskContainer.bind(this, binding.container4, data.task)

        bindViewPager2(data.module)

        // Passing false with the full data.module list restores all modules after a filtered list
        // was shown, because rebindModule then sees the stored true flag.
        binding.filterContainer.setOnClickListener2 {
            rebindModule(data.module, false)
        }

        binding.fmPlayerLayout.callback = object : FmPlayerLayout.Callback {
            override fun onClickRelease() {
                fmService?.release()
            }

            override fun onClickFm() {
                fmService?.jumpToPlayer()
            }
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // PLAY resumes an animator that has already started, or starts a new one; RELEASE slides
        // the player right by its own width, and PLAY_INFO slides it back, sets its duration (0
        // with no audio) and rebuilds the animator without starting it.
        when (message.code) {
            "RESPONSE_FM_PROGRESS" -> binding.fmPlayerLayout.setCurrent(message.getInt("progress"))
            "RESPONSE_FM_PLAY" -> animator?.apply { if (isStarted) resume() else start() }
            "RESPONSE_FM_PAUSE" -> animator?.pause()
            "RESPONSE_FM_RELEASE" -> binding.fmPlayerLayout.animate().translationX(binding.fmPlayerLayout.width.toFloat()).start()
            "RESPONSE_FM_PLAY_INFO" -> {
                binding.fmPlayerLayout.animate().translationX(0f).start()
                binding.fmPlayerLayout.setDuration(message.getObject<Audio>("audio")?.duration ?: 0)
                createAnimator()
            }
        }
    }

    private fun createAnimator() {
        // Cancels the previous animator so two rotations never drive fmCD at once.
        animator?.cancel()
        // 360 × 5 × 60 = 108000 degrees, or 300 turns. Since that is a whole number of turns, the
        // restart from 0 gives no visible jump.
        animator = ObjectAnimator.ofFloat(binding.fmPlayerLayout.fmCD, "rotation", 0F, 360F * 5 * 60)
        animator?.apply {
            repeatMode = ObjectAnimator.RESTART
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 5 * 60 * 8L * 1000 // 300 turns in 40 minutes, one turn every 8 seconds
        }
    }

    /**
     * For example, a filter click passes true, which hides filterIcon, shows filterContainer and
     * binds the filtered list. A later tap on filterContainer passes false with the stored flag
     * true, which restores everything. A false call while the stored flag is false changes
     * nothing.
     */
    fun rebindModule(modules: List<Module>?, isClickFilter: Boolean) {
        if (modules == null) return
        if (isClickFilter || this.isClickFilter) {
            this.isClickFilter = isClickFilter
            binding.apply {
                filterIcon.visibility = if (isClickFilter) View.GONE else View.VISIBLE
                filterContainer.visibility = if (isClickFilter) View.VISIBLE else View.GONE
            }
            bindViewPager2(modules)
        }
    }

    private fun bindViewPager2(originModule: List<Module>) {
        // Draws a dark fill behind the pager, with 10-unit radii on the two top corners only.
        binding.container6.background = ShapeUtils.createFillShape("#313640", floatArrayOf(10F, 10F, 0F, 0F))

        binding.filter.setOnClickListener2 { filterHelper.handle() }
        binding.filter2.setOnClickListener2 { filterHelper.handle() }

        var defaultIndex = -1
        // In review mode, modules with empty lists are dropped. If none remain, a toast is shown
        // and the current pager, fragments and listeners are left as they were.
        val modules = if (Utils.isReviewModel()) originModule.filter { it.list.isNotEmpty() } else originModule
        if (modules.isEmpty()) {
            toast("未找到筛选的模块")
            return
        }
        fragments.clear()
        modules.forEachIndexed { index, module ->
            fragments.add(
                ModuleFragment.newInstance(
                    module.list,
                    module.null_ico,
                    module.null_title,
                    module.null_desc,
                    module.name
                )
            )
            // The default page is the first module with items. For list sizes [0, 3, 5] it is
            // index 1, and it falls back to 0 when every list is empty.
            if (defaultIndex == -1 && module.list.isNotEmpty()) {
                defaultIndex = index
            }
        }
        if (defaultIndex == -1) {
            defaultIndex = 0
        }
        // Setting the limit to the page count keeps every module page alive instead of letting
        // pages be recreated on swipe.
        binding.moduleViewPager.offscreenPageLimit = fragments.size
        binding.moduleViewPager.adapter = object : FragmentStateAdapter(this@MainFragment) {
            override fun getItemCount(): Int = modules.size

            override fun createFragment(position: Int): ModuleFragment = fragments[position]
        }
        binding.tabLayout.setupWithViewPager(binding.moduleViewPager, modules.map { it.name })

        pageChangeCallback?.apply { binding.moduleViewPager.unregisterOnPageChangeCallback(this) }
        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // A white holder is used only when the selected module has items and the app bar
                // is fully collapsed.
                val bol = (modules[position].list.isNotEmpty()) && !isExpand
                binding.tabLayoutHolder.background = ColorDrawable(if (bol) Color.WHITE else Color.TRANSPARENT)
            }
        }
        binding.moduleViewPager.registerOnPageChangeCallback(pageChangeCallback!!)

        offsetChangedListener?.let { binding.appBarLayout.removeOnOffsetChangedListener(it) }
        // The bar counts as collapsed only when it has scrolled its whole range; with a range of
        // 600, an offset of -600 collapses it and -599 still counts as expanded. Styles are
        // reapplied only when isExpand actually flips.
        val offsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (appBarLayout.totalScrollRange == -verticalOffset) {
                if (isExpand) {
                    setCollapse()
                }
                isExpand = false
            } else {
                if (!isExpand) {
                    setExpand()
                }
                isExpand = true
            }
        }
        binding.appBarLayout.addOnOffsetChangedListener(offsetListener)
        offsetChangedListener = offsetListener
        // Applies the styles for the current isExpand at once, rather than waiting for the next
        // offset change.
        if (isExpand) {
            setExpand()
        } else {
            setCollapse()
        }
        // Selects the default page only after the page callback is registered, so that callback
        // sees the selection.
        binding.moduleViewPager.setCurrentItem(defaultIndex)
    }

    /**
     * Collapses the app bar with animation, the same as scrollToModule.
     */
    fun collapseAppBar() {
        binding.appBarLayout.setExpanded(false, true)
    }

    /**
     * The expanded look has a grey status strip, transparent tab backgrounds, a white tab bar with
     * rounded top corners and the second filter button hidden.
     */
    private fun setExpand() {
        binding.fillStatusView.background = ColorDrawable("#F2F2F2".color())
        binding.filter2.visibility = View.GONE
        binding.tabLayoutContainer.background = ColorDrawable(Color.TRANSPARENT)
        binding.tabLayoutHolder.background = ColorDrawable(Color.TRANSPARENT)
        binding.tabLayoutContainer2.background = ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(10F, 10F, 0F, 0F))
    }

    /**
     * Indexes fragments at the pager's current item, so it must not run before bindViewPager2 has
     * added at least one page.
     */
    private fun setCollapse() {
        binding.fillStatusView.background = ColorDrawable(Color.WHITE)
        binding.filter2.visibility = View.VISIBLE
        binding.tabLayoutContainer.background = ColorDrawable(Color.WHITE)
        binding.tabLayoutHolder.background =
            ColorDrawable(if (!fragments[binding.moduleViewPager.currentItem].isEmpty()) Color.WHITE else Color.TRANSPARENT)
        binding.tabLayoutContainer2.background = ColorDrawable(Color.WHITE)
    }

    /**
     * binding is lateinit, so this stop logic relies on onCreateView having run. The two
     * containers are stopped so they let go of their views in container2 and containerAD.
     */
    override fun onDestroy() {
        super.onDestroy()
        fmService?.stopService(requireContext())
        newModuleWelfareContainer.stop(binding.container2)
        containerAD.stop(binding.containerAD)
    }
}
