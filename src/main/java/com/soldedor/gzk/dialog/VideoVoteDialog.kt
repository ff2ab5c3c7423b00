/*
 * Shows a poll tied to a video inside a popup and submits the viewer's answer. bindData must run
 * before the popup is shown, since it sets the data that showAtLocation and every handler read,
 * and it picks either a two-bar layout or, for more than two options, a RecyclerView list. A tap
 * sends the answer through ApiService on an activity's view-model scope, and the completion
 * callback updates the shared VideoPercent (selectId, select_num, is_selected) before redrawing.
 * The two-option layout plays its entrance or result animation from showAtLocation, and each
 * completed vote ends in a delayed dismiss.
 */
package com.soldedor.gzk.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.PercentOption
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogVideoVoteBinding
import com.soldedor.sac.module.databinding.ItemVoteOptionBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration

import kotlinx.coroutines.launch

class VideoVoteDialog(activity: BaseActivity) : BasePop(activity) {
    private val binding = DialogVideoVoteBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned only in bindData, and every other method reads it, so calling any of them first
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var data: VideoPercent

    init {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
        contentView = binding.root
        width = dp(341)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(null)
        binding.root.background = ShapeUtils.createShape("#FFFFFF", floatArrayOf(16F, 16F, 16F, 16F), dp(2), "#1E000000")
        val closeButton = binding.closeBtn
        closeButton.addTouchArea(dp(25))
        binding.leftOption.setOrientation(true)
        binding.rightOption.setOrientation(false)
        log("VideoVoteDialog init")
    }

    fun bindData(duration: Int, data: VideoPercent) {
        this.data = data
        // Finds the first option already marked is_selected, so a question the viewer answered
        // earlier opens showing results. When no option is marked, selectId keeps the value it
        // arrived with.
        out@ for (itemVO in data.question.option) {
            if (itemVO.is_selected) {
                data.selectId = itemVO.id
                break@out
            }
        }
        // Three or more options use the list. Two or fewer use the bar layout, which reads
        // option[0] and option[1] and so needs at least two.
        if (data.question.option.size > 2) {
            bind4Options()
        } else {
            bind2Options()
        }
        // A duration of 0 falls back to 6, and the callback handed to the close button dismisses
        // the popup.
        binding.closeBtn.start(if (duration == 0) 6 else duration) {
            dismiss()
        }
    }

    private fun bind2Options() {
        binding.option2Container.setVisibility(View.VISIBLE)
        binding.recyclerView.setVisibility(View.GONE)
        // A positive selectId means a vote already exists, so the result bars are prepared without
        // animation, and showAtLocation starts their animation later.
        if (data.selectId > 0) {
            bind2OptionSelected()
        } else {
            bind2Option()
        }
    }

    private fun bind4Options() {
        binding.option2Container.setVisibility(View.GONE)
        binding.recyclerView.setVisibility(View.VISIBLE)
        binding.question.setContent(data.question.stem)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.recyclerView.addItemDecoration(MarginItemDecoration(10, Rect(16, 20, 16, 24)))
        val optionAdapter = OptionAdapter(data.selectId, data.question.option)
        binding.recyclerView.setAdapter(optionAdapter)
        // Taps on the option child view and on the whole row both go to onClick4Option. Both are
        // ignored once the completion callback has set selectId.
        optionAdapter.addOnItemChildClickListener(R.id.option) { adapter, view, int ->
            if (data.selectId == 0) {
                onClick4Option(optionAdapter, int)
            }
        }
        optionAdapter.setOnItemClickListener { adapter, view, position ->
            if (data.selectId == 0) {
                onClick4Option(optionAdapter, position)
            }
        }
    }

    private fun bind2Option() {
        // Before voting, the top labels and percentages stay hidden, and only the question and the
        // two option texts show.
        binding.topOption1.setVisibility(View.GONE)
        binding.topOption2.setVisibility(View.GONE)
        binding.option1Rate.setVisibility(View.GONE)
        binding.option2Rate.setVisibility(View.GONE)
        binding.question.setContent(data.question.stem)
        binding.option1Text.setContent(data.question.option[0].content)
        binding.option2Text.setContent(data.question.option[1].content)
        // Each side has two tap targets, the bar and its text. All four submit that side's option
        // id while selectId is still 0.
        binding.leftOption.setOnClickListener({
            if (data.selectId == 0) {
                onClick2Option(data.question.option[0].id)
            }
        })
        binding.option1Text.setOnClickListener({
            if (data.selectId == 0) {
                onClick2Option(data.question.option[0].id)
            }
        })
        binding.rightOption.setOnClickListener({
            if (data.selectId == 0) {
                onClick2Option(data.question.option[1].id)
            }
        })
        binding.option2Text.setOnClickListener({
            if (data.selectId == 0) {
                onClick2Option(data.question.option[1].id)
            }
        })
    }

    private fun bind2OptionSelected(startAnimator: Boolean = false) {
        // The top labels are made visible but fully transparent, so start2OptionSelected can fade
        // them in with its progress.
        binding.topOption1.setAlpha(0F)
        binding.topOption2.setAlpha(0F)
        binding.topOption1.setVisibility(View.VISIBLE)
        binding.topOption2.setVisibility(View.VISIBLE)
        // rate is the share getRate gives for the chosen option, whichever side it is on. On a tie
        // at 0.5, the chosen side's bar is the one drawn on top.
        val isFirst = data.selectId == data.question.option[0].id
        val rate = if (isFirst) {
            data.question.option[0].getRate(data.question.option)
        } else {
            data.question.option[1].getRate(data.question.option)
        }
        // Only the chosen side's percentage label carries the selected icon.
        binding.option1Rate.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isFirst) Utils.getDrawable(R.mipmap.ic_vote_selected) else null, null, null, null)
        binding.option2Rate.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isFirst) null else Utils.getDrawable(R.mipmap.ic_vote_selected), null, null, null)
        binding.question.setContent(data.question.stem)
        binding.topOption1.setContent(data.question.option[0].content)
        binding.option1Text.setContent(data.question.option[0].content)
        binding.topOption2.setContent(data.question.option[1].content)
        binding.option2Text.setContent(data.question.option[1].content)
        // The left bar is drawn above the right when the left option holds the larger share,
        // and below it otherwise.
        binding.leftOption.setZ(binding.rightOption.getZ() + (if ((rate >= 0.5F) == isFirst) 1 else -1).toFloat())
        // The chosen side's label shows now and is counted up by the animation. The other side's
        // label stays hidden until that animation ends.
        binding.option1Rate.setVisibility(if (isFirst) View.VISIBLE else View.GONE)
        binding.option2Rate.setVisibility(if (isFirst) View.GONE else View.VISIBLE)
        binding.option1Text.setVisibility(View.GONE)
        binding.option2Text.setVisibility(View.GONE)
        // The other side gets its final figure at once, truncated by toInt. With rate 0.7 it reads
        // 30%; with rate 0.666 it reads 33%, while the chosen side ends at 66%.
        val text = "${((1 - rate) * 100).toInt()}%"
        if (isFirst) {
            binding.option2Rate.setText(text)
        } else {
            binding.option1Rate.setText(text)
        }
        // Only the vote completion path passes true, which also makes the animation dismiss the
        // popup afterwards.
        if (startAnimator) {
            start2OptionSelected(true)
        }
    }

    private fun onClick2Option(id: Int) {
        var ctx: Context? = context
        if (ctx != null) {
            // The same request definition is applied to whichever builder below runs: send the
            // answer, then on completion record the vote locally and replay the result animation.
            val block: RequestListenerBuilder<Any>.() -> Unit = {
                async { ApiService.get().saveVideoPercentAnswer(data.question.id, id) }
                complete {
                    // An id not found among the options leaves everything unchanged. Otherwise the
                    // local count rises by one, so the shares drawn next include this vote.
                    val item = data.question.option.find { it.id == id } ?: return@complete
                    data.selectId = id
                    data.question.is_selected = true
                    item.select_num += 1
                    item.is_selected = true
                    bind2OptionSelected(true)
                }
            }
            // The request runs on the hosting activity, or on the activity wrapped by the context
            if (ctx is ComponentActivity) {
                val viewModelScope = getViewModelScope(ctx)
                getViewModel(viewModelScope)
                // observeState receives the builder, so the builder's listeners react to the value
                // the coroutine later assigns. The start action is invoked directly before the
                // coroutine is launched.
                val stateLiveData = StateLiveData<Any>()
                val builder = RequestListenerBuilder<Any>()
                builder.block()
                stateLiveData.observeState(getOwner(viewModelScope), builder, null)
                builder.mStartListenerAction?.invoke()
                viewModelScope.launch {
                    // executeHttp wraps the builder's async call, and its result is stored in
                    // stateLiveData for the observer.
                    stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
                }
            }
            // ComponentActivity is itself a ContextWrapper, so after the first branch ctx is
            // replaced by its base context before the second check. That second check catches a
            // context wrapping an activity one level deep; deeper wrapping runs no request.
            if (ctx is ContextWrapper) {
                ctx = ctx.baseContext
            }
            if (ctx is ComponentActivity) {
                val viewModelScope = getViewModelScope(ctx)
                getViewModel(viewModelScope)
                val stateLiveData = StateLiveData<Any>()
                val builder = RequestListenerBuilder<Any>()
                builder.block()
                stateLiveData.observeState(getOwner(viewModelScope), builder, null)
                builder.mStartListenerAction?.invoke()
                viewModelScope.launch {
                    stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
                }
            }
        }
    }

    private fun onClick4Option(adapter: OptionAdapter, position: Int) {
        // The option id is read from the tapped position before the request, so the callback
        // submits and records that same option.
        val id = data.question.option[position].id
        var ctx: Context? = context
        if (ctx != null) {
            val block: RequestListenerBuilder<Any>.() -> Unit = {
                async { ApiService.get().saveVideoPercentAnswer(data.question.id, id) }
                complete {
                    val item = data.question.option.find { it.id == id } ?: return@complete
                    data.selectId = id
                    data.question.is_selected = true
                    item.select_num += 1
                    item.is_selected = true
                    // Every row is rebound because each row's percentage depends on the whole
                    // list's counts. The popup then closes one second later.
                    adapter.selectId = data.question.option[position].id
                    adapter.notifyDataSetChanged()
                    binding.root.postDelayed({ dismiss() }, 1000)
                }
            }
            // The request runs on the hosting activity, or on the activity wrapped by the context
            if (ctx is ComponentActivity) {
                val viewModelScope = getViewModelScope(ctx)
                getViewModel(viewModelScope)
                val stateLiveData = StateLiveData<Any>()
                val builder = RequestListenerBuilder<Any>()
                builder.block()
                stateLiveData.observeState(getOwner(viewModelScope), builder, null)
                builder.mStartListenerAction?.invoke()
                viewModelScope.launch {
                    stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
                }
            }
            if (ctx is ContextWrapper) {
                ctx = ctx.baseContext
            }
            if (ctx is ComponentActivity) {
                val viewModelScope = getViewModelScope(ctx)
                getViewModel(viewModelScope)
                val stateLiveData = StateLiveData<Any>()
                val builder = RequestListenerBuilder<Any>()
                builder.block()
                stateLiveData.observeState(getOwner(viewModelScope), builder, null)
                builder.mStartListenerAction?.invoke()
                viewModelScope.launch {
                    stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
                }
            }
        }
    }

    /**
     * Only the two-option layout animates on show; the list layout appears as it is.
     */
    override fun showAtLocation(parent: android.view.View, gravity: Int, x: Int, y: Int) {
        super.showAtLocation(parent, gravity, x, y)
        if (data.question.option.size == 2) {
            if (data.selectId == 0) {
                start2OptionSelect()
            } else {
                start2OptionSelected(false)
            }
        }
    }

    private fun start2OptionSelect() {
        // The content stays hidden until the posted block runs, so it is not seen at full size
        // before scaling starts. post also defers reading width and height for the pivot.
        contentView.setAlpha(0F)
        contentView.post {
            contentView.setAlpha(1F)
            binding.closeBtn.setAlpha(0F)
            binding.leftOption.setAlpha(0F)
            binding.rightOption.setAlpha(0F)
            // With the pivot at the bottom-right corner, the popup grows out of that corner from
            // scale 0 to 1 while the bars fade in. This uses ValueAnimator's default duration.
            contentView.setPivotX(contentView.width.toFloat())
            contentView.setPivotY(contentView.height.toFloat())
            val animator = ValueAnimator.ofFloat(0F, 1F)
            animator.addUpdateListener {
                val progress = it.animatedFraction
                contentView.setScaleX(progress)
                contentView.setScaleY(progress)
                binding.leftOption.setAlpha(progress)
                binding.rightOption.setAlpha(progress)
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Chains the bar pulse after the entrance finishes.
                    start2OptionScale()
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}

            })
            animator.start()
        }
    }

    private fun start2OptionScale() {
        // Values go 1 → 1.2 → 1, a pulse on both bars. The close button's alpha follows the
        // animated fraction instead, so it rises from 0 to 1 once across the pulse.
        val animator = ValueAnimator.ofFloat(1F, 1.2F, 1F)
        animator.addUpdateListener {
            val progress = it.animatedValue as Float
            binding.leftOption.setScaleX(progress)
            binding.leftOption.setScaleY(progress)
            binding.rightOption.setScaleY(progress)
            binding.rightOption.setScaleX(progress)
            binding.closeBtn.setAlpha(it.animatedFraction)
        }
        animator.start()
    }

    private fun start2OptionSelected(shouldClose: Boolean) {
        contentView.setAlpha(0F)
        contentView.post {
            contentView.setAlpha(1F)
            val isFirst = data.selectId == data.question.option[0].id
            val rate = if (isFirst) {
                data.question.option[0].getRate(data.question.option)
            } else {
                data.question.option[1].getRate(data.question.option)
            }
            val width = dp(267)
            val minWidth = dp(50)
            // The width maps the larger share onto the range above a dp(50) minimum. With rate 0.3
            // the larger share is 0.7, giving about 217 × 0.7 + 50 ≈ 202 dp of a 267 dp maximum.
            var selectedWidth = (width - minWidth) * (if (rate >= 0.5F) rate else (1 - rate)) + minWidth
            val toWidth = binding.leftOption.width + dp(10)
            // This floor means the bars always grow by at least dp(10) from their current width.
            if (selectedWidth < toWidth) {
                selectedWidth = toWidth.toFloat()
            }
            val animator = ValueAnimator.ofInt(binding.leftOption.width, selectedWidth.toInt())
            animator.addUpdateListener {
                val value = it.animatedValue as Int
                // Both bars get the same width on each frame, and the Z order set in
                // bind2OptionSelected decides which one covers the other.
                val layoutParams = binding.leftOption.getLayoutParams()
                layoutParams.width = value
                binding.leftOption.setLayoutParams(layoutParams)
                val rightLayoutParams = binding.rightOption.getLayoutParams()
                rightLayoutParams.width = value
                binding.rightOption.setLayoutParams(rightLayoutParams)
                binding.topOption1.setAlpha(it.animatedFraction)
                binding.topOption2.setAlpha(it.animatedFraction)
                // The chosen percentage counts from 50% toward rate. With rate 0.8 at fraction
                // 0.5, it shows (0.3 × 0.5 + 0.5) × 100 = 65%.
                val rateText = "${(((rate - 0.5F) * it.animatedFraction + 0.5F) * 100).toInt()}%"
                if (isFirst) {
                    binding.option1Rate.setText(rateText)
                } else {
                    binding.option2Rate.setText(rateText)
                }
            }
            animator.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // The final frame sets the exact figure and reveals the other side's label,
                    // whose text bind2OptionSelected already set.
                    val rateText = "${(rate * 100).toInt()}%"
                    if (isFirst) {
                        binding.option1Rate.setText(rateText)
                        binding.option2Rate.setVisibility(View.VISIBLE)
                    } else {
                        binding.option2Rate.setText(rateText)
                        binding.option1Rate.setVisibility(View.VISIBLE)
                    }
                    // Only after a fresh vote does the popup close itself, two seconds after the
                    // bars settle.
                    if (shouldClose) {
                        binding.root.postDelayed({ dismiss() }, 2000)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}

                override fun onAnimationStart(animator: Animator) {}
            })
            animator.setDuration(1000)
            animator.start()
        }
    }

    /**
     * selectId is mutable so that onClick4Option can switch the list into result mode and rebind
     * it.
     */
    class OptionAdapter(var selectId: Int, options: List<PercentOption>) :
        BaseQuickAdapter<PercentOption, BaseViewHolder<ItemVoteOptionBinding>>(options) {

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemVoteOptionBinding>,
            position: Int,
            item: PercentOption?
        ) {
            item ?: return
            // The share is computed against all items, so a change in any count changes every row.
            val rate = item.getRate(items)
            holder.binding.option.setContent(item.content)
            holder.binding.rate.setText("${(rate * 100).toInt()}%")
            holder.binding.root.background = ShapeUtils.createStrokeShape(if (selectId == item.id) "#FFD2D2" else "#DCDFE5", 5)
            holder.binding.option.setTextColor(if (selectId == item.id) color("#FF3333") else color("#666666"))
            holder.binding.rate.setTextColor(if (selectId == item.id) color("#FF3333") else color("#DCDFE5"))
            // A positive selectId shows each row's percentage and progress. Otherwise the rates
            // are hidden and the progress view gets 0.
            if (selectId > 0) {
                holder.binding.rate.setVisibility(View.VISIBLE)
                holder.binding.progressView.bindData(rate, item.id == selectId)
            } else {
                holder.binding.rate.setVisibility(View.GONE)
                holder.binding.progressView.bindData(0F, false)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemVoteOptionBinding> {
            // The view is inflated against the parent for its layout params but not attached,
            // since RecyclerView attaches the holder's view itself.
            return BaseViewHolder(
                ItemVoteOptionBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
}
