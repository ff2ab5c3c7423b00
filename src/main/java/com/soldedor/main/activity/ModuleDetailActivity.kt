/*
 * Shows one learning module's detail screen. The screen fetches `ModuleDetail` on every resume and
 * again when a `vip_pay_success` message arrives. The first result builds everything: the header,
 * the tabs, and the introduction, chapter and comment sections through the nested binder classes.
 * Later results redraw only the bottom button bar. The bottom bar switches between a learn button
 * for `active` modules and an appointment button for `pre` modules. Collect and appointment clicks
 * send a request and then flip local flags, while the app bar's collapse state and the scroll
 * position keep the toolbar, tab backgrounds and selected tab in step.
 */
package com.soldedor.main.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedLinearItemDecoration
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.soldedor.image.loadImage
import com.soldedor.main.entry.MainEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.adapter.ModuleCommentAdapter
import com.soldedor.sac.baseres.databinding.ItemModuleDetailCrowdBinding
import com.soldedor.sac.baseres.databinding.ItemModuleDetailEffectBinding
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.baseres.databinding.PopSeriesCollectBinding
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.entry.MODULE_TYPE
import com.soldedor.sac.entry.ModuleDetail
import com.soldedor.sac.entry.Stage
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.ActivityModuleDetailBinding
import com.soldedor.sac.main.databinding.DialogModuleUnlockBinding
import com.soldedor.sac.main.databinding.DialogModuleUnlockKeysFailBinding
import com.soldedor.sac.main.databinding.ItemModuleDetailBinding
import com.soldedor.sac.net.Api
import com.soldedor.sac.net.request
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.LinearGroup
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.textSize
import com.soldedor.sac.dp
import com.soldedor.sac.color
import com.soldedor.sac.popToast
import com.soldedor.sac.toast

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Depends on ARouter injecting `mId` and `from` in `onCreate` before any request or event uses
 * them.
 */
class ModuleDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityModuleDetailBinding
    /**
     * Copied from `detail.is_auth` by `bindBottomBtn` and read when the learn button is clicked,
     * so a refreshed detail changes what the next click does without rebinding the click handler.
     */
    private var isModuleAuth = false
    /**
     * False until the first detail arrives; after that, every fetch updates only the bottom bar,
     * so listeners and item decorations added by `bindView` are not added a second time.
     */
    private var isRefresh = false
    private var keys = 0

    /**
     * Filled in by `ARouter.inject` from the route's `id` extra; until then it is 0.
     */
    @JvmField
    @Autowired(name = "id")
    var mId = 0

    /**
     * Local copy of the appointment state. `requestSubscribe` flips it after each successful call
     * instead of reading the server's answer.
     */
    private var subscribe = false

    /**
     * Route extra `from`, passed unchanged to the learn-click event.
     */
    @JvmField
    @Autowired(name = "from")
    var from = ""

    /**
     * Mirrors `detail.is_fav` after the first bind; `onClickCollect` reads it to pick the request
     * and flips it once the request succeeds.
     */
    @JvmField
    val isCollect = AtomicBoolean(false)

    private var isModuleLock = true

    /**
     * Tracks whether the app bar was last seen not fully collapsed, so backgrounds are replaced
     * only when the state changes and not on every offset callback.
     */
    private var isExpand = true

    /**
     * Fills the introduction section of `ItemModuleDetailBinding` from one `ModuleDetail`; holds
     * no state beyond its constructor arguments.
     */
    class IntroduceBind(
        private val context: Context,
        private val binding: ItemModuleDetailBinding,
        private val detail: ModuleDetail
    ) {

        fun bind() {
            // The whole counts box is hidden only when all four counts are zero; otherwise each
            // row below is shown only for a non-zero count. For example, 3 videos and 0 documents
            // shows the video row and hides the document row.
            if (
                detail.video_num == 0 &&
                detail.question_num == 0 &&
                detail.card_num == 0 &&
                detail.courseware_num == 0
            ) {
                binding.introduceContainer.visibility = View.GONE
            } else {
                binding.introduceContainer.visibility = View.VISIBLE
                binding.introduceContainer.background = ShapeUtils.createFillShape("#F7F8FA", 6)
                binding.videoNum.text = detail.video_num.toString() + "个视频"
                binding.trainNum.text = detail.question_num.toString() + "个训练"
                binding.memberNum.text = detail.card_num.toString() + "个记忆点"
                binding.pdfNum.text = detail.courseware_num.toString() + "个文档"
                binding.videoContainer.visibility = if (detail.video_num == 0) View.GONE else View.VISIBLE
                binding.trainContainer.visibility = if (detail.question_num == 0) View.GONE else View.VISIBLE
                binding.memberContainer.visibility = if (detail.card_num == 0) View.GONE else View.VISIBLE
                binding.pdfContainer.visibility = if (detail.courseware_num == 0) View.GONE else View.VISIBLE
            }
            // With no intro images, the text layout (crowd, effect, teacher) is shown; with any
            // images, only the image strip is shown and the text layout is left unbound.
            if (detail.intro_imgs.isEmpty()) {
                binding.introOldContainer.visibility = View.VISIBLE
                binding.introImages.visibility = View.GONE
                bindCrowd(detail.crowd, binding.crowdContainer)
                bindEffect(detail.effect, binding.effectContainer)
                bindTeacher()
            } else {
                binding.introOldContainer.visibility = View.GONE
                binding.introImages.visibility = View.VISIBLE
                bindImages(detail.intro_imgs, binding.introImages)
            }
        }

        /**
         * Hands `LinearGroup` an adapter that creates one `ImageView` per URL, in list order.
         */
        private fun bindImages(
            introImgs: List<String>,
            introImagesView: LinearGroup,
        ) {
            // One image view per intro image
            introImagesView.addViews(object : LinearGroup.LinearAdapter {
                override val itemCount: Int
                    get() = introImgs.size

                override fun bindItem(position: Int, parent: ViewGroup): View {
                    val imageView = ImageView(parent.context)
                    // Lets the view's height follow the loaded image's aspect ratio at the given
                    // width.
                    imageView.adjustViewBounds = true
                    imageView.loadImage(introImgs[position])
                    return imageView
                }
            })
        }

        /**
         * 适合人群
         */
        private fun bindCrowd(crowd: String, container: LinearLayout) {
            // Clearing first keeps a rebind from stacking old rows under new ones.
            container.removeAllViews()
            // Each line becomes one row. An empty string still gives one empty row, and a trailing
            // newline adds an empty last row.
            val items = crowd.split("\n")
            for (item in items) {
                val binding =
                    ItemModuleDetailCrowdBinding.inflate(
                        LayoutInflater.from(context),
                        container,
                        true
                    )
                binding.textView.text = item
            }
        }

        // 学完预期
        private fun bindEffect(effect: String, container: LinearLayout) {
            // Same line-per-row layout as `bindCrowd`, cleared first for the same reason.
            container.removeAllViews()
            val items = effect.split("\n")
            for (item in items) {
                val binding =
                    ItemModuleDetailEffectBinding.inflate(
                        LayoutInflater.from(context),
                        container,
                        true
                    )
                binding.textView.text = item
            }
        }

        private fun bindTeacher() {
            binding.teacherContainer.background = ShapeUtils.createShape(
                color("#FFFFF9F9"),
                floatArrayOf(8f, 8f, 8f, 8f),
                dp(0.5f),
                color("#FFE93A3A")
            )
            // Reads `detail.teacher` directly, so the teacher must be present whenever
            // `intro_imgs` is empty.
            binding.teacherAvatar.loadImage(detail.teacher.avatar, dp(24))
            binding.teacherName.text = detail.teacher.nick
            binding.recommend.text = detail.recommend
        }
    }

    /**
     * Sets up the chapter list as a grouped `RecyclerView`: one group per `Stage`, a header with
     * the stage name, and one child per entry in the stage's `list`.
     */
    class ChapterBind(
        private val context: Context,
        private val binding: ItemModuleDetailBinding,
        private val stage: List<Stage>?,
    ) {

        fun bind() {
            binding.rvChapter.background = ShapeUtils.createFillShape(
                color("#F7F7F7"),
                8
            )
            binding.rvChapter.layoutManager = LinearLayoutManager(context)
            // Scrolling is left to the enclosing `NestedScrollView`, which the tab logic in
            // `bindView` measures against.
            binding.rvChapter.isNestedScrollingEnabled = false
            val adapter = ChapterAdapter(
                context,
                stage,
            )
            // The decoration is built around the same adapter instance, so its spacing follows the
            // same group and child counts.
            binding.rvChapter.addItemDecoration(DividerItemDecoration(adapter))
            binding.rvChapter.adapter = adapter
        }

        /**
         * A null `stage` list gives zero groups, and a stage with a null `list` gives a header
         * with no children.
         */
        class ChapterAdapter(
            context: Context,
            private val stage: List<Stage>?,
        ) : GroupedRecyclerViewAdapter(context) {
            override fun getGroupCount(): Int {
                return stage?.size ?: 0
            }

            override fun getChildrenCount(groupPosition: Int): Int {
                return stage?.get(groupPosition)?.list?.size ?: 0
            }

            override fun hasHeader(groupPosition: Int): Boolean {
                return true
            }

            override fun hasFooter(groupPosition: Int): Boolean {
                // Every group except the last gets a footer. With 3 stages, groups 0 and 1 get
                // footers and group 2 does not.
                return getGroupCount() != groupPosition + 1
            }

            override fun getHeaderLayout(viewType: Int): Int {
                return R.layout.item_module_detail_chapter_header
            }

            override fun getFooterLayout(viewType: Int): Int {
                return R.layout.item_module_detail_chapter_footer
            }

            override fun getChildLayout(viewType: Int): Int {
                return R.layout.item_module_detail_chapter_child
            }

            override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
                // An empty string is shown when the stage list or name is null.
                holder?.setText(R.id.textView, stage?.get(groupPosition)?.name ?: "")
            }

            override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            }

            override fun onBindChildViewHolder(
                holder: BaseViewHolder?,
                groupPosition: Int,
                childPosition: Int
            ) {
                // With a null stage list `getGroupCount` is 0, so this bind is not reached in
                // normal use; the guard makes the non-null `stage[...]` access below compile.
                if (stage == null) return
                holder?.setText(
                    R.id.textView,
                    stage[groupPosition].list?.get(childPosition)?.name.toString()
                )
            }
        }

        /**
         * Adds only transparent spacing: 15dp above headers, 20dp after footers, and child gaps
         * chosen by position.
         */
        class DividerItemDecoration(adapter: ChapterAdapter) :
            AbsGroupedLinearItemDecoration(adapter) {

            override fun getHeaderDividerSize(groupPosition: Int): Int {
                return dp(15)
            }

            override fun getHeaderDivider(groupPosition: Int): Drawable {
                return ColorDrawable(Color.TRANSPARENT)
            }

            override fun getFooterDividerSize(groupPosition: Int): Int {
                return dp(20)
            }

            override fun getFooterDivider(groupPosition: Int): Drawable {
                return ColorDrawable(Color.TRANSPARENT)
            }

            /**
             * `groupLast` means this is the group's last child, and `isLast` means this is the
             * last group. With 2 groups of 3 children, children 0 and 1 get 12dp, child 2 of group
             * 0 gets 20dp, and child 2 of group 1 gets 0.
             */
            override fun getChildDividerSize(groupPosition: Int, childPosition: Int): Int {
                val groupLast =
                    mAdapter.getChildrenCount(groupPosition) == childPosition +
                            1
                val isLast =
                    mAdapter
                        .getGroupCount() == groupPosition + 1

                return if (isLast && groupLast) {
                    0
                } else {
                    if (groupLast) {
                        dp(20)
                    } else {
                        dp(12)
                    }
                }
            }

            override fun getChildDivider(groupPosition: Int, childPosition: Int): Drawable {
                return ColorDrawable(Color.TRANSPARENT)
            }
        }
    }

    class NoteBind(binding: ItemModuleDetailBinding)

    /**
     * Fills the comment preview and its more button; `isMatch` is passed on to the full comment
     * list route.
     */
    class CommentBind(
        private val context: Context,
        private val binding: ItemModuleDetailBinding,
        private val id: Int,
        private val comments: List<Comment>?,
        private val isMatch: Boolean
    ) {

        fun bind() {
            // In review mode nothing is bound and the section's visibility is left unchanged;
            // `bindView` has already hidden it in that mode.
            if (Utils.isReviewModel()) return
            // A null or empty list hides the section, which matches the tab list in `bindView`
            // that omits the comment tab in that case.
            if (comments.isNullOrEmpty()) {
                binding.comment.visibility = View.GONE
                return
            }
            // The gradient goes from opaque white to transparent, bottom to top, fading the last
            // visible comment behind the more button.
            binding.moreContainer.background = ShapeUtils.createGradientColor(
                arrayOf("#FFFFFFFF", "#EBFFFFFF", "#00FFFFFF"),
                floatArrayOf(0f, 0f, 8f, 8f),
                GradientDrawable.Orientation.BOTTOM_TOP
            )
            binding.btnMore.background =
                ShapeUtils.createStrokeShape(color("#FFFF3333"), 16)
            // Opens the full comment list for this module id with type 2 and the match flag.
            binding.btnMore.setOnClickListener2 {
                ARouter
                    .getInstance()
                    .build("/main/module/comment/list")
                    .withInt("id", this.id)
                    .withInt("type", 2)
                    .withBoolean("is_match", isMatch)
                    .navigation()
            }
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            binding.recyclerView.addItemDecoration(
                com.soldedor.sac.view.DividerItemDecoration(color("#FFE5E5E5"), dp(0.5f), false)
            )
            binding.recyclerView.addItemDecoration(
                MarginItemDecoration(
                    56,
                    Rect(0, 20, 0, 20)
                )
            )
            // A delete request from a row is not handled here; it is broadcast as a `del` message
            // carrying the comment id for whichever screen listens.
            val adapter = ModuleCommentAdapter { commentId ->
                EventBusUtils.sendMessage(this, "del") {
                    putInt("id", commentId)
                }
            }
            binding.recyclerView.adapter = adapter
            adapter.addAll(comments)
        }
    }

    /**
     * The detail is not fetched here; `onResume`, which follows, does the first fetch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityModuleDetailBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // Injection must run before `mId` is used below, otherwise the view event would log the
        // default 0.
        ARouter.getInstance().inject(this)
        binding.btnBack.setOnClickListener2 { finish() }

        binding.btnShare.background = ShapeUtils.createStrokeShape("#909090", 25)
        MobEvent.get(MainEvents::class.java).onBulkModuleDetailView(mId)
    }

    /**
     * Runs on first show and on every return to this screen, so state changed elsewhere (payment,
     * login, unlock) is picked up.
     */
    override fun onResume() {
        super.onResume()

        getModuleDetail()
    }

    /**
     * A VIP payment elsewhere refetches the detail; after the first bind this updates only the
     * bottom bar.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)

        if (message.code == "vip_pay_success") {
            getModuleDetail()
        }
    }

    /**
     * Success either does the full first bind or refreshes only the bottom bar, depending on
     * `isRefresh`. No `fail` handler is set, so a failed fetch leaves the screen as it was.
     */
    private fun getModuleDetail() {
        request<ModuleDetail> {
            before { }
            async {
                Api.globalService.getModuleDetail(
                    mId,
                    "base",
                    null
                )
            }
            success {
                // The flag is set only after a success, so a failed first request still leads to a
                // full bind on the next resume.
                if (!isRefresh) bindView(it) else bindBottomBtn(it)
                isRefresh = true
            }
        }
    }

    /**
     * Runs once per activity instance, because it adds listeners and decorations that would stack
     * if repeated.
     */
    private fun bindView(detail: ModuleDetail) {
        // The toolbar's height is known only after layout, so the placeholder is sized in a posted
        // runnable.
        binding.holderView.post {
            val layoutParams = binding.holderView.layoutParams
            layoutParams.height = binding.toolbar.height
            binding.holderView.layoutParams = layoutParams
        }
        setAppbar()

        // 分享
        binding.btnShare.setOnClickLoginListener {
            // The share click is logged before navigating to the share screen with this module id.
            MobEvent.get(MainEvents::class.java).onBulkModuleShareClick(mId)
            ARouter
                .getInstance()
                .build("/main/module/share")
                .withInt("id", mId)
                .navigation()
        }

        // 收藏
        setCollect(detail.is_fav)
        // The icon state and the atomic flag are set from the same `is_fav` value so that
        // `onClickCollect` starts from what is shown.
        isCollect.set(detail.is_fav)
        binding.collectContainer.setOnClickLoginListener { onClickCollect() }

        binding.moduleBg.loadImage(detail.cate_bg, "#FFFFFAF0")
        binding.moduleIcon.loadImage(detail.ico)
        binding.name.text = detail.name
        binding.tagName.text = detail.tag_name
        binding.tagName.background = ShapeUtils.createFillShape(detail.tag_color, 4)
        binding.time.text = "预计用时" + detail.min + "min"
        binding.time.background = ShapeUtils.createStrokeShape("#FF818285", 2)

        binding.scoreContainer.background = ShapeUtils.createFillShape(
            "#1C1C23",
            floatArrayOf(8f, 8f, 0f, 0f)
        )
        // Combines the score with a smaller `/5.0` suffix; a score of 4.5 shows as `4.5/5.0`.
        binding.score.text = SpannableStringBuilder()
            .append(detail.score.toString())
            .textSize("/5.0", 12)
        binding.starLayout.setScore(detail.score, 5)

        binding.learnNum.background = ShapeUtils.createStrokeShape("#FFFFFF", 2)
        binding.learnNum.text = detail.learn_num.toString() + "人收藏学习"

        // The comment tab exists only when comments are shown, using the same review-mode and
        // empty checks as `CommentBind`.
        val tabs = if (!Utils.isReviewModel() && !detail.comment.isNullOrEmpty()) {
            binding.detail.comment.visibility = View.VISIBLE
            listOf("模块简介", "课程目录", "模块评价")
        } else {
            binding.detail.comment.visibility = View.GONE
            listOf("模块简介", "课程目录")
        }
        binding.tabLayout.background =
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(12f, 12f, 0f, 0f))
        // A tab click collapses the app bar and scrolls so the section's top sits 14dp below the
        // viewport's top.
        binding.tabLayout.bind(0, tabs) { position ->
            binding.appBarLayout.setExpanded(false, true)
            binding.detail.nestedScrollView.scrollY = dp(-14) + when (position) {
                0 -> binding.detail.introduce.top
                1 -> binding.detail.chapter.top
                else -> binding.detail.comment.top
            }
        }
        // Maps the scroll offset back to a tab so that manual scrolling keeps the selection in
        // step.
        binding.detail.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val introduceBottom = binding.detail.introduce.bottom
            val chapterBottom = binding.detail.chapter.bottom
            binding.tabLayout.scrollToTab(
                when {
                    // Sections are matched by their bottom edges. With the introduction ending at
                    // 800 and the chapters at 1500, scrollY 900 selects tab 1 and scrollY 1600
                    // selects tab 2.
                    scrollY < introduceBottom && scrollY >= 0 -> 0
                    scrollY >= introduceBottom && scrollY < chapterBottom -> 1
                    else -> 2
                }
            )
        })
        // The three sections all bind into `binding.detail`, the same view tree the tab logic
        // measures.
        IntroduceBind(this, binding.detail, detail).bind()
        ChapterBind(this, binding.detail, detail.stage).bind()
        CommentBind(
            this,
            binding.detail,
            detail.id,
            detail.comment,
            detail.is_match != 0
        ).bind()

        bindBottomBtn(detail)
    }

    /**
     * Only `active` and `pre` are handled; any other status leaves both bottom containers as they
     * were.
     */
    private fun bindBottomBtn(detail: ModuleDetail) {
        val isActive = detail.status == "active"
        if (isActive) {
            binding.bottomActive.visibility = View.VISIBLE
            binding.bottomPreview.visibility = View.GONE
            // Stored so the learn button's click handler sees the latest value after each refresh.
            isModuleAuth = detail.is_auth
            bindBtnLearn(detail)
        } else if (detail.status == "pre") {
            binding.bottomActive.visibility = View.GONE
            binding.bottomPreview.visibility = View.VISIBLE
            binding.activeTime.text = detail.start_time
            subscribe = detail.subscribe
            bindAppointment(detail.subscribe)
            // The click listener is replaced on each call; it posts the module id, and
            // `requestSubscribe` toggles the local flag.
            binding.appointment.setOnClickListener2 {
                requestSubscribe(detail.id)
            }
        }
    }

    /**
     * The button's colour and label follow `isModuleAuth`: the plan's button text when not
     * authorised, a fixed learn label when authorised.
     */
    private fun bindBtnLearn(detail: ModuleDetail) {
        binding.giveFriend.visibility = View.GONE

        binding.startLearn.visibility = View.VISIBLE
        if (!isModuleAuth) {
            binding.startLearn.background = ShapeUtils.createFillShape("#FFFF3333", 24)
            binding.startLearn.text = detail.make_plan.btn_txt
        } else {
            binding.startLearn.background = ShapeUtils.createFillShape("#FF202020", 24)
            binding.startLearn.text = "开始学习"
        }
        // The first block runs for logged-in users. The second block refetches the detail, which
        // after the first bind updates only this bottom bar.
        binding.startLearn.setOnClickLoginListener(
            {
                // A non-empty `url` takes priority over everything else. If the scheme service
                // cannot be obtained, the click does nothing.
                if (!detail.url.isNullOrEmpty()) {
                    (ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService)?.jump(
                        this,
                        detail.url!!
                    ) ?: return@setOnClickLoginListener
                } else {
                    // Without authorisation a web dialog is shown; with it, the click is logged
                    // and `jumpModule` opens the module by resource type.
                    if (!isModuleAuth) {
                        Utils.showWebDialog(
                            this,
                            "https://pay.example/paywithapp"
                        )
                    } else {
                        MobEvent.get(MainEvents::class.java)
                            .onBulkModuleInfoLearnClick(mId, from)
                        MODULE_TYPE.jumpModule(detail.resource_type, detail.id, detail.name, detail.is_match != 0)
                    }
                }
            },
            {
                getModuleDetail()
            }
        )
    }

    /**
     * Redraws the appointment button for the given state only; it does not change `subscribe`.
     */
    private fun bindAppointment(subscribe: Boolean) {
        binding.appointment.text = if (subscribe) "已预约" else "预约学习"
        binding.appointment.background = ShapeUtils.createFillShape(
            if (subscribe) "#FFF2F2F2" else "#FFFF3333",
            24
        )
        binding.appointment.setTextColor(color(if (subscribe) "#FF666666" else "#FFFFFF"))
    }

    /**
     * 预约
     */
    private fun requestSubscribe(id: Int) {
        // The same request is sent whether booking or cancelling, and an empty success response is
        // treated as the toggle having happened.
        request<Any> {
            async { Api.globalService.requestModuleSubscribe(id) }
            // Only the `empty` callback updates state, so a response with a body or a failure
            // leaves the button unchanged.
            empty {
                subscribe = !subscribe
                bindAppointment(subscribe)
                // A booking shows a success popup; a cancellation shows only a toast.
                if (subscribe) {
                    BasePop.with(this@ModuleDetailActivity) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        val binding =
                            PopSuccessBinding.inflate(LayoutInflater.from(context))
                        contentView = binding.root
                        binding.text.text = "预约成功"
                        showDelay {}
                    }
                } else {
                    popToast("取消预约")
                }
            }
        }
    }

    private fun bindLearnBtn() {
        binding.startLearn.background = ShapeUtils.createFillShape(
            if (isModuleLock) {
                "#FF202020"
            } else {
                "#FFFF3333"
            },
            24
        )
        binding.startLearn.text = if (isModuleLock) {
            "解锁模块"
        } else {
            "立即学习"
        }
    }

    private fun showUnLockDialog(keys: Int, id: Int) {
        if (keys == 0) {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                val binding = DialogModuleUnlockKeysFailBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.btn.background = ShapeUtils.createFillShape("#FF202020", 24)
                binding.btn.setOnClickListener2 {
                    dismiss()
                }
                show()
            }
        } else {
            BaseDialog.with(this) {
                window?.setBackgroundDrawable(background)
                val binding = DialogModuleUnlockBinding.inflate(layoutInflater)
                setContentView(binding.root)
                binding.keyCount.text = "你有" + keys + "把钥匙可用"
                binding.unLockBtn.background = ShapeUtils.createFillShape("#FF202020", 24)
                binding.unLockBtn.setOnClickListener2 {
                    dismiss()
                    unlockModule(id)
                }
                binding.cancelBtn.setOnClickListener2 {
                    dismiss()
                }
                show()
            }
        }
    }

    private fun unlockModule(id: Int) {
        val pop = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            contentView = binding.root
        }
        request<Any> {
            before {
                pop.show()
            }
            async { Api.globalService.unlockModule(id) }
            empty {
                isModuleLock = false
                bindLearnBtn()
                toast("解锁成功")
            }
            fail { code, msg -> if (msg != null) toast(msg) }
            complete { pop.dismiss() }
        }
    }

    /**
     * 收藏
     */
    private fun onClickCollect() {
        // Sends `cancel` when already collected and an empty action otherwise, then flips the flag
        // only on success.
        request<Boolean> {
            async { Api.globalService.onClickCollect(if (isCollect.get()) "cancel" else "", mId) }
            success {
                // Flipping after the server replies keeps `isCollect` and the icon matching the
                // last confirmed action.
                isCollect.set(!isCollect.get())
                setCollect(isCollect.get())
                if (isCollect.get()) {
                    BasePop.with(this@ModuleDetailActivity) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        val binding =
                            PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
                        contentView = binding.root
                        // This second background call replaces the one set a few lines above, so
                        // the popup uses 8dp corners.
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                        width = dp(320)
                        height = dp(48)
                        binding.checkBtn.setOnClickListener2 {
                            ARouter
                                .getInstance()
                                .build("/app/main")
                                .withBoolean("jump_my_collect", true)
                                .navigation()
                        }
                        // `width` was just set to 320dp, so the x offset centres the popup under
                        // the bottom bar. If 320dp is 960px on a 1080px-wide screen, the offset is
                        // 60px.
                        showAsDropDownDelay(
                            this@ModuleDetailActivity.binding.bottomContainer,
                            (Utils.getScreenWidth() - width) / 2,
                            0
                        ) {}
                    }
                } else {
                    BasePop.with(this@ModuleDetailActivity) {
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                        val binding =
                            PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
                        contentView = binding.root
                        binding.checkBtn.visibility = View.GONE
                        binding.desc.text = "已取消收藏"
                        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                        width = dp(320)
                        height = dp(48)
                        showAsDropDownDelay(
                            this@ModuleDetailActivity.binding.bottomContainer,
                            (Utils.getScreenWidth() - width) / 2,
                            0
                        ) {}
                    }
                }
            }
        }
    }

    /**
     * Delegates the icon state to the collect container view.
     */
    private fun setCollect(isCollect: Boolean) {
        binding.collectContainer.setCollect(isCollect)
    }

    /**
     * Adds a single offset listener; `bindView` calls this only once per activity, so listeners do
     * not pile up.
     */
    private fun setAppbar() {
        // The app bar counts as collapsed only when the offset equals the full scroll range. With
        // a range of 300, an offset of -300 is collapsed and -299 is not.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            when (val totalScrollRange = appBarLayout.totalScrollRange) {
                -verticalOffset -> {
                    // White backgrounds are set only on the change from expanded to collapsed.
                    if (isExpand) {
                        binding.toolbar.background = ColorDrawable(Color.WHITE)
                        binding.tabLayout.background = ColorDrawable(Color.WHITE)
                    }
                    isExpand = false
                }

                else -> {
                    // On leaving the collapsed state, the toolbar becomes transparent again and
                    // the tabs get back their rounded white top.
                    if (!isExpand) {
                        binding.toolbar.background =
                            ColorDrawable(Color.TRANSPARENT)
                        binding.tabLayout.background =
                            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(12f, 12f, 0f, 0f))
                    }
                    isExpand = true
                }
            }
        })
    }
}
