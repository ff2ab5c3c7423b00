/*
 * Shows a module's detail page centred on one live session: the live status, its replay and
 * exercise resources, an introduction, a favourite toggle and a bottom action button. Each resume
 * reloads the detail through `request`. The first load binds every section while the page is
 * hidden. Later loads rebind only the live block, the resource list and the bottom button, so the
 * header and introduction keep their first state. The favourite state lives in `isCollect`, seeded
 * from the loaded detail and flipped after each successful toggle request.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.ItemModuleDetailCrowdBinding
import com.soldedor.sac.baseres.databinding.ItemModuleDetailEffectBinding
import com.soldedor.sac.baseres.databinding.PopSeriesCollectBinding
import com.soldedor.sac.color
import com.soldedor.sac.date
import com.soldedor.sac.dp
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.entry.Resource
import com.soldedor.sac.log
import com.soldedor.sac.module.databinding.ActivityModuleLiveBinding
import com.soldedor.sac.module.databinding.ItemLiveResourceBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.router.TorlevoLiveService
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.LinearGroup
import java.util.concurrent.atomic.AtomicBoolean

class ModuleLiveActivity : BaseActivity() {
    private lateinit var binding: ActivityModuleLiveBinding
    /**
     * Last loaded detail; it stays null until the first success, and `getModuleDetail` uses that
     * to tell a first load from a refresh.
     */
    private var data: ModuleDetail? = null
    /**
     * Header palettes picked by `share_template_type - 1`, so the two lists stay parallel and that
     * type is expected to be 1 to 5; for example, type 2 gives `#D2ECFF` with shadow `#B3D6F2`.
     */
    private val containerColors = listOf("#FFF0D2", "#D2ECFF", "#FFE0DB", "#DBFFEF", "#DBDBFF")
    private val shadowColors = listOf("#F2D0B3", "#B3D6F2", "#F2BBB3", "#B3F2CC", "#B4B3F2")

    /**
     * Exposed as a plain Java field so it can be assigned from outside the class; it is passed on
     * as the module id when opening a resource.
     */
    @JvmField
    var mId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleLiveBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolbar, "#00000000")
        binding.btnBack.setOnClickListener2 { finish() }
    }

    /**
     * Reloading on every resume lets the live state, resource access and button change after the
     * user returns from another screen.
     */
    override fun onResume() {
        super.onResume()
        getModuleDetail()
    }

    // The first load hides the page until it is bound; later loads only refresh the changing parts.
    private fun getModuleDetail() {
        // Captured before the request starts, so the `success` block takes the same branch that
        // `before` chose, even though `data` is replaced inside it.
        val isRefresh = data != null
        request<ModuleDetail> {
            before {
                // Keeps the unbound layout from showing; the opacity is restored only after
                // `bindView` has filled it.
                if (!isRefresh) binding.root.alpha = 0f
            }
            async {
                GetModuleDetailFetch(this@ModuleLiveActivity).invoke(this)
            }
            success {
                data = it
                if (!isRefresh) {
                    bindView(it)
                    binding.root.alpha = 1f
                } else {
                    refreshView(it)
                }
            }
        }
    }

    /**
     * Only the parts that can change between visits are rebound here, which avoids adding a second
     * scroll listener or rebuilding the introduction views.
     */
    private fun refreshView(item: ModuleDetail) {
        bindLive(item)
        bindResource(item)
        bindBottomBtn(item)
    }

    private fun bindView(item: ModuleDetail) {
        bindToolbar(item.name)
        bindCollect(item)
        bindTop(item)
        bindLive(item)
        bindResource(item)
        bindResourceType(item)
        bindBottomBtn(item)
    }

    private fun bindTop(item: ModuleDetail) {
        // An out-of-range `share_template_type` would throw here when indexing the palettes.
        binding.bgView.background = ShapeUtils.createGradientColor(arrayOf(containerColors[item.share_template_type - 1], "#FFFFFF"), GradientDrawable.Orientation.TOP_BOTTOM)
        binding.shadow.imageTintList = ColorStateList.valueOf(color(shadowColors[item.share_template_type - 1]))
        binding.moduleIcon.loadImage(item.ico)
        binding.moduleTag.isVisible = !item.tag_name.isNullOrEmpty()
        if (binding.moduleTag.isVisible) {
            binding.moduleTag.text = item.tag_name
            binding.moduleTag.background = ShapeUtils.createFillShape(item.tag_color, 4)
        }
        binding.liveTag.background = ShapeUtils.createFillShape("#99000000", 4)
        binding.moduleName.text = item.name
        binding.time.text = "预计用时${item.min}min"
        binding.time.background = ShapeUtils.createStrokeShape("#FF818285", 2)
        // Only the top corners are rounded (20, 20, 0, 0), so the grey container meets the header
        // along a curved edge.
        binding.container.background = ShapeUtils.createFillShape("#F5F5F5", floatArrayOf(20f, 20f, 0f, 0f))
    }

    private fun bindCollect(item: ModuleDetail) {
        // The view and `isCollect` are set from the same value so the first toggle flips from the
        // server's state.
        setCollect(item.is_fav)
        isCollect.set(item.is_fav)
        binding.collectContainer.setOnClickLoginListener { onClickCollect() }
    }

    private fun bindToolbar(title: String) {
        binding.toolTitle.text = title
        binding.nestedScrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            log("nestedScrollView --- $scrollY")
            // Scroll position at which the content container reaches the toolbar
            val titleOffset = binding.container.top + ((binding.container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                ?: 0) - Utils.getStatusBarHeight()
            // The toolbar changes only when the scroll crosses `titleOffset`. With an offset of
            // 300, scrolling from 290 to 310 turns it white and shows the title, and scrolling
            // back from 310 to 290 makes it clear again. Moves that stay on one side, such as 310
            // to 320, leave it unchanged.
            if (oldScrollY + 1 <= titleOffset && titleOffset <= scrollY) {
                binding.toolbar.background = ColorDrawable(Color.WHITE)
                binding.toolTitle.isVisible = true
            } else if (scrollY + 1 <= titleOffset && titleOffset <= oldScrollY) {
                binding.toolbar.background = ColorDrawable(Color.TRANSPARENT)
                binding.toolTitle.isVisible = false
            }
        }
    }

    private fun bindLive(item: ModuleDetail) {
        // Status 1 is live now, 2 is ended with a replay video, and 0 is not started; `is_live` is
        // checked first, so a live session that already has a `vid` still counts as live.
        val liveStatus = when {
            item.live.is_live -> 1
            !TextUtils.isEmpty(item.live.vid) -> 2
            else -> 0
        }
        // Entry is allowed for authorised users or when the live is not VIP-only (`is_vip == 0`).
        val canLive = item.is_auth || item.live.is_vip == 0
        // All three status panels are hidden first, so a refresh that changes the status never
        // leaves the previous panel visible.
        binding.notStartedStatus.isVisible = false
        binding.hasStartedStatus.isVisible = false
        binding.hasEndedStatus.isVisible = false
        binding.videoImage.loadImage(item.live.cover, 10)
        binding.videoMask.background = ShapeUtils.createFillShape("#A5000000", 10)
        if (liveStatus == 0) {
            binding.notStartedStatus.isVisible = true
            // `start_time` is formatted by the `date` helper with the `yyyy/MM/dd` pattern.
            binding.liveStartTime.text = "直播时间：" + item.live.start_time.date("yyyy/MM/dd")
        } else if (liveStatus == 1) {
            binding.hasStartedStatus.isVisible = true
            if (canLive) {
                binding.enterLiveBtn.isVisible = true
                binding.enterLiveBtn.background = ShapeUtils.createStrokeShape("#FFFFFF", 4)
                // The live service is looked up through ARouter at click time; if no
                // `TorlevoLiveService` is registered, the safe cast gives null and the click does
                // nothing.
                binding.enterLiveBtn.setOnClickLoginListener {
                    (ARouter.getInstance().build("/live/service").navigation() as? TorlevoLiveService)
                        ?.starLive(this@ModuleLiveActivity, item.live.id)
                }
            } else {
                binding.enterLiveBtn.isVisible = false
            }
        } else if (liveStatus == 2) {
            binding.hasEndedStatus.isVisible = true
            if (canLive) {
                binding.playBtn.isVisible = true
                binding.playBtn.background = ShapeUtils.createStrokeShape("#FFFFFF", dp(1.5f), 24)
                binding.playBtn.setOnClickLoginListener {
                    if (!item.live.vid.isNullOrEmpty()) {
                        // The replay opens with the resource id and video id of the live itself,
                        // not those of any entry in the resource list.
                        GzkVideoActivity.launch(this@ModuleLiveActivity, item.live.resource_id, item.live.vid)
                    } else {
                        popToast("直播回放暂未上传")
                    }
                }
            } else {
                binding.playBtn.isVisible = false
            }
        }
    }

    private fun bindResource(item: ModuleDetail) {
        // The adapter is created once and reused by later refreshes; only its flags and list are
        // replaced.
        if (binding.resourceListView.adapter == null) {
            binding.resourceListView.layoutManager = LinearLayoutManager(this)
            binding.resourceListView.isNestedScrollingEnabled = false
            binding.resourceListView.adapter = ResourceAdapter { res ->
                handleResourceJump(res)
            }
        }
        val adapter = binding.resourceListView.adapter as ResourceAdapter
        // The flags are set before `submitList` so that rows bound from the new list use the
        // current access rules.
        adapter.is_auth = item.is_auth
        adapter.is_vip = item.live.is_vip == 1
        adapter.submitList(item.live.resource)
    }

    private fun handleResourceJump(res: Resource) {
        // The call returns silently when the module service cannot be resolved.
        val service = ARouter.getInstance().build("/module/service").navigation() as? ModuleService ?: return
        service.jumpModuleResource(
            this,
            mId,
            res.id,
            res.type,
            res.target_id,
            res.detail,
            res.url,
            res.is_guide,
            res.is_once_mode,
            "",
            res.subject.orEmpty()
        )
    }

    private fun bindResourceType(item: ModuleDetail) {
        // The counts box is hidden only when all four counts are zero; otherwise each row shows
        // only if its own count is non-zero. For example, 3 videos and 0 of the rest shows just
        // the video row.
        if (item.video_num == 0 && item.question_num == 0 && item.card_num == 0 && item.courseware_num == 0) {
            binding.introduceContainer.isVisible = false
        } else {
            binding.introduceContainer.isVisible = true
            binding.introduce.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            binding.introduceContainer.background = ShapeUtils.createFillShape("#F7F8FA", 6)
            binding.videoNum.text = "${item.video_num}个视频"
            binding.trainNum.text = "${item.question_num}个训练"
            binding.memberNum.text = "${item.card_num}个记忆点"
            binding.pdfNum.text = "${item.courseware_num}个文档"
            binding.videoContainer.isVisible = item.video_num != 0
            binding.trainContainer.isVisible = item.question_num != 0
            binding.memberContainer.isVisible = item.card_num != 0
            binding.pdfContainer.isVisible = item.courseware_num != 0
        }
        // Without intro images, the text-based layout (crowd, effect and teacher) is used; with
        // images, only the image strip is shown.
        if (item.intro_imgs.isEmpty()) {
            binding.introOldContainer.isVisible = true
            binding.introImages.isVisible = false
            bindCrowd(item.crowd, binding.crowdContainer)
            bindEffect(item.effect, binding.effectContainer)
            bindTeacher(item)
        } else {
            binding.introOldContainer.isVisible = false
            binding.introImages.isVisible = true
            bindImages(item.intro_imgs, binding.introImages)
        }
    }

    private fun bindBottomBtn(item: ModuleDetail) {
        // Authorised users get a dark button that opens `like_url`; everyone else gets a red
        // button whose text and target come from `make_plan`.
        if (item.is_auth) {
            binding.unLockBtn.text = "我简单说两句"
            binding.unLockBtn.background = ShapeUtils.createFillShape("#202020", 24)
            binding.unLockBtn.setOnClickLoginListener {
                (ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService)
                    ?.jump(this@ModuleLiveActivity, item.like_url)
            }
        } else {
            binding.unLockBtn.text = item.make_plan.btn_txt
            binding.unLockBtn.background = ShapeUtils.createFillShape("#FF3333", 24)
            binding.unLockBtn.setOnClickLoginListener {
                (ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService)
                    ?.jump(this@ModuleLiveActivity, item.make_plan.url)
            }
        }
    }

    private fun bindCrowd(crowd: String, container: LinearLayout) {
        // Clearing first keeps a repeated bind from duplicating rows.
        container.removeAllViews()
        // One row is added per line, so `"a\nb"` gives two rows and an empty string still gives
        // one empty row.
        val list = crowd.split("\n")
        list.forEach {
            val binding = ItemModuleDetailCrowdBinding.inflate(LayoutInflater.from(this), container, true)
            binding.textView.text = it
        }
    }

    private fun bindEffect(effect: String, container: LinearLayout) {
        // Same one-row-per-line rule as `bindCrowd`, using the effect item layout.
        container.removeAllViews()
        val list = effect.split("\n")
        list.forEach {
            val binding = ItemModuleDetailEffectBinding.inflate(LayoutInflater.from(this), container, true)
            binding.textView.text = it
        }
    }

    private fun bindTeacher(item: ModuleDetail) {
        binding.teacherContainer.background = ShapeUtils.createShape(color("#FFFFF9F9"), floatArrayOf(8f, 8f, 8f, 8f), dp(0.5f), color("#FFE93A3A"))
        // The avatar is loaded with a `dp(24)` corner value; the container gets a thin red border
        // on a pale pink fill.
        binding.teacherAvatar.loadImage(item.teacher.avatar, dp(24))
        binding.teacherName.text = item.teacher.nick
        binding.recommend.text = item.recommend
    }

    private fun bindImages(images: List<String>, introImages: LinearGroup) {
        introImages.addViews(ModuleLiveActivityBindImagesAdapter(images))
    }

    /**
     * Holds the favourite state that the toggle flips; it is `internal` rather than private, so it
     * is reachable from outside this class within the module.
     */
    internal val isCollect = AtomicBoolean(false)
    private fun onClickCollect() {
        // The request's work is done by `onClickCollectAsync`; the local state flips only on
        // success, so a failed request leaves the icon unchanged.
        request<Boolean> {
            async {
                onClickCollectAsync()
            }
            success {
                isCollect.set(!isCollect.get())
                setCollect(isCollect.get())
                if (isCollect.get()) {
                    // After favouriting, a popup appears above the bottom button with a check
                    // button that opens the main screen with `jump_my_collect` set.
                    BasePop.with(this@ModuleLiveActivity) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
                        contentView = binding.root
                        // This second `setBackgroundDrawable` call replaces the one above, so the
                        // popup uses the radius of 8.
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                        width = dp(320)
                        height = dp(48)
                        binding.checkBtn.setOnClickListener2 {
                            ARouter.getInstance().build("/app/main")
                                .withBoolean("jump_my_collect", true)
                                .navigation()
                        }
                        // The x offset centres the popup on the button; for example, a 1000 px
                        // button and a 960 px popup give (1000 - 960) / 2 = 20. The y offset of
                        // `dp(-6)` pulls it slightly upward.
                        showAsDropDownDelay(this@ModuleLiveActivity.binding.unLockBtn, (this@ModuleLiveActivity.binding.unLockBtn.width - width) / 2, dp(-6)) {}
                    }
                } else {
                    BasePop.with(this@ModuleLiveActivity) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
                        contentView = binding.root
                        // The unfavourite popup reuses the same layout, with the check button
                        // hidden and the text replaced.
                        binding.checkBtn.isVisible = false
                        binding.desc.text = "已取消收藏"
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                        width = dp(320)
                        height = dp(48)
                        showAsDropDownDelay(this@ModuleLiveActivity.binding.unLockBtn, (this@ModuleLiveActivity.binding.unLockBtn.width - width) / 2, dp(-6)) {}
                    }
                }
            }
        }
    }

    private fun setCollect(isCollect: Boolean) {
        binding.collectContainer.setCollect(isCollect)
    }

    /**
     * Lists the live's resources as rows with one action button each; a tap on that button hands
     * the row's `Resource` to `callback`.
     */
    private class ResourceAdapter(val callback: (data: Resource) -> Unit) : BaseQuickAdapter<Resource, BaseViewHolder<ItemLiveResourceBinding>>() {
        var is_auth = false
        /**
         * Both flags are written by `bindResource` before each list submission and read in
         * `onBindViewHolder`.
         */
        var is_vip = false

        init {
            addOnItemChildClickListener(com.soldedor.sac.module.R.id.btn) { _, _, position ->
                val data = getItem(position) ?: return@addOnItemChildClickListener
                callback(data)
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemLiveResourceBinding> {
            val binding = ItemLiveResourceBinding.inflate(LayoutInflater.from(context), parent, false)
            // Backgrounds are built once per created holder rather than on every bind.
            binding.root.background = ShapeUtils.createShape("#FAFAFA", floatArrayOf(6f, 6f, 6f, 6f), dp(0.5f), "#D1D1D1")
            binding.btn.background = ShapeUtils.createStrokeShape("#000000", 15)
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemLiveResourceBinding>, position: Int, item: Resource?) {
            item ?: return
            // The button shows for authorised users or when the live is not VIP-only, matching the
            // `canLive` rule in `bindLive`.
            holder.binding.btn.isVisible = is_auth || !is_vip
            holder.binding.title.text = item.title
            holder.binding.subTitle.text = item.suffix_title
            // A `live_ppt` resource shows the PDF icon and the download-handout label; every other
            // type shows the exercise icon and the start-exercise label.
            val isReplay = TextUtils.equals("live_ppt", item.type)
            holder.binding.icon.setImageResource(if (isReplay) com.soldedor.sac.baseres.R.mipmap.ic_module_live_pdf else com.soldedor.sac.module.R.mipmap.ic_module_live_exercise)
            holder.binding.btn.text = if (isReplay) "下载讲义" else "开始做题"
        }
    }
}
