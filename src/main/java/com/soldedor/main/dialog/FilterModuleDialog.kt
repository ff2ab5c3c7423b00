/*
 * Shows a bottom-sheet filter with group names on the left and, on the right, a two-column grouped
 * grid of options for every ModuleType, reading and writing the isSelected flags of the shared
 * datas list. Tapping a left title smooth-scrolls the right grid to that group's header, while
 * scrolling the right grid moves the left selection to the group at the top.
 * LeftAdapter.isClickPosition keeps these two paths from fighting during a tap-driven scroll. A
 * PathDrawable behind the left list paints grey everywhere except the selected title's strip.
 * Reset reselects each group's first option, and Completed passes the selected ids per field, a
 * reset flag and the checkbox state to filter.
 */
package com.soldedor.main.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedGridItemDecoration
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.soldedor.main.entry.ModuleType
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.baseres.R
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.main.databinding.DialogModuleFilterBinding
import com.soldedor.sac.main.databinding.ItemModuleFilterLeftBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

/**
 * datas is mutated in place by option taps and by Reset, so the passed ModuleType objects carry
 * the selection after the dialog closes. filter receives the dialog itself, so the caller can
 * dismiss it.
 */
class FilterModuleDialog(
    activity: Activity,
    private val datas: List<ModuleType>,
    private val topMargin: Int,
    private val filter: (FilterModuleDialog, reset: Boolean, myCreate: Boolean, Map<String, String>) -> Unit
) : BottomDialog(activity) {

    private lateinit var binding: DialogModuleFilterBinding
    /**
     * Kept so setRightRecyclerView can detach the listener bound to the previous RightAdapter
     * before adding a new one.
     */
    private var rightScrollListener: OnRightScrollListener? = null
    /**
     * One instance is reused for every left-list repaint; only its bounds and paths change.
     */
    private val drawable: PathDrawable = PathDrawable()
    /**
     * Checkbox state, reported to filter as myCreate; it starts unchecked.
     */
    private var isChecked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        behavior.setDraggable(false)
        binding = DialogModuleFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Syncs the icon with the initial unchecked state before any click.
        setChecked(isChecked)
        binding.checkBox.setOnClickListener2 {
            setChecked(!isChecked)
        }

        binding.leftRecycler.layoutManager = LinearLayoutManager(context)
        // Left rows follow datas order, so a left position equals a right group position. The
        // callback always repaints the background, but only taps (isClick true) scroll the right
        // grid, so scroll-driven updates never scroll it back.
        val adapter = LeftAdapter(datas.map { it.name }) { position, isClick ->
            setLeftBackground(position)
            if (isClick) {
                val rightAdapter = binding.rightRecycler.adapter as RightAdapter
                // Adapter position of the group's header, counting each earlier group's header,
                // children and footer; with groups of three options, group 2 starts at 10.
                val pos = rightAdapter.getPositionForGroup(position)
                smoothScrollToPosition(binding.rightRecycler, pos)
            }
        }
        binding.leftRecycler.adapter = adapter
        // Posted because findViewHolderForLayoutPosition returns null until the list has been laid
        // out, so an immediate call would draw nothing.
        binding.leftRecycler.post {
            setLeftBackground(0)
        }
        setRightRecyclerView(adapter)
        binding.close.setOnClickListener2 { dismiss() }

        binding.btnReset.background = ShapeUtils.createStrokeShape("#FF000000", 24)
        binding.btnCompleted.background = ShapeUtils.createFillShape("#FF1F1F1F", 24)

        // Leaves only each group's first option selected, rebuilds the right grid so every item
        // rebinds and the scroll listener is replaced, then selects the first title.
        // setPosition(0) does nothing if the first title is already selected.
        binding.btnReset.setOnClickListener2 {
            datas.forEach { datas ->
                datas.list.forEachIndexed { index, it ->
                    it.isSelected = index == 0
                }
            }
            setRightRecyclerView(adapter)
            adapter.setPosition(0)
        }
        binding.btnCompleted.setOnClickListener2 {
            // Returns without calling filter if the right recycler holds no RightAdapter.
            val rightAdapter = (binding.rightRecycler.adapter as? RightAdapter) ?: return@setOnClickListener2
            val map = rightAdapter.getSelectIds()
            // The map is empty once every option in every group has been deselected.
            if (map.isEmpty()) {
                "请选择需要筛选的类型".toast()
                return@setOnClickListener2
            }
            // This is true only when every group has its first child selected; a group with no
            // children counts as reset.
            val isReset = datas.all { datas -> datas.list.firstOrNull()?.isSelected != false }
            // Nothing here closes the dialog; that is left to the filter callback, which receives
            // it.
            filter(this, isReset, this.isChecked, map)
        }
    }

    private fun setChecked(checked: Boolean) {
        isChecked = checked
        binding.checkBoxIcon.setImageResource(if (checked) R.mipmap.ic_com_rect_checkbox_checked else R.mipmap.ic_com_rect_checkbox_def)
    }

    /**
     * Builds a fresh RightAdapter over the same datas on each call, from onCreate and from Reset.
     * The decoration check keeps a single RightItemDecoration, and the listener swap leaves only
     * the listener bound to the new adapter driving the left list.
     */
    private fun setRightRecyclerView(leftAdapter: LeftAdapter) {
        val rightAdapter = RightAdapter(context, datas, binding.rightRecycler)
        binding.rightRecycler.layoutManager = GroupedGridLayoutManager(context, 2, rightAdapter)
        binding.rightRecycler.adapter = rightAdapter
        if (binding.rightRecycler.itemDecorationCount == 1) {
            binding.rightRecycler.removeItemDecorationAt(0)
        }
        binding.rightRecycler.addItemDecoration(RightItemDecoration(rightAdapter))
        rightScrollListener?.let {
            binding.rightRecycler.removeOnScrollListener(it)
        }
        rightScrollListener = OnRightScrollListener(leftAdapter, rightAdapter)
        binding.rightRecycler.addOnScrollListener(rightScrollListener!!)
    }

    private fun smoothScrollToPosition(recyclerView: RecyclerView, position: Int) {
        // 滚动时让目标分组对齐到顶部
        val linearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        linearSmoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(linearSmoothScroller)
    }

    override fun getRootView(): View = binding.root

    /**
     * Dialog height is the screen height less topMargin, e.g. 2400 − 300 = 2100 px.
     */
    override fun getHeight(): Int = Utils.getScreenHeight() - topMargin

    /**
     * Returns without repainting if the row has no view holder, such as when it is scrolled out of
     * view. Bounds must be set before generatePath because the paths read them; the row's top and
     * bottom are in the list's coordinates and mark the unpainted strip.
     */
    private fun setLeftBackground(selectPosition: Int) {
        val holder = binding.leftRecycler.findViewHolderForLayoutPosition(selectPosition) ?: return
        val rootView = holder.itemView ?: return

        drawable.setBounds(0, 0, binding.leftRecycler.width, binding.leftRecycler.height)
        drawable.generatePath(rootView.top.toFloat(), rootView.bottom.toFloat())
        binding.leftRecycler.background = drawable
    }

    /**
     * Binds each ModuleType as one group: a header with its name, its options as children and an
     * empty footer. Child taps edit isSelected on datas directly.
     */
    private class RightAdapter(
        context: Context,
        private val datas: List<ModuleType>,
        private val rightRecycler: RecyclerView
    ) : GroupedRecyclerViewAdapter(context) {
        private var lastChildHeight = 0
        /**
         * Measured height of the last group's header, written in onBindHeaderViewHolder.
         */
        private var lastGroupHeight = 0

        init {
            // Toggles the tapped option, then keeps the first option exclusive: selecting it
            // clears every other option in the group, and selecting any other option clears it.
            // For [All, A, B] with All on, tapping A gives [off, on, off]; tapping All then gives
            // [on, off, off]. Tapping the only selected option leaves the group with nothing
            // selected.
            setOnChildClickListener { _, _, groupPosition, childPosition ->
                datas[groupPosition].list[childPosition].isSelected = !datas[groupPosition].list[childPosition].isSelected
                notifyItemChanged(getPositionForChild(groupPosition, childPosition))
                if (childPosition == 0 && datas[groupPosition].list[childPosition].isSelected) {
                    datas[groupPosition].list.forEachIndexed { index, sac ->
                        if (index != 0 && sac.isSelected) {
                            sac.isSelected = false
                            notifyItemChanged(getPositionForChild(groupPosition, index))
                        }
                    }
                } else if (childPosition != 0 && datas[groupPosition].list[0].isSelected) {
                    datas[groupPosition].list[0].isSelected = false
                    notifyItemChanged(getPositionForChild(groupPosition, 0))
                }
            }
        }

        /**
         * Joins the ids of each group's selected options with commas under that group's field: ids
         * 3 and 7 build "3,7," and dropLast gives "3,7". Groups with nothing selected get no
         * entry, and a later group with the same field replaces an earlier one.
         */
        fun getSelectIds(): Map<String, String> {
            val map = mutableMapOf<String, String>()
            datas.forEach { type ->
                val all = type.list.firstOrNull()?.isSelected //是不是全部的按钮选择了
                val size = type.list.size
                var ids = ""
                for (index in 0 until size) {
                    if (type.list[index].isSelected) {
                        ids += type.list[index].id + ","
                    }
                }
                if (ids.isNotEmpty()) {
                    ids = ids.dropLast(1)
                    map[type.field] = ids
                }
            }

            return map
        }

        override fun getGroupCount(): Int = datas.size

        override fun getChildrenCount(groupPosition: Int): Int = datas[groupPosition].list.size

        override fun getHeaderLayout(viewType: Int): Int = com.soldedor.sac.main.R.layout.item_module_filter_right_header

        override fun getFooterLayout(viewType: Int): Int = com.soldedor.sac.main.R.layout.item_filter_module_footer

        override fun getChildLayout(viewType: Int): Int = com.soldedor.sac.main.R.layout.item_module_filter_right_child_child

        override fun hasFooter(groupPosition: Int): Boolean = true

        override fun hasHeader(groupPosition: Int): Boolean = true

        override fun onBindHeaderViewHolder(holder: com.donkingliang.groupedadapter.holder.BaseViewHolder?, groupPosition: Int) {
            if (holder == null) return
            holder.setText(com.soldedor.sac.main.R.id.title, datas[groupPosition].name)
            // Only the last group's header is measured; measure(0, 0) passes UNSPECIFIED specs, so
            // the view reports its natural height.
            if (groupPosition == groupCount - 1) {
                holder.itemView.measure(0, 0)
                lastGroupHeight = holder.itemView.measuredHeight
            }
        }

        override fun onBindFooterViewHolder(holder: com.donkingliang.groupedadapter.holder.BaseViewHolder?, groupPosition: Int) {
        }

        @SuppressLint("SetTextI18n")
        override fun onBindChildViewHolder(holder: com.donkingliang.groupedadapter.holder.BaseViewHolder?, groupPosition: Int, childPosition: Int) {
            if (holder == null) return
            val tv: TextView = holder.get(com.soldedor.sac.main.R.id.content) ?: return
            val data = datas[groupPosition].list[childPosition]

            tv.background = if (data.isSelected) ShapeUtils.createStrokeShape("#FF3333", 4)
            else ShapeUtils.createStrokeShape("#FFCCCCCC", 4)
            tv.text = data.name
            tv.typeface = if (data.isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            tv.setTextColor(Color.parseColor(if (data.isSelected) "#FFFF3333" else "#FF282828"))
        }
    }


    /**
     * Single-selection list of group names; selectPosition is the highlighted row and
     * selectCallback reports each change.
     */
    private class LeftAdapter(
        titles: List<String>,
        private val selectCallback: (selectPosition: Int, isClick: Boolean) -> Unit
    ) : BaseQuickAdapter<String, BaseViewHolder<ItemModuleFilterLeftBinding>>(titles) {
        var selectPosition = 0

        /** 当前的position是否是点击事件发过来的  顺序为 item点击事件 -> onScrolled -> onScrollStateChanged
         *  也就是说 如果先执行的是点击事件 将值设置为true 后面的滑动事件判断是true就不执行了
         * **/
        var isClickPosition = false

        init {
            setOnItemClickListener { _, _, position ->
                if (position != selectPosition) isClickPosition = true
                setPosition(position)
            }
        }

        /**
         * Returns early when the position is already selected, so there is no callback and no
         * scroll. Otherwise it rebinds the old and new rows and calls back; isClick defaults to
         * true, so Reset's call counts as a tap, while the scroll listener passes false.
         */
        fun setPosition(position: Int, isClick: Boolean = true) {
            if (position == selectPosition) return
            val old = selectPosition
            selectPosition = position
            notifyItemChanged(old)
            notifyItemChanged(selectPosition)
            selectCallback(selectPosition, isClick)
        }

        override fun onBindViewHolder(holder: BaseViewHolder<ItemModuleFilterLeftBinding>, position: Int, item: String?) {
            val binding: ItemModuleFilterLeftBinding = holder.binding
            // Highlight comes from selectPosition, not a per-item flag, so only the row at
            // selectPosition looks selected after setPosition rebinds both rows.
            val isSelected = selectPosition == position
            binding.title.text = getItem(position)
            binding.title.setTextColor(Color.parseColor(if (isSelected) "#FF282828" else "#666666"))
            binding.title.typeface = if (isSelected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            binding.selectView.visibility = if (isSelected) View.VISIBLE else View.GONE
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemModuleFilterLeftBinding> {
            val inflate = ItemModuleFilterLeftBinding.inflate(LayoutInflater.from(context))
            return BaseViewHolder(inflate)
        }
    }

    /**
     * Paints the left list's grey background as two rectangles, one above and one below the
     * selected row, so that row shows through.
     */
    private class PathDrawable : Drawable() {

        val topPath = Path()
        val bottomPath = Path()
        val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            paint.style = Paint.Style.FILL
            paint.color = color("#FFF2F2F2")
        }

        /**
         * Both paths are empty until generatePath runs, so nothing is drawn before then.
         */
        override fun draw(canvas: Canvas) {
            canvas.drawPath(topPath, paint)
            canvas.drawPath(bottomPath, paint)
        }

        override fun setAlpha(alpha: Int) {
            paint.alpha = alpha
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            paint.colorFilter = colorFilter
        }

        /**
         * The selected item's strip is left unpainted, so the drawable never covers its bounds fully.
         */
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT


        /**
         * Path路径
         * @param top 选中项的顶部位置
         * @param bottom 选中项的底部位置
         */
        fun generatePath(
            top: Float,
            bottom: Float
        ) {
            // Resetting first stops each call from adding rectangles on top of the previous ones.
            topPath.reset()
            bottomPath.reset()
            // Radii run top-left, top-right, bottom-right, bottom-left as x, y pairs, so the upper
            // rectangle gets a 6dp bottom-right corner and the lower one a 6dp top-right corner.
            // For a row at 100..150 in a 600-tall list, grey covers 0..100 and 150..600.
            topPath.addRoundRect(0f, 0f, this.bounds.right.toFloat(), top, floatArrayOf(0f, 0f, 0f, 0f, 6.dp.toFloat(), 6.dp.toFloat(), 0f, 0f), Path.Direction.CW)
            bottomPath.addRoundRect(0f, bottom, this.bounds.right.toFloat(), this.bounds.bottom.toFloat(), floatArrayOf(0f, 0f, 6.dp.toFloat(), 6.dp.toFloat(), 0f, 0f, 0f, 0f), Path.Direction.CW)
            // Requests a redraw with the new paths.
            invalidateSelf()
        }
    }


    /**
     * All four dividers are fully transparent ColorDrawables, so the decoration only adds space:
     * 14dp at headers, 18dp at footers, 17dp between columns and 14dp between rows.
     */
    private class RightItemDecoration(adapter: RightAdapter) : AbsGroupedGridItemDecoration(adapter) {
        override fun getHeaderDividerSize(groupPosition: Int): Int {
            return 14.dp
        }

        override fun getHeaderDivider(groupPosition: Int): Drawable {
            return ColorDrawable(0)
        }

        override fun getFooterDividerSize(groupPosition: Int): Int {
            return 18.dp
        }

        override fun getFooterDivider(groupPosition: Int): Drawable {
            return ColorDrawable(0)
        }

        override fun getChildColumnDividerSize(groupPosition: Int, childPosition: Int): Int {
            return 17.dp
        }

        override fun getChildColumnDivider(groupPosition: Int, childPosition: Int): Drawable {
            return ColorDrawable(0)
        }

        override fun getChildRowDividerSize(groupPosition: Int, childPosition: Int): Int {
            return 14.dp
        }

        override fun getChildRowDivider(groupPosition: Int, childPosition: Int): Drawable {
            return ColorDrawable(0)
        }
    }


    /**
     * Keeps the left selection on the group of the first visible item in the right grid, except
     * while a tap-started scroll is running.
     */
    private class OnRightScrollListener(private val leftAdapter: LeftAdapter, private val rightAdapter: RightAdapter) : RecyclerView.OnScrollListener() {
        private var isDrag = false

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // A tap-driven smooth scroll passes through other groups; returning here keeps the
            // tapped title selected.
            if (leftAdapter.isClickPosition) return
            val manager = recyclerView.layoutManager as LinearLayoutManager

            val firstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            var section = rightAdapter.getGroupPositionForPosition(firstVisibleItemPosition)
            "OnRightScrollListener:$firstVisibleItemPosition -> $section".log()
            // Passing false makes the callback only repaint the left background, so the grid is
            // not scrolled again from its own scroll event.
            leftAdapter.setPosition(section, false)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            when (newState) {
                // Clearing the flag at idle ends the tap-driven phase, so later finger scrolls
                // update the left list again.
                RecyclerView.SCROLL_STATE_IDLE -> {
                    leftAdapter.isClickPosition = false
                }
            }
        }
    }
}
