/*
 * A popup anchored under a settings view lets the user toggle a favorite for one question and pick
 * one of three text sizes. The init block inflates the binding first, since every other method
 * reads it, then wires the buttons and shows the current state. A size click posts an
 * AdjustTextSize event, saves the size and recolors the buttons. A favorite click sends the essay
 * or choice favorite request; only its empty handler flips isFavorite, refreshes the icon and
 * label and passes the new value to callback.
 */
package com.soldedor.tk

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.AdjustTextSize
import com.soldedor.sac.BasePop
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Areas
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.PopTiSettingBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.tk.api.ApiService
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * paperId and qid identify the question sent to the favorite endpoint, and isFavorite is this
 * popup's own copy of the state, changed only after a request reports back.
 */
class TiSettingPop(
    private val activity: Activity,
    val type: String,
    val paperId: Int,
    val qid: Int,
    private var isFavorite: Boolean,
    private val callback: (Boolean) -> Unit
) : BasePop(activity) {

    private val binding: PopTiSettingBinding

    init {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))

        // The view binding is created through its static inflate(LayoutInflater) method
        binding = PopTiSettingBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, LayoutInflater.from(context)) as PopTiSettingBinding
        contentView = binding.root
        setBackgroundDrawable(null)
        isOutsideTouchable = true

        // The icon and label start from the isFavorite value passed to the constructor.
        setFavorite(binding.favoriteIcon, binding.favoriteText)
        binding.favoriteBtn.setOnClickListener2 { onClickFavorite() }
        // Each size button gets addTouchArea(8), which is meant to widen the area that accepts
        // taps.
        binding.defTextSizeBtn.addTouchArea(8)
        binding.middleTextSizeBtn.addTouchArea(8)
        binding.bigTextSizeBtn.addTouchArea(8)
        binding.defTextSizeBtn.setOnClickListener2 { onClickSetTextSize(AdjustTextSize.Size.NORMAL) }
        binding.middleTextSizeBtn.setOnClickListener2 { onClickSetTextSize(AdjustTextSize.Size.MIDDLE) }
        binding.bigTextSizeBtn.setOnClickListener2 { onClickSetTextSize(AdjustTextSize.Size.BIG) }

        // Highlights the saved size, so the popup opens showing the size already in use.
        setTextSize(AdjustTextSize.getTextSize())
    }

    private fun onClickSetTextSize(size: AdjustTextSize.Size) {
        // Other EventBus subscribers get the new size, and saving it means getTextSize returns it
        // the next time this popup is built.
        EventBus.getDefault().post(AdjustTextSize(size))
        AdjustTextSize.saveTextSize(size)
        setTextSize(size)
    }

    private fun setTextSize(size: AdjustTextSize.Size) {
        // All three buttons are reset to grey before the when statement darkens the one matching
        // the size.
        binding.defTextSizeBtn.setTextColor(color("#B2B3B6"))
        binding.middleTextSizeBtn.setTextColor(color("#B2B3B6"))
        binding.bigTextSizeBtn.setTextColor(color("#B2B3B6"))
        when (size) {
            AdjustTextSize.Size.NORMAL -> binding.defTextSizeBtn.setTextColor(color("#333333"))
            AdjustTextSize.Size.MIDDLE -> binding.middleTextSizeBtn.setTextColor(color("#333333"))
            AdjustTextSize.Size.BIG -> binding.bigTextSizeBtn.setTextColor(color("#333333"))
        }
    }

    private fun onClickFavorite() {
        // Any type other than "essay" goes to requestChoiceFav.
        val listener: RequestListenerBuilder<Areas>.() -> Unit = {
            async {
                if (type == "essay") {
                    ApiService.get().requestEssayFav(paperId, qid)
                } else {
                    ApiService.get().requestChoiceFav(paperId, qid)
                }
            }
            empty {
                isFavorite = !isFavorite
                setFavorite(binding.favoriteIcon, binding.favoriteText)
                callback(isFavorite)
            }
        }
        // The request is sent with the activity if it is a ComponentActivity, then again with its
        // base context if that is a ComponentActivity.
        var context: Context = activity
        if (context is ComponentActivity) {
            request(context, listener)
        }
        // Also try the wrapped base context
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            request(context, listener)
        }
    }

    private fun request(
        componentActivity: ComponentActivity,
        listener: RequestListenerBuilder<Areas>.() -> Unit
    ) {
        // A fresh StateLiveData is observed on the scope's owner with the built listener. The
        // start action runs if it is set, then a coroutine runs the async block through
        // repository.executeHttp and stores the result, which triggers the listener's handlers.
        val scope = componentActivity.viewModelScope
        scope.viewModel
        val stateLiveData = StateLiveData<Areas>()
        val builder = RequestListenerBuilder<Areas>()
        builder.listener()
        stateLiveData.observeState(scope.owner, builder, null)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = repository.executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }

    private fun setFavorite(
        favoriteIcon: ImageView,
        favoriteText: TextView
    ) {
        favoriteIcon.setImageResource(
            if (isFavorite) R.mipmap.ic_tk_favorite
            else R.mipmap.ic_tk_favorite_def
        )
        // The label switches between two texts depending on isFavorite.
        favoriteText.text = if (isFavorite) "取消收藏" else "收藏"
    }

    fun show(settingView: View) {
        val rect = Rect()
        settingView.getGlobalVisibleRect(rect)
        val offsetY = dp(5)
        // For a 1080 px wide screen, an anchor centered at x 1000 and dp(5) of 15 px, offsetX is
        // 1080 - 1000 - 15 = 65.
        val offsetX = Utils.getScreenWidth() - rect.centerX() - offsetY
        binding.root.setOffsetX(offsetX.toFloat())
        // The popup sits 15 px in from the right edge of the decor view, and its top is at the
        // anchor's bottom.
        showAtLocation(activity.window.decorView, Gravity.TOP or Gravity.END, offsetY, rect.bottom)
    }
}
