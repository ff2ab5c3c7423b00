/*
 * Shows the user's card decks in a three-column grid, with two dropdown filter panels above it:
 * one for subject tags and one for remember status. The activity rebuilds its views from scratch
 * on every onResume. After that, each filter change sends a fresh card request through Repository,
 * and the result is pushed into CardAdapter. Repository holds the shared filter state: which tags
 * are selected or submitted, and the chosen remember type. Only one dropdown can be open at a
 * time, so opening one first animates the other closed. In the subject panel, LeftAdapter and
 * RightAdapter keep each other's position in step, through a scroll listener and a smooth
 * scroller.
 */
package com.soldedor.mine.card

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.BaseQuickAdapter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedGridItemDecoration
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.ActivityMyCardsBinding
import com.soldedor.sac.mine.databinding.ItemMyCardBinding
import com.soldedor.sac.mine.databinding.ItemMyCardsSubjectiveLeftBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

import kotlin.math.ceil

/**
 * Owns the binding and the single Repository. All dropdown state is read back from view visibility
 * rather than kept in separate fields.
 */
class MyCardsActivity : BaseActivity() {

    private lateinit var binding: ActivityMyCardsBinding
    private lateinit var repository: Repository
    /**
     * Kept so that rebuilding the right list can remove the previous listener before adding a new
     * one. Otherwise each onResume would stack another listener.
     */
    private var rightScrollListener: OnRightScrollListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyCardsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        // Created once per activity instance, so the filter selections survive the refetch that
        // happens on each onResume.
        repository = Repository()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so cards, dropdowns and listeners are rebuilt whenever the screen
        // returns to the foreground.
        repository.fetchMyCards(this) { cards ->
            initView(cards)
        }
    }

    /**
     * Wires the toolbar and overlay, then binds both dropdowns and the grid. This needs
     * repository.subjectives, which fetchMyCards has already loaded before calling back.
     */
    private fun initView(cards: MutableList<MyCard>) {
        binding.toolBar.setBackListener { onBackPressed() }
        // A tap on the dimmed overlay closes whichever dropdown is open.
        binding.dialogContainer.setOnClickListener2 {
            if (isSubjectiveDialogShow())
                toggleSubjectiveDialog(false)
            if (isRememberDialogShow())
                toggleRememberDialog(false)
        }
        bindSubjective(repository.subjectives)
        bindRememberType(repository.getSelectedRememberType())
        bindCards(cards)
    }

    /**
     * With no subjects at all, the subject panel is hidden and none of its buttons or lists are
     * set up.
     */
    private fun bindSubjective(subjectives: MutableList<MyCardSubjective>?) {
        if (!subjectives.isNullOrEmpty()) {
            setLeftRecyclerView(subjectives)
            // The left adapter is passed in so that scrolling the right list can move the left
            // selection.
            setRightRecyclerView(binding.leftRecycler.adapter as LeftAdapter, subjectives)
            binding.subjectiveContainer.background = ShapeUtils.createFillShape(
                "#FFFFFF",
                floatArrayOf(
                    0f,
                    0f,
                    12f,
                    12f
                )
            )
            binding.btnReset.background = ShapeUtils.createStrokeShape("#DFDFDF", 100)
            binding.btnCompleted.background = ShapeUtils.createFillShape("#FF3333", 100)
            // Reset restores the default selection, redraws the tag grid, closes the panel after a
            // short delay so the change is visible, and refetches cards with the reset filter.
            binding.btnReset.setOnClickListener2 {
                repository.resetSubjective()
                binding.rightRecycler.adapter?.notifyDataSetChanged()
                it.postDelayed({ toggleSubjectiveDialog(false) }, 200)
                repository.fetchMyCards(this) { cards -> bindCards(cards) }
            }
            // Completing copies the current selection into the submitted flags. That is the state
            // getSelectedSubjectiveIds reads when the refetch builds its request.
            binding.btnCompleted.setOnClickListener2 {
                repository.submitSubjective()
                it.postDelayed({ toggleSubjectiveDialog(false) }, 200)
                repository.fetchMyCards(this) { cards -> bindCards(cards) }
            }
            binding.subjectiveBtn.setOnClickListener2 {
                toggleSubjectiveDialog(!isSubjectiveDialogShow())
            }
        } else binding.subjectiveContainer.visibility = View.GONE
    }

    /**
     * Opens or closes the subject panel by sliding it. If the remember panel is open, it is closed
     * first, and this method runs again from that panel's end action, so the two never animate
     * open together.
     */
    private fun toggleSubjectiveDialog(isShow: Boolean, completion: () -> Unit = {}) {
        if (isShow) {
            // Close the other dropdown first, then open this one once it has collapsed
            if (isRememberDialogShow()) {
                toggleRememberDialog(false) { toggleSubjectiveDialog(isShow, completion) }
                return
            } else {
                binding.dialogContainer.setBackgroundColor(color("#99000000"))
                binding.dialogContainer.visibility = View.VISIBLE
                binding.subjectiveContainer.visibility = View.VISIBLE
                setStatusBar(binding.toolBar, "#99000000")
            }
        } else {
            binding.dialogContainer.setBackgroundColor(color("#00000000"))
            setStatusBar(binding.toolBar, "#FFFFFF")
        }
        // Opening or closing this panel always hides the other panel's container.
        binding.rememberContainer.visibility = View.GONE
        binding.subjectiveText.setTextColor(color(if (isShow) "#333333" else "#666666"))
        binding.subjectiveArrow.imageTintList =
            ColorStateList.valueOf(color(if (isShow) "#333333" else "#666666"))
        binding.subjectiveArrow.animate().rotation(if (isShow) -180f else 0f).start()
        // Closing slides the panel up by its own height. The overlay and panel are set to GONE
        // only in the end action, so the slide stays visible. The completion callback runs after
        // the animation in both directions.
        binding.subjectiveContainer.animate()
            .translationY(if (isShow) 0f else -binding.subjectiveContainer.height.toFloat())
            .withEndAction {
                if (!isShow) {
                    binding.dialogContainer.visibility = View.GONE
                    binding.subjectiveContainer.visibility = View.GONE
                }
                completion()
            }.start()
    }

    /**
     * Open means both the overlay and this panel are visible. The overlay alone does not count.
     */
    private fun isSubjectiveDialogShow(): Boolean {
        return if (binding.dialogContainer.visibility == View.VISIBLE)
            binding.subjectiveContainer.visibility == View.VISIBLE
        else false
    }

    /**
     * Type 0 is all cards, 1 is not remembered and 2 is remembered. The same numbering is used by
     * onClickRememberType, CardAdapter and Repository.
     */
    private fun bindRememberType(selectedRememberType: Int) {
        binding.rememberContainer.background = ShapeUtils.createFillShape(
            "#FFFFFF",
            floatArrayOf(
                0f,
                0f,
                12f,
                12f
            )
        )
        // Exactly one of the three options shows as selected for any type from 0 to 2.
        setRemember(binding.rememberAll, selectedRememberType == 0)
        setRemember(binding.rememberNo, selectedRememberType == 1)
        setRemember(binding.rememberYes, selectedRememberType == 2)
        binding.rememberAll.setOnClickListener2 { onClickRememberType(0) }
        binding.rememberNo.setOnClickListener2 { onClickRememberType(1) }
        binding.rememberYes.setOnClickListener2 { onClickRememberType(2) }
        binding.rememberBtn.setOnClickListener2 { toggleRememberDialog(!isRememberDialogShow()) }
    }

    /**
     * Same rule as isSubjectiveDialogShow, applied to the remember panel.
     */
    private fun isRememberDialogShow(): Boolean {
        return if (binding.dialogContainer.visibility == View.VISIBLE)
            binding.rememberContainer.visibility == View.VISIBLE
        else false
    }

    /**
     * Mirror of toggleSubjectiveDialog for the remember panel, with the same close-other-first
     * chaining and the same end-action hiding.
     */
    private fun toggleRememberDialog(isShow: Boolean, completion: () -> Unit = {}) {
        if (isShow) {
            // Close the other dropdown first, then open this one once it has collapsed
            if (isSubjectiveDialogShow()) {
                toggleSubjectiveDialog(false) { toggleRememberDialog(isShow, completion) }
                return
            } else {
                binding.dialogContainer.setBackgroundColor(color("#99000000"))
                binding.dialogContainer.visibility = View.VISIBLE
                binding.rememberContainer.visibility = View.VISIBLE
                setStatusBar(binding.toolBar, "#99000000")
            }
        } else {
            binding.dialogContainer.setBackgroundColor(color("#00000000"))
            setStatusBar(binding.toolBar, "#FFFFFF")
        }
        binding.subjectiveContainer.visibility = View.GONE
        binding.rememberText.setTextColor(color(if (isShow) "#333333" else "#666666"))
        binding.rememberArrow.imageTintList =
            ColorStateList.valueOf(color(if (isShow) "#333333" else "#666666"))
        binding.rememberArrow.animate().rotation(if (isShow) -180f else 0f).start()
        binding.rememberContainer.animate()
            .translationY(if (isShow) 0f else -binding.rememberContainer.height.toFloat())
            .withEndAction {
                if (!isShow) {
                    binding.dialogContainer.visibility = View.GONE
                    binding.rememberContainer.visibility = View.GONE
                }
                completion()
            }.start()
    }

    /**
     * Tapping the option that is already selected does nothing. No refetch is made and the panel
     * stays open.
     */
    private fun onClickRememberType(rememberType: Int) {
        if (repository.getSelectedRememberType() != rememberType) {
            repository.saveSelectedRememberType(rememberType)
            setRemember(binding.rememberAll, rememberType == 0)
            setRemember(binding.rememberNo, rememberType == 1)
            setRemember(binding.rememberYes, rememberType == 2)
            // The toolbar label follows the chosen type. Type 0 falls through to the default
            // label.
            binding.rememberText.text = when (rememberType) {
                1 -> "没记住"
                2 -> "已记住"
                else -> "记忆情况"
            }
            // The panel closes only after the new cards arrive. If the request never succeeds, it
            // stays open.
            repository.fetchMyCards(this) { cards ->
                bindCards(cards)
                toggleRememberDialog(false)
            }
        }
    }

    /**
     * A selected option gets the highlight color plus a checkmark drawable at the end. Unselected
     * options have the end drawable cleared.
     */
    private fun setRemember(rememberView: TextView, isSelect: Boolean) {
        rememberView.setTextColor(color(if (isSelect) "#FF3333" else "#333333"))
        rememberView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            if (isSelect) Utils.getDrawable(com.soldedor.sac.baseres.R.mipmap.ic_red_cb) else null,
            null
        )
    }

    private fun bindCards(cards: MutableList<MyCard>) {
        // A null layout manager marks the first bind. The adapter is created only then, with the
        // popup values Repository holds at that moment, and later calls only submit new data.
        if (binding.cardRecyclerView.layoutManager == null) {
            binding.cardRecyclerView.layoutManager = GridLayoutManager(this, 3)
            binding.cardRecyclerView.adapter = CardAdapter(
                this,
                repository.btn_txt,
                repository.ico,
                repository.url
            )
        }
        (binding.cardRecyclerView.adapter as CardAdapter).setDatas(
            cards,
            repository.getSelectedRememberType()
        )
        // The empty-state view follows the list just submitted.
        binding.emptyContainer.visibility = if (cards.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun setLeftRecyclerView(subjectives: MutableList<MyCardSubjective>) {
        binding.leftRecycler.layoutManager = LinearLayoutManager(this)
        // The left list shows only subject names, in the same order as the groups on the right, so
        // a left index is also a group index.
        binding.leftRecycler.adapter = LeftAdapter(
            subjectives.map { it.name }.toMutableList(),
        ) { position, isUser ->
            if (isUser) {
                // Only taps scroll the right list. Selection changes driven by scrolling pass
                // isUser false, so they do not start a scroll back.
                smoothScrollToPosition(
                    binding.rightRecycler,
                    (binding.rightRecycler.adapter as RightAdapter)
                        .getPositionForGroup(position)
                )
            }
        }
    }

    private fun setRightRecyclerView(
        leftAdapter: LeftAdapter,
        subjectives: MutableList<MyCardSubjective>
    ) {
        val rightAdapter = RightAdapter(this, subjectives)
        binding.rightRecycler.layoutManager = GroupedGridLayoutManager(this, 3, rightAdapter)
        binding.rightRecycler.adapter = rightAdapter
        // This list holds at most the one decoration added below. It is removed first so a rebuild
        // does not add spacing twice.
        if (binding.rightRecycler.itemDecorationCount == 1)
            binding.rightRecycler.removeItemDecorationAt(0)
        binding.rightRecycler.addItemDecoration(
            RightItemDecoration(
                rightAdapter,
                binding.rightRecycler
            )
        )
        // The old listener points at the previous adapters and would otherwise keep updating a
        // stale left adapter.
        rightScrollListener?.let { binding.rightRecycler.removeOnScrollListener(it) }
        rightScrollListener = OnRightScrollListener(leftAdapter, rightAdapter)
        binding.rightRecycler.addOnScrollListener(rightScrollListener!!)
    }

    private fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            // Snapping to start puts the target group header at the top of the list instead of
            // scrolling only until it is visible.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Back closes an open dropdown first, and leaves the screen only when neither is open.
     */
    override fun onBackPressed() {
        if (isSubjectiveDialogShow())
            toggleSubjectiveDialog(false)
        else if (isRememberDialogShow())
            toggleRememberDialog(false)
        else super.onBackPressed()
    }

    /**
     * Grid adapter for the cards. Its diff callback is kept as a field so setDatas can tell it
     * when the remember filter changes.
     */
    private class CardAdapter(
        private val activity: BaseActivity,
        private val btn_txt: String?,
        private val ico: String?,
        private val url: String?,
        private val diffCallback: MyCard.DiffCallback = MyCard.DiffCallback()
    ) :
        BaseDifferAdapter<MyCard, BaseViewHolder<ItemMyCardBinding>>(diffCallback) {

        /**
         * The remember filter used for both the description text and the ids passed on click.
         */
        private var rememberType: Int = 0

        init {
            setOnItemClickListener { _, _, position ->
                getItem(position)?.let { item ->
                    if (!Utils.isVipUser() && item.is_vip)
                        Utils.showWebDialog(activity, "https://pay.example/paywithapp")
                    else
                        (ARouter.getInstance().build("/module/service")
                            .navigation() as? ModuleService)?.jumpModuleCard(
                            context,
                            item.module_id,
                            item.node_id,
                            // Comma-separated card ids for the selected remember filter
                            StringBuilder().apply {
                                (when (rememberType) {
                                    1 -> item.not_remember_ids
                                    2 -> item.remember_ids
                                    else -> item.card_ids
                                }).forEach { card_id -> append(card_id).append(",") }
                                // Drops the trailing comma. For example, ids [4, 9] give "4,9",
                                // and an empty id list gives "".
                                if (isNotEmpty())
                                    deleteCharAt(length - 1)
                            }.toString(),
                            item.title
                        )
                }
            }
        }

        fun setDatas(
            data: MutableList<MyCard>,
            rememberType: Int
        ) {
            // The callback is told about a filter change before submitList diffs, because the
            // description text depends on rememberType even when the card data is unchanged.
            this.diffCallback.setRememberTypeChanged(this.rememberType != rememberType)
            this.rememberType = rememberType
            submitList(data)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMyCardBinding>,
            position: Int,
            item: MyCard?
        ) {
            item ?: return
            holder.binding.vipTag.visibility = if (item.is_vip) View.VISIBLE else View.GONE
            holder.binding.freeTag.visibility = if (item.is_vip) View.GONE else View.VISIBLE
            holder.binding.cardImage.loadImage(item.cover)
            holder.binding.title.text = item.title
            // Rounds the remembered share up to a whole percent. For example, 2 remembered out of
            // 3 gives 66.67, which becomes 67.
            val rememberPercent = ceil(item.remember_ids.size / 1.0 / item.card_ids.size * 100).toInt()
            holder.binding.desc.text =
                when (rememberType) {
                    1 -> "${item.not_remember_ids.size}张未记住"
                    2 -> "已记住${item.remember_ids.size}张"
                    else -> "共${item.card_ids.size}张  已记住${rememberPercent}%"
                }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMyCardBinding> {
            val binding = ItemMyCardBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.root.background = ShapeUtils.createGradientColor(
                arrayOf("#FEF4F4", "#FFECEC"),
                floatArrayOf(8f, 8f, 8f, 8f),
                dp(1),
                "#F9E6E6",
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            binding.vipTag.background = ShapeUtils.createShape(
                "#FFF7E0",
                floatArrayOf(5f, 5f, 5f, 5f),
                dp(1),
                "#FFE9A5"
            )
            binding.cardImage.background = ShapeUtils.createShape(
                "#FFFFFF",
                floatArrayOf(0f, 0f, 0f, 0f),
                dp(0.5f),
                "#F3F3F3"
            )
            binding.bottomContainer.background = ShapeUtils.createFillShape("#FFFFFF", 8)
            return BaseViewHolder(binding)
        }
    }

    private class LeftAdapter(
        subjectives: MutableList<String>,
        private val selectCallback: (Int, Boolean) -> Unit
    ) :
        BaseQuickAdapter<String, BaseViewHolder<ItemMyCardsSubjectiveLeftBinding>>(subjectives) {

        /**
         * Index of the highlighted subject. It starts at 0, the first group.
         */
        var selectPosition = 0
        /**
         * True from a tap until the right list's scroll goes idle. It stops the scroll listener
         * from overriding the tapped selection while the smooth scroll passes other groups.
         */
        var isClickPosition = false

        init {
            setOnItemClickListener { _, _, position ->
                isClickPosition = true
                setPosition(position)
            }
        }

        fun setPosition(position: Int, isUser: Boolean = true) {
            // Repeated positions are ignored. Otherwise it redraws both the old and new rows and
            // reports the new index with whether a tap caused it.
            if (position != selectPosition) {
                (selectPosition).let {
                    selectPosition = position
                    notifyItemChanged(it)
                    notifyItemChanged(selectPosition)
                    selectCallback(selectPosition, isUser)
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMyCardsSubjectiveLeftBinding>,
            position: Int,
            item: String?
        ) {
            // The selected row has a white background and the others are transparent.
            val isSelect = selectPosition == position
            holder.binding.root.text = getItem(position)
            holder.binding.root.setBackgroundColor(if (isSelect) Color.WHITE else Color.TRANSPARENT)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMyCardsSubjectiveLeftBinding> {
            return BaseViewHolder(
                ItemMyCardsSubjectiveLeftBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            ).apply {
                binding.root.setPadding(dp(16), 0, 0, 0)
            }
        }
    }

    /**
     * Keeps the left highlight on the group whose item is first visible in the right list.
     */
    private class OnRightScrollListener(
        private val leftAdapter: LeftAdapter,
        private val rightAdapter: RightAdapter
    ) : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Skipped while a tap-started smooth scroll is running, so the highlight does not jump
            // through intermediate groups.
            if (!leftAdapter.isClickPosition) {
                val findFirstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager)
                    .findFirstVisibleItemPosition()
                val groupPosition = rightAdapter
                    .getGroupPositionForPosition(findFirstVisibleItemPosition)
                log("OnRightScrollListener:$findFirstVisibleItemPosition -> $groupPosition")
                leftAdapter.setPosition(groupPosition, false)
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Once scrolling stops, scroll-driven syncing takes over again.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                leftAdapter.isClickPosition = false
            }
        }
    }

    /**
     * Adds transparent spacing around the right list's groups. It keeps a reference to the list so
     * the last footer can match its height.
     */
    private class RightItemDecoration(
        adapter: RightAdapter,
        private val recyclerView: RecyclerView
    ) : AbsGroupedGridItemDecoration(adapter) {

        override fun getHeaderDividerSize(groupPosition: Int): Int = dp(0)

        override fun getHeaderDivider(groupPosition: Int) =
            ColorDrawable(Color.TRANSPARENT)

        // The last group gets a footer as tall as the list so it can scroll to the top
        override fun getFooterDividerSize(groupPosition: Int): Int =
            if (groupPosition == mAdapter.groupCount - 1)
                /**
                 * A footer as tall as the list lets even the last group's header be scrolled to
                 * the top by smoothScrollToPosition.
                 */
                recyclerView.height else dp(10)

        override fun getFooterDivider(groupPosition: Int) =
            ColorDrawable(Color.TRANSPARENT)

        override fun getChildColumnDividerSize(groupPosition: Int, childPosition: Int): Int =
            dp(17)

        override fun getChildColumnDivider(groupPosition: Int, childPosition: Int) =
            ColorDrawable(Color.TRANSPARENT)

        /**
         * Only children in a partial last row get no row spacing. With 7 children, 7 / 3 * 3 is 6,
         * so only child 6 gets 0. With 6 children, all six get dp(14).
         */
        override fun getChildRowDividerSize(groupPosition: Int, childPosition: Int): Int =
            if (childPosition >=
                (mAdapter.getChildrenCount(groupPosition) / 3 * 3)
            ) 0 else dp(14)

        override fun getChildRowDivider(groupPosition: Int, childPosition: Int) =
            ColorDrawable(Color.TRANSPARENT)

    }

    /**
     * Grouped list with one group per subject. Each group has a header with the name, its tags as
     * children, and an empty footer used for spacing.
     */
    private class RightAdapter(
        context: Context,
        private val datas: MutableList<MyCardSubjective>,
    ) : GroupedRecyclerViewAdapter(context) {

        private var lastGroupHeight: Int = 0

        init {
            // Tapping a tag flips its selected flag. Index 0 is the "all" entry in each group and
            // excludes the rest.
            setOnChildClickListener { _, _, groupPosition, childPosition ->
                val isSelect = datas[groupPosition].qtypes[childPosition].isSelected
                datas[groupPosition].qtypes[childPosition].isSelected = !isSelect
                notifyChildChanged(groupPosition, childPosition)
                // Selecting "all" clears every other selected tag in the group. For example, if
                // tags 1 and 3 were on, both are turned off and redrawn.
                if (childPosition == 0 && !isSelect)
                    datas[groupPosition].qtypes.forEachIndexed { index, qtype ->
                        if (index != 0 && qtype.isSelected) {
                            qtype.isSelected = false
                            notifyChildChanged(groupPosition, index)
                        }
                    }
                else if (childPosition != 0 && !isSelect &&
                    datas[groupPosition].qtypes[0].isSelected
                ) {
                    // Selecting any single tag turns "all" off.
                    datas[groupPosition].qtypes[0].isSelected = false
                    notifyChildChanged(groupPosition, 0)
                }
            }
        }

        override fun getGroupCount(): Int {
            return datas.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return datas[groupPosition].qtypes.size
        }

        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.item_my_cards_subjective_left
        }

        override fun getFooterLayout(viewType: Int): Int {
            return R.layout.item_my_cards_subjective_right_footer
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.item_my_cards_subjective_right_child
        }

        override fun onBindHeaderViewHolder(
            holder: com.donkingliang.groupedadapter.holder.BaseViewHolder?,
            groupPosition: Int
        ) {
            holder ?: return
            holder.setText(R.id.title, datas[groupPosition].name)
            if (groupPosition == groupCount - 1) {
                holder.itemView.measure(0, 0)
                lastGroupHeight = holder.itemView.measuredHeight
            }
        }

        override fun onBindFooterViewHolder(
            holder: com.donkingliang.groupedadapter.holder.BaseViewHolder,
            groupPosition: Int
        ) {
        }

        override fun onBindChildViewHolder(
            holder: com.donkingliang.groupedadapter.holder.BaseViewHolder?,
            groupPosition: Int,
            childPosition: Int
        ) {
            holder ?: return
            // The child layout must contain a content TextView, otherwise nothing is bound.
            holder.get<TextView>(R.id.content) ?: return
            val qtype = datas[groupPosition].qtypes[childPosition]
            holder.get<TextView>(R.id.content)?.background =
                if (qtype.isSelected) ShapeUtils.createStrokeShape("#FF3333", 100)
                else ShapeUtils.createFillShape("#F3F5F7", 100)
            holder.get<TextView>(R.id.content)?.text = qtype.name
            holder.get<TextView>(R.id.content)?.setTextColor(Color.parseColor(
                if (qtype.isSelected) "#FFFF3333" else "#343434"
            ))
        }

        /**
         * Every group has both a header and a footer. The footer carries the spacing from
         * RightItemDecoration.
         */
        override fun hasFooter(groupPosition: Int): Boolean {
            return true
        }

        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }

    }

    /**
     * Holds the filter state and performs the two requests. Subjects load once, and cards are
     * requested with the submitted tags and the remember type.
     */
    class Repository {

        /**
         * Remember filter: 0 all, 1 not remembered, 2 remembered. It lives in memory only, so it
         * resets with the activity.
         */
        private var rememberType = 0
        var subjectives: MutableList<MyCardSubjective>? = null
            private set
        /**
         * Popup fields copied from the latest card response. CardAdapter reads them once, when
         * bindCards creates it.
         */
        var btn_txt: String? = null
        var ico: String? = null
        var url: String? = null

        fun fetchMyCards(context: BaseActivity, completion: (MutableList<MyCard>) -> Unit) {
            // The first call loads subjects and then calls itself again. Later calls go straight
            // to the card request. If the subject request never succeeds, completion is never
            // called.
            if (subjectives == null)
                requestSubjectives(context) { this.fetchMyCards(context, completion) }
            else requestCards(context, completion)
        }

        /**
         * Entries with tag_id 0 become selected and submitted, and every other entry is cleared in
         * both flags. Selection and submission therefore match after a reset.
         */
        fun resetSubjective() {
            subjectives?.forEach { subjective ->
                subjective.qtypes.forEach { qtype ->
                    if (qtype.tag_id != 0) {
                        qtype.isSelected = false
                        qtype.isSubmit = false
                    } else {
                        qtype.isSelected = true
                        qtype.isSubmit = true
                    }
                }
            }
        }

        /**
         * Only selected entries are marked submitted. Entries no longer selected are unmarked.
         */
        fun submitSubjective() {
            subjectives?.forEach { subjective ->
                subjective.qtypes.forEach { qtype ->
                    qtype.isSubmit = qtype.isSelected
                }
            }
        }

        private fun requestSubjectives(
            context: BaseActivity,
            completion: () -> Unit
        ) {
            context.request<MyCardSubjectiveResult> {
                async { subjectivesAsync() }
                // The inserted entry is selected and submitted, so a fresh load filters on every
                // tag of each subject.
                success { result ->
                    // Every subject starts with an "all" option that is selected by default
                    result.subject.forEach { subject ->
                        subject.qtypes.add(
                            0,
                            MyCardQtype("全部", 0, true, true)
                        )
                    }
                    // Assigned only after the "all" entries are added, so every qtypes list used
                    // elsewhere has that entry at index 0.
                    subjectives = result.subject
                    completion()
                }
            }
        }

        private fun requestCards(
            context: BaseActivity,
            completion: (MutableList<MyCard>) -> Unit
        ) {
            // The filters are read before the request starts, so changes made while it is running
            // do not affect this request.
            val disNos = getSelectedSubjectiveIds()
            val rememberType = getSelectedRememberType()
            // A loading popup is shown for the duration of the request.
            val loading = BasePop.with(context) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val loadingBinding = PopLoadingBinding.inflate(LayoutInflater.from(this.context))
                setContentView(loadingBinding.root)
            }
            loading.show()
            context.request<MyCardResult> {
                async { cardsAsync(disNos, rememberType) }
                success { result ->
                    btn_txt = result.popup?.btn_txt
                    ico = result.popup?.ico
                    url = result.popup?.url
                    // A missing card list is passed on as an empty list, which shows the
                    // empty-state view.
                    completion(result.cards ?: mutableListOf())
                }
                // The complete block dismisses the popup. The success block has already handed the
                // cards to completion by then.
                complete { loading.dismiss() }
            }
        }

        /**
         * Index 0 is the "all" entry and is never sent itself. When it is submitted, every other
         * tag in that subject is included. Example: [all selected, 3, 7] gives "3,7". No
         * subjectives gives "".
         */
        private fun getSelectedSubjectiveIds(): String {
            return StringBuilder().apply {
                subjectives?.forEach { subjective ->
                    val isAllTypes = subjective.qtypes[0].isSubmit
                    for (index in 1 until subjective.qtypes.size) {
                        val qtype = subjective.qtypes[index]
                        // Individual tags and "all" count only once submitted.
                        if (qtype.isSubmit || isAllTypes) {
                            append(qtype.tag_id).append(",")
                        }
                    }
                }
                if (endsWith(","))
                    deleteCharAt(length - 1)
            }.toString()
        }

        /**
         * Read when building a request, when binding the grid, and when deciding whether a
         * remember-type tap is a change.
         */
        fun getSelectedRememberType(): Int {
            return rememberType
        }

        fun saveSelectedRememberType(rememberType: Int) {
            this.rememberType = rememberType
        }
    }

}
