/*
 * A compound view that inflates the FM player layout into itself, gives it a translucent rounded
 * background, and forwards clicks on the whole bar and on the pause button to a Callback.
 * setDuration and setCurrent pass their values straight to the binding's progressView, and fmCD
 * exposes the binding's cdView.
 */
package com.soldedor.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.soldedor.sac.main.databinding.LayoutMainFmPlayerBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class FmPlayerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :FrameLayout(context,attrs,defStyleAttr){

    private var binding: LayoutMainFmPlayerBinding

    init {
        binding = LayoutMainFmPlayerBinding.inflate(LayoutInflater.from(context),this,true)
        binding.root.background = ShapeUtils.createFillShape("#73000000", floatArrayOf(24f,0f,0f,24f))
        binding.root.setOnClickListener2 {
            callback?.onClickFm()
        }

        binding.pauseBtn.setOnClickListener2 {
            callback?.onClickRelease()
        }
    }

    /**
     * Safe calls in the click listeners mean clicks are ignored until a callback is set.
     */
    var callback:Callback? = null

    val fmCD
        get() = binding.cdView

    fun setDuration(duration:Int){
        binding.progressView.setDuration(duration)
    }

    fun setCurrent(duration: Int){
        binding.progressView.setCurrent(duration)
    }

    interface Callback{
        fun onClickFm()
        fun onClickRelease()
    }
}
