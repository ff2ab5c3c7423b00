/*
 * Shows one series, whose id comes from the fragment arguments, and fills the page from a single
 * detail request. Each resume calls the request path until the first success has bound the views.
 * After that, a resume only passes the stored detail to the hosting ModuleSeriesActivity through
 * initCollection. Binding fills the header text, a one-comment preview, a looping scaled banner
 * and a chapter list in which each row holds its own list of modules. A decoration joins the
 * chapter anchor dots with dashed lines, and the root stays invisible until data arrives.
 */
package com.soldedor.main.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadBackground
import com.soldedor.image.loadImage
import com.soldedor.main.activity.ModuleSeriesActivity
import com.soldedor.main.entry.SeriesChapter
import com.soldedor.main.entry.SeriesDetail
import com.soldedor.main.entry.SeriesModule
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.main.R
import com.soldedor.sac.main.databinding.FragmentSeriesItemBinding
import com.soldedor.sac.main.databinding.ItemSeriesBannerBinding
import com.soldedor.sac.main.databinding.ItemSeriesModuleBinding
import com.soldedor.sac.main.databinding.ItemSeriesModuleChildBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class SeriesItemFragment : BaseFragment() {

    companion object {
        /**
         * The id is stored under "id", which onViewCreated reads back, defaulting to 0 when the
         * key is absent.
         */
        fun newInstance(id: Int): SeriesItemFragment {
            val fragment = SeriesItemFragment()
            fragment.arguments = Bundle().apply {
                putInt("id", id)
            }
            return fragment
        }
    }

    private lateinit var binding: FragmentSeriesItemBinding
    private var mData: SeriesDetail? = null
    /**
     * Set in onViewCreated, which runs before onResume fires the request that uses it.
     */
    var mId: Int = 0

    /** Draws dashed lines connecting the anchor dots of consecutive chapter items. */
    class SeriesDecoration : RecyclerView.ItemDecoration() {
        /**
         * Dashes are 10 px drawn and 5 px skipped, with a 0.5dp stroke.
         */
        private val mPaint by lazy {
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                pathEffect = DashPathEffect(floatArrayOf(10f, 5f), 0f)
                color = color("#FF9F9F9F")
                strokeWidth = dp(0.5f).toFloat()
            }
        }

        /**
         * Walks the attached children in layout order and joins each anchor centre to the previous
         * one, so three visible rows give two lines; the first child only sets the start point.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDraw(c, parent, state)
            val count = parent.childCount
            var lastX = 0f
            var lastY = 0f
            for (position in 0 until count) {
                val child = parent.getChildAt(position)
                val viewHolder = parent.getChildViewHolder(child)
                val itemView = viewHolder.itemView
                // Every item laid out in this list must contain an anchorView, or the non-null
                // assertion throws.
                val view = itemView.findViewById<View>(R.id.anchorView)!!
                // Adds the item offset, the anchor offset and half the anchor size; an item top of
                // 200, anchor top of 40 and height of 30 give y = 255.
                val y = itemView.top + view.top + view.height / 2.0f
                val x = itemView.left + view.left + view.width / 2.0f
                if (position != 0) {
                    c.drawLine(lastX, lastY, x, y, mPaint)
                }
                lastX = x
                lastY = y
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSeriesItemBinding.inflate(inflater, container, false)
        // Stays hidden until the success block sets the alpha to 1.
        binding.root.alpha = 0f
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mId = it.getInt("id", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        requestSeriesDetail()
    }

    /**
     * bindView is the only place that sets the layout manager, so a non-null layout manager marks
     * data that is already bound.
     */
    private fun requestSeriesDetail() {
        // Already loaded: only refresh the activity's collection state
        if (binding.recyclerView.layoutManager != null) {
            (requireActivity() as? ModuleSeriesActivity)?.initCollection(mData)
            return
        }
        // Defines the phases that the builder runs: hide the root, fetch, then reveal and bind; no
        // failure handler is set here, so a failed request leaves the root transparent.
        val listener: RequestListenerBuilder<SeriesDetail>.() -> Unit = {
            before {
                binding.root.alpha = 0f
            }
            async {
                ApiService.get().getSeriesDetail(mId)
            }
            success {
                binding.root.alpha = 1f
                // bindView adds item decorations on every call, so a second successful response
                // must not run it again or the decorations would stack.
                if (binding.recyclerView.layoutManager == null) bindView(it)
                (requireActivity() as? ModuleSeriesActivity)?.initCollection(mData)
            }
        }
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<SeriesDetail>()
        val builder = RequestListenerBuilder<SeriesDetail>()
        builder.listener()
        // The observer is attached before the request starts, so the value set below reaches the
        // builder's success block.
        stateLiveData.observeState(scope.getOwner(), builder, null)
        // Runs the before block synchronously, hiding the root before the request launches.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The async block runs inside executeHttp, and the result is published through the
            // LiveData that observeState watches.
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindView(data: SeriesDetail) {
        // Kept so that later resumes can hand the same detail to initCollection without a new
        // request.
        mData = data
        bindBanner(data.module_bg_ico, data.module_ico)
        binding.name.text = data.short_name
        binding.moduleNum.text = data.name
        binding.learnNum.text = "${data.learn_num}人收藏学习"
        binding.learnNum.background = ShapeUtils.createStrokeShape("#FFFF3333", 2)
        binding.introduce.text = data.introduce
        // The same null-or-empty check guards the index-0 access below, so the preview shows only
        // the first comment.
        binding.commentContainer.visibility = if (data.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.allComment.setOnClickListener2 {
            ARouter.getInstance()
                    .build("/main/comment")
                    .withInt("id", data.id)
                    .withString("type", "series")
                    .navigation()
        }
        if (!data.comment.isNullOrEmpty()) {
            val comment = data.comment[0]
            binding.avatar.loadImage(comment.avatar, dp(14))
            binding.comment.text = comment.content
        }
        binding.recyclerView.apply {
            // These decorations are added only once, because bindView runs at most once per view.
            addItemDecoration(MarginItemDecoration(37, Rect(0, 16, 0, 16)))
            addItemDecoration(SeriesDecoration())
            layoutManager = LinearLayoutManager(context)
            isNestedScrollingEnabled = false
            adapter = ModuleAdapter(data.chapter)
        }
    }

    /**
     * Both lists must be non-empty: an empty list makes the modulo divide by zero and makes index
     * 0 throw.
     */
    private fun bindBanner(moduleBgIco: List<String>, moduleIco: List<String>) {
        binding.bannerLayout.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions wrap around the background list; with 3 backgrounds, page 7 uses index
                // 1.
                binding.bannerLayout.viewPager2.loadBackground(moduleBgIco[position % moduleBgIco.size])
            }
        })
        // Endless banner: positions wrap around the icon list
        binding.bannerLayout.viewPager2.adapter = object : BaseQuickAdapter<String, BaseViewHolder<ItemSeriesBannerBinding>>() {

            override fun onBindViewHolder(holder: BaseViewHolder<ItemSeriesBannerBinding>, position: Int, item: String?) {
                // The item argument is ignored, and the icon is picked by wrapping the position
                // over moduleIco.
                holder.binding.imageView.loadImage(moduleIco[position % moduleIco.size])
            }

            override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSeriesBannerBinding> {
                val itemBinding = ItemSeriesBannerBinding.inflate(LayoutInflater.from(context), parent, false)
                return BaseViewHolder(itemBinding)
            }

            override fun getItemCount(items: List<String>): Int {
                // Reporting Int.MAX_VALUE items lets the pager keep paging while the modulo above
                // repeats the icons.
                return Int.MAX_VALUE
            }
        }
        binding.bannerLayout.viewPager2.setPageTransformer { page, position ->
            val scale = 0.45f + (1 - kotlin.math.abs(position)) * (1f - 0.45f)
            page.scaleX = scale
            page.scaleY = scale
        }
        binding.bannerLayout.viewPager2.loadBackground(moduleBgIco[0])
        binding.bannerLayout.start(1f, 1000)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the banner that bindBanner started.
        binding.bannerLayout.stop()
    }

    /**
     * Builds one row per chapter, and each row hosts its own ModuleItemAdapter over that chapter's
     * modules.
     */
    class ModuleAdapter(modules: List<SeriesChapter>) : BaseQuickAdapter<SeriesChapter, BaseViewHolder<ItemSeriesModuleBinding>>(modules) {
        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: BaseViewHolder<ItemSeriesModuleBinding>, position: Int, item: SeriesChapter?) {
            item ?: return
            holder.binding.apply {
                sortNum.text = getSort(position)
                title.text = item.title
                moduleNum.text = "数量:${item.module.size}个模块"
                desc.text = item.desc
                // Only the adapter is replaced on rebind; the layout manager and decoration are
                // set once in onCreateViewHolder, so recycling does not stack them.
                recyclerView.adapter = ModuleItemAdapter(item.module)
            }
        }

        private fun getSort(position: Int): String {
            val num = position + 1
            // Pads to two digits, so position 0 gives "01" and position 9 gives "10".
            return if (num < 10) "0${num}" else num.toString()
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSeriesModuleBinding> {
            return BaseViewHolder(ItemSeriesModuleBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // This is the anchorView that SeriesDecoration measures when drawing its
                // connecting lines.
                anchorView.background = BitmapDrawable(context.resources, getBitmap(dp(30), dp(30)))
                moduleNum.background = ShapeUtils.createFillShape("#FFF7F7F7", floatArrayOf(11f, 0f, 0f, 11f))
                recyclerView.layoutManager = LinearLayoutManager(context)
                recyclerView.addItemDecoration(MarginItemDecoration(12))
                recyclerView.isNestedScrollingEnabled = false
            })
        }

        /**
         * Draws two concentric circles, an outer one of radius width/2 and an inner one of radius
         * width/4; the radii come from width only, so square sizes are expected.
         */
        private fun getBitmap(width: Int, height: Int): Bitmap {
            return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
                val canvas = Canvas(this)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = color("#33FF3333")
                canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint)
                paint.color = color("#FFFF3333")
                canvas.drawCircle(width / 2f, height / 2f, width / 4f, paint)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    class ModuleItemAdapter(modules: List<SeriesModule>) : BaseQuickAdapter<SeriesModule, BaseViewHolder<ItemSeriesModuleChildBinding>>(modules) {
        init {
            // Routes to the detail page with the tapped module's id, or 0 if no item exists at
            // that position.
            setOnItemClickListener { _, _, position ->
                ARouter.getInstance().build("/main/detail")
                        .withInt("id", getItem(position)?.id ?: 0)
                        .navigation()
            }
        }
        override fun onBindViewHolder(holder: BaseViewHolder<ItemSeriesModuleChildBinding>, position: Int, item: SeriesModule?) {
            item ?: return
            holder.binding.apply {
                moduleIconView.bind(item.tag_name, item.tag_ico, item.tag_color, item.is_vip, item.is_lock)
                name.text = item.sub_title
                // Difficulty is shown on a scale out of 5.
                diffStars.setScore(item.difficulty, 5)
                learnNum.text = "${item.learn_num}人学习"
                time.text = "预计用时${item.learn_minute}min"
            }
        }

        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BaseViewHolder<ItemSeriesModuleChildBinding> {
            return BaseViewHolder(ItemSeriesModuleChildBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // Backgrounds are built once per view holder rather than on every bind.
                root.background = ShapeUtils.createShape("#FFFCFCFC", floatArrayOf(6f, 6f, 6f, 6f), dp(0.5f), "#FFE5E5E5")
                learnNum.background = ShapeUtils.createStrokeShape("#FFFF3333", 2)
                time.background = ShapeUtils.createStrokeShape("#FF818285", 2)
            })
        }
    }
}
