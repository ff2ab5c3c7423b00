/*
 * Shows a pill-shaped toggle for collecting or un-collecting an item by its id and type. A tap
 * adds a favourite, or removes one through a two-step flow: the first tap on the shrunken button
 * widens it to offer removal, and a second tap sends the request. Requests run through
 * launchRequest in the scope of the hosting ComponentActivity. Success handlers update isCollect,
 * notify the Callback, animate width, colours and text size, and may show a short popup. The
 * pending Runnable in task and the isCollect flag are shared between the click path and the
 * animation end handlers.
 */
package com.soldedor.sac.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.ComponentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopSeriesCollectBinding
import com.soldedor.sac.baseres.databinding.ViewSeriesCollectionBinding
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.net.ApiService
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.utils.ShapeUtils

import kotlinx.coroutines.launch

/**
 * Only a two-argument constructor is declared, so the view must be created with an AttributeSet,
 * as happens when it is inflated from layout XML.
 */
class SeriesCollectionView constructor(context: Context, attributeSet: AttributeSet) :
    FrameLayout(context, attributeSet) {
    /**
     * Inflated with attachToParent true, so the binding's root becomes a child of this
     * FrameLayout.
     */
    private val binding =
        ViewSeriesCollectionBinding.inflate(
            LayoutInflater.from(
                context
            ),
            this,
            true
        )
    /**
     * The view's own record of whether the item is collected. setCollect, onCollect and onRemoved
     * write it; onClick and launchRequest read it to choose and check the request.
     */
    private var isCollect = false

    interface Callback {
        fun onChange(fav: Boolean)
    }

    /**
     * Passed unchanged as the id and type arguments of both the addFav and removeFav API calls.
     */
    internal var mId = 0
    internal var mType = "series"
    private var mCallback: Callback? = null

    private val textView = binding.textView

    init {
        textView.setOnClickLoginListener {
            onClick()
        }
    }

    /**
     * When false, onCollect and onRemoved skip their popups but still run their animations and
     * callbacks.
     */
    private var showPop = true

    /**
     * Call this after the view has been laid out, because setCollect reads the view's current
     * width and height to size the label and round its corners.
     */
    fun init(id: Int, type: String, isCollect: Boolean, showPop: Boolean, callback: Callback) {
        mId = id
        mType = type
        mCallback = callback
        this.showPop = showPop
        setCollect(isCollect)
    }

    /**
     * In the collected state the label width equals the view height, which gives a circle-like
     * shape with a corner radius of half the height. removeFav treats width == height as the
     * collapsed state.
     */
    private fun setCollect(boolean: Boolean) {
        val params = textView.layoutParams as LayoutParams
        params.width = if (boolean) height else width
        textView.text = if (boolean) {
            "已收藏"
        } else {
            "收藏系列"
        }
        textView.textSize = if (boolean) 12f else 16f
        textView.setTextColor(
            if (boolean) {
                color("#CCFFFFFF")
            } else {
                Color.WHITE
            }
        )
        textView.background = ShapeUtils.createFillShape(
            color(
                if (boolean) {
                    "#FF000000"
                } else {
                    "#FFFF3333"
                }
            ), height / 2
        )
        isCollect = boolean
    }

    /**
     * Posted by expand 2000 ms after the button widens, so an unused removal offer shrinks back on
     * its own through expand2.
     */
    private val task = Runnable { expand2() }
    private fun onClick() {
        // Cancels any pending auto-shrink, so a tap during the two-second window acts on the
        // widened button instead of racing the shrink animation.
        removeCallbacks(task)
        if (isCollect) {
            removeFav()
        } else {
            addFav()
        }
    }


    private fun addFav() {
        // The button is disabled until a request outcome or an animation end enables it again,
        // which blocks repeated taps from sending duplicate requests.
        textView.isEnabled = false
        val listener: RequestListenerBuilder<Boolean>.() -> Unit = {
            async { ApiService.get().addFav(mId, mType) }
            success { onCollect() }
        }
        // The context is checked directly, then one level down via baseContext, so an activity
        // wrapped once in a ContextWrapper is still found.
        var ctx: Context = context
        if (ctx is ComponentActivity) {
            launchRequest(ctx, listener)
        }
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        if (ctx is ComponentActivity) {
            launchRequest(ctx, listener)
        }
        // If no ComponentActivity was found, no request was launched, so the button is re-enabled
        // here to avoid leaving it stuck disabled.
        if (ctx !is ComponentActivity && context !is ComponentActivity) {
            textView.isEnabled = true
        }
    }

    // Runs the request in the activity's scope and publishes the response through a StateLiveData
    private fun launchRequest(
        activity: ComponentActivity,
        listener: RequestListenerBuilder<Boolean>.() -> Unit
    ) {
        val scope = activity.viewModelScope
        // Captured before the coroutine starts. After the response, adding true with isCollect
        // still false means the add did not reach onCollect, so the button is re-enabled.
        val adding = !isCollect
        scope.viewModel
        val stateLiveData = StateLiveData<Boolean>()
        val builder = RequestListenerBuilder<Boolean>()
        builder.listener()
        // The builder's success handler runs when stateLiveData is observed under the scope's
        // owner, so onCollect and onRemoved run through this observation.
        stateLiveData.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The response of builder.mAsync, wrapped by repository.executeHttp, is assigned to
            // stateLiveData, and the observer then handles it.
            stateLiveData.value = repository.executeHttp { builder.mAsync(this@launch) }
            if (adding && !isCollect) {
                textView.isEnabled = true
            }
        }
    }

    /**
     * The label text changes at once. The width, colour and size change 200 ms later in collapse,
     * which also re-enables the button when it ends.
     */
    private fun onCollect() {
        mCallback?.onChange(true)
        textView.text = "已收藏"
        isCollect = true
        postDelayed({ collapse() }, 200)
        if (!showPop) {
            return
        }
        BasePop.with(context) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
            contentView = binding.root
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
            width = dp(320)
            height = dp(48)
            binding.checkBtn.setOnClickListener2 {
                // The popup's check button routes to "/app/main" with jump_my_collect set to true.
                ARouter.getInstance().build("/app/main")
                    .withBoolean("jump_my_collect", true)
                    .navigation()
            }
            // The negative vertical offset of dp(-26) shifts the popup up from the default
            // drop-down position below this view.
            showAsDropDownDelay(this@SeriesCollectionView, 0, dp(-26))
        }
    }

    /**
     * Shrinks the label from the full view width to the view height over 500 ms, blending the
     * background from red to black and the text from white to a translucent white.
     */
    private fun collapse() {
        val startColor = color("#FFFF3333")
        val endColor = color("#FF000000")

        val startColor2 = color("#FFFFFFFF")
        val endColor2 = color("#CCFFFFFF")
        val layoutParams = textView.layoutParams
        val startWidth = width
        val endWidth = height

        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 500

        animator.addUpdateListener { animation ->
            val progress = animation.animatedFraction
            // animatedFraction goes from 0 to 1 even though the animator runs from 1f to 0f. For
            // example, with width 300 and height 40, progress 0.5 gives 300 - 260 * 0.5 = 170 and
            // a text size of 14.
            val animatorWidth = startWidth - (startWidth - endWidth) * progress
            layoutParams.width = animatorWidth.toInt()
            textView.background = ShapeUtils.createFillShape(
                interpolateColors(startColor, endColor, progress),
                endWidth / 2
            )
            textView.setTextSize(16 - 4 * progress)
            textView.setTextColor(interpolateColors(startColor2, endColor2, progress))
        }

        // 添加监听器来观察动画的状态变化
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // 动画开始时禁用按钮
                textView.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后启用按钮
                textView.isEnabled = true

                // 打印宽度到控制台
                log(textView.layoutParams.width.toString())
            }
        })

        animator.start()

    }

    /**
     * Removal takes two taps. If the label is collapsed, this tap only widens it through expand,
     * and the request is sent on a tap made while the label is wide.
     */
    private fun removeFav() {
        val params = textView.layoutParams
        if (params.width == height) {
            expand()
            return
        }
        val listener: RequestListenerBuilder<Boolean>.() -> Unit = {
            async { ApiService.get().removeFav(mId, mType) }
            success { onRemoved() }
        }
        var ctx: Context = context
        if (ctx is ComponentActivity) {
            launchRequest(ctx, listener)
        }
        if (ctx is ContextWrapper) {
            ctx = ctx.baseContext
        }
        if (ctx is ComponentActivity) {
            launchRequest(ctx, listener)
        }
    }


    /**
     * isCollect is cleared here, after the server confirms. The width is not animated back:
     * gradient only recolours the background to red and sets the uncollected text when it ends.
     */
    private fun onRemoved() {
        mCallback?.onChange(false)
        isCollect = false
        gradient()
        if (!showPop) {
            return
        }
        BasePop.with(context) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(context))
            contentView = binding.root
            // The same popup layout as onCollect is reused, with the navigation button hidden and
            // the description text replaced.
            binding.checkBtn.visibility = View.GONE
            binding.desc.text = "已取消收藏"
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
            width = dp(320)
            height = dp(48)
            showAsDropDownDelay(this@SeriesCollectionView, 0, dp(-26))
        }
    }

    /**
     * Fades the background from black to red over 200 ms using ARGB interpolation, keeping the
     * corner radius at half the view height.
     */
    private fun gradient() {
        val startColor = color("#FFFF3333")
        val endColor = color("#FF000000")
        val animator = ValueAnimator.ofArgb(endColor, startColor)
        animator.duration = 200
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue
            textView.background = ShapeUtils.createFillShape(
                animatedValue as Int,
                height / 2
            )
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // 动画开始时禁用按钮
                textView.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后启用按钮
                textView.isEnabled = true
                textView.text = "收藏系列"
            }
        })
        animator.start()
    }

    /**
     * Widens the label from the view height to the full width and grows the text from 12 to 16,
     * then offers removal and schedules the automatic shrink.
     */
    private fun expand() {
        val layoutParams = textView.layoutParams
        val startWidth = width
        val endWidth = height

        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 500

        animator.addUpdateListener { animation ->
            val progress = animation.animatedFraction
            // For example, with width 300 and height 40, progress 0.25 gives 40 + 260 * 0.25 =
            // 105.
            layoutParams.width = (endWidth + (startWidth - endWidth) * progress).toInt()
            textView.layoutParams = layoutParams;
            textView.setTextSize(12 + 4 * progress)
        }

        // 添加监听器来观察动画的状态变化
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // 动画开始时禁用按钮
                textView.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后启用按钮
                textView.isEnabled = true
                textView.setTextColor(Color.WHITE)
                textView.text = "取消收藏"

                // If no tap arrives within 2000 ms, expand2 runs and restores the collapsed
                // collected look.
                postDelayed(task, 2000)
            }
        })

        animator.start()
    }

    private fun expand2() {
        val layoutParams = textView.layoutParams
        val startWidth = width
        val endWidth = height
        // The label is already collapsed when the two sizes match, so there is nothing to animate.
        if (startWidth == endWidth) {
            return
        }
        val animator = ValueAnimator.ofFloat(1f, 0f)
        animator.duration = 500

        animator.addUpdateListener { animation ->
            val progress = animation.animatedFraction
            layoutParams.width =
                (endWidth + (startWidth - endWidth) * (1 - progress)).toInt()
            textView.layoutParams = layoutParams;
            textView.setTextSize(16 - 4 * progress)
        }

        // 添加监听器来观察动画的状态变化
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // 动画开始时禁用按钮
                textView.isEnabled = false
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // 动画结束后启用按钮
                textView.isEnabled = true
                textView.setTextColor(Color.WHITE)
                textView.text = "已收藏"

            }
        })

        animator.start()
    }

    /**
     * Blends each RGB channel linearly by ratio. For example, red #FF3333 to black at 0.5 gives
     * 127, 25, 25 after truncation.
     */
    private fun interpolateColors(startColor: Int, endColor: Int, ratio: Float): Int {
        val red = Color.red(startColor) + (Color.red(endColor) - Color.red(startColor)) * ratio
        val green =
            Color.green(startColor) + (Color.green(endColor) - Color.green(startColor)) * ratio
        val blue = Color.blue(startColor) + (Color.blue(endColor) - Color.blue(startColor)) * ratio
        // Color.rgb returns a fully opaque colour, so any alpha in the two input colours is
        // dropped.
        return Color.rgb(red.toInt(), green.toInt(), blue.toInt())
    }
}
