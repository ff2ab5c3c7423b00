/*
 * Loads the series types, builds one SeriesFragment per type in a tabbed ViewPager2, and opens on
 * the tab and item that hold seriesId. Each page change repaints the header with that type's icon
 * background, its name and its favourite count, which is drawn on a generated hexagon badge. An
 * app bar offset listener switches the toolbar and tabs between a white-on-image style when
 * expanded and a dark-on-white style when collapsed. seriesId must be set before the request's
 * success handler runs, and onCreate ensures this by injecting before it calls getSeriesType.
 */
package com.soldedor.main.activity

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadBackground
import com.soldedor.main.entry.SeriesDetail
import com.soldedor.main.entry.SeriesType
import com.soldedor.main.fragment.SeriesFragment
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.main.databinding.ActivityModuleListBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.ShareUtils
import com.soldedor.sac.view.SeriesCollectionView
import kotlinx.coroutines.launch
import kotlin.math.tan

class ModuleSeriesActivity : BaseActivity() {
    /**
     * Filled from the "seriesId" intent extra by ARouter injection; it stays 0 when the extra is
     * absent, so unless an item id is 0 the first tab and its first item open.
     */
    @JvmField
    var seriesId = 0

    /**
     * Holds the last applied app bar style, so setExpand and setCollapse run only when the state
     * crosses over rather than on every offset change; it starts true to match the white style
     * that initView applies.
     */
    private var isExpand = true
    private lateinit var binding: ActivityModuleListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleListBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar.root)
        // Must run before getSeriesType, whose success handler compares item ids with seriesId.
        ARouter.getInstance().inject(this)
        setContentView(binding.root)

        initView()
        getSeriesType()
    }

    private fun initView() {
        binding.toolbar.btnBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.toolbar.btnClose.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.toolbar.btnBack.visibility = View.VISIBLE
        binding.toolbar.btnClose.visibility = View.VISIBLE
        // The title stays hidden while the header is expanded; setCollapse reveals it.
        binding.toolbar.tvTitle.visibility = View.GONE
        binding.toolbar.tvTitle.text = "明星模块系列"
        binding.toolbar.btnClose.setImageResource(com.soldedor.sac.baseres.R.mipmap.ic_com_black_share)

        binding.toolbar.btnBack.setOnClickListener2 { finish() }
        binding.toolbar.btnClose.visibility = View.GONE
        binding.toolbar.btnClose.setOnClickListener2 {
            ShareUtils.share("https://img0.baidu.com/it/u=2845962707,1009321936&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=750")
        }
        // Posted so the toolbar has been laid out and its height is known; the holder view then
        // reserves exactly that height.
        binding.holderView.post {
            val layoutParams = binding.holderView.layoutParams
            layoutParams.height = binding.toolbar.root.height
            binding.holderView.layoutParams = layoutParams
        }
        // This is the same background that setExpand restores, so the starting look matches the
        // expanded style.
        binding.viewPager2.background = ShapeUtils.createFillShape("#FFF2F2F2", floatArrayOf(10f, 10f, 0f, 0f))
        setAppbar()
    }

    private fun getSeriesType() {
        val activity: ComponentActivity = this
        // The lambda only records the async call and the success handler; neither runs until the
        // builder is applied and the coroutine below invokes the async block.
        val function: RequestListenerBuilder<List<SeriesType>>.() -> Unit = {
            async { ApiService.get().getSeriesType() }
            success {
                bindViewPager(it)
            }
        }
        // Only a BaseActivity has a status page to drive
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = getViewModelScope(activity)
        getViewModel(viewModelScope)
        val data = StateLiveData<List<SeriesType>>()
        val builder = RequestListenerBuilder<List<SeriesType>>()
        builder.function()
        // Observation is wired before the coroutine starts, so the value assigned when the request
        // finishes reaches the success handler and the status page.
        data.observeState(getOwner(viewModelScope), builder, rootView)
        // Puts the status page into its loading state and fires any start listener before the
        // request begins; no start action is registered here, so the invoke is skipped.
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // Whatever executeHttp returns for the recorded async block is assigned to data, and
            // the observer set up above then dispatches it.
            data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun bindViewPager(datas: List<SeriesType>) {
        // Locate the first tab and item that hold the requested series
        var default = 0
        var defaultIndex = 0
        // Example: types A with ids 1 and 2 and B with ids 3 and 7, with seriesId 7, give default
        // 1 and defaultIndex 1. The labelled break stops at the first match; with no match both
        // values stay 0.
        outer@ for ((index, value) in datas.withIndex()) {
            for ((subIndex, child) in value.list.withIndex()) {
                if (child.id == seriesId) {
                    default = index
                    defaultIndex = subIndex
                    break@outer
                }
            }
        }

        val mFragments = arrayListOf<SeriesFragment>()
        val names = arrayListOf<String>()
        datas.forEachIndexed { index, type ->
            mFragments.add(SeriesFragment.newInstance(type.list, if (index == default) defaultIndex else 0))
            names.add(type.name)
        }
        // Fragments are built up front and handed out by position, so the adapter returns the same
        // instance whenever it asks for a page.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return datas.size
            }

            override fun createFragment(position: Int): Fragment {
                return mFragments[position]
            }
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager2, names)

        // Registered before currentItem is set, so that selecting the default tab also refreshes
        // the header.
        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.appBarLayout.loadBackground(datas[position].ico, "#FF1A1D28")
                binding.seriesName.text = datas[position].name
                setCollectionNum(datas[position].fav_num)
            }
        })
        binding.viewPager2.currentItem = default
        // The header is also applied directly for the current page, so it does not depend on the
        // callback firing for the initial selection.
        val currentItem = binding.viewPager2.currentItem
        binding.appBarLayout.loadBackground(datas[currentItem].ico, "#FF1A1D28")
        binding.seriesName.text = datas[currentItem].name
        setCollectionNum(datas[currentItem].fav_num)
    }

    fun initCollection(seriesDetail: SeriesDetail?) {
        // A null detail hides the collection view; otherwise the view is set up with the detail's
        // id, the "series" type and its favourite flag, defaulting to false.
        if (seriesDetail == null) {
            binding.collectionView.visibility = View.GONE
            return
        }
        binding.collectionView.visibility = View.VISIBLE
        binding.collectionView.init(
            seriesDetail?.id ?: 0, "series", seriesDetail?.is_fav
                ?: false, true, object : SeriesCollectionView.Callback {
            override fun onChange(fav: Boolean) {
                // Writes the toggled state back into the detail, so later reads of is_fav match
                // the view.
                seriesDetail?.is_fav = fav
            }
        })
    }


    private fun setAppbar() {
        // The offset i is 0 when fully expanded and reaches -totalScrollRange when fully
        // collapsed. With a range of 300, an offset of -300 collapses the style, while -299 still
        // counts as expanded.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, i ->
            if (appBarLayout.totalScrollRange == -i) {
                if (isExpand) setCollapse()
                isExpand = false
            } else {
                if (!isExpand) setExpand()
                isExpand = true
            }
        })
    }

    private fun setExpand() {
        binding.toolbar.root.background = null
        binding.toolbar.tvTitle.visibility = View.GONE
        binding.toolbar.btnBack.imageTintList = ColorStateList.valueOf(Color.WHITE)
        binding.toolbar.btnClose.imageTintList = ColorStateList.valueOf(Color.WHITE)

        binding.tabLayout.indicatorColor = Color.WHITE
        binding.tabLayout.tabTextColor = color("#FFD1D2D4")
        binding.tabLayout.tabSelectedTextColor = Color.WHITE
        binding.tabLayout.update()
        binding.tabLayout.background = null
        binding.viewPager2.background = ShapeUtils.createFillShape("#FFF2F2F2", floatArrayOf(10f, 10f, 0f, 0f))
        binding.tabFillView.background = null
    }

    private fun setCollapse() {
        binding.toolbar.root.background = ColorDrawable(Color.WHITE)
        binding.toolbar.tvTitle.visibility = View.VISIBLE
        binding.toolbar.btnBack.imageTintList = ColorStateList.valueOf(color("#FF2F2D2D"))
        binding.toolbar.btnClose.imageTintList = ColorStateList.valueOf(color("#FF2F2D2D"))

        binding.tabLayout.indicatorColor = Color.BLACK
        binding.tabLayout.tabTextColor = Color.BLACK
        binding.tabLayout.tabSelectedTextColor = Color.BLACK
        binding.tabLayout.update()
        binding.tabLayout.background = ColorDrawable(Color.WHITE)
        binding.viewPager2.background = ColorDrawable(color("#FFF2F2F2"))
        binding.tabFillView.background = ColorDrawable(Color.WHITE)
    }

    private fun setCollectionNum(num: Int) {
        binding.num.text = "${num}次收藏学习"
        // Posted so the view has been measured with the new text before the badge bitmap is sized
        // to it.
        binding.num.post {
            val width = binding.num.measuredWidth
            val height = binding.num.measuredHeight
            log("$width, $height")
            val bitmap = getBitmap(width, height)
            binding.num.background = BitmapDrawable(resources, bitmap)
        }
    }

    // Draws a hexagonal badge outline with a translucent fill
    private fun getBitmap(width: Int, height: Int): Bitmap {
        val mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val mCanvas = Canvas(mBitmap)

        val mPath = Path()
        // Horizontal inset of the slanted sides. For height 40 it is tan(30°) × 20 ≈ 11.5 px, so
        // the left and right points sit at mid-height and the top and bottom edges run from 11.5
        // to width − 11.5.
        val diff = (tan(Math.toRadians(30.0)) * (height / 2f)).toFloat()

        mPath.moveTo(0f, height / 2f)
        mPath.lineTo(diff, 0f)
        mPath.lineTo(width - diff, 0f)
        mPath.lineTo(width.toFloat(), height / 2f)
        mPath.lineTo(width - diff, height.toFloat())
        mPath.lineTo(diff, height.toFloat())
        mPath.close()

        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The stroke width only affects the second, stroked pass.
        paint.strokeWidth = dp(0.5f).toFloat()
        paint.color = color("#1AFFFFFF")
        paint.style = Paint.Style.FILL
        // The fill is drawn first and the stroke after it on the same path, so the brighter
        // outline sits on top of the faint fill.
        mCanvas.drawPath(mPath, paint)
        paint.color = color("#80FFFFFF")
        paint.style = Paint.Style.STROKE
        mCanvas.drawPath(mPath, paint)

        return mBitmap
    }
}
