/*
 * A popup, shown below a settings view, that lets the user pick one of three text sizes or open
 * the PDF for url. Picking a size posts an AdjustTextSize event, saves the choice, and highlights
 * the chosen button. The saved size is highlighted when the popup is built.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.soldedor.gzk.bean.AdjustTextSize
import com.soldedor.sac.BasePop
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.PopSlManualSettingBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import org.greenrobot.eventbus.EventBus

class SLManualSettingPop(private val activity: Activity, private val title:String,private val url:String) :
    BasePop(activity) {

    /**
     * The generated static inflate(LayoutInflater) is called by reflection, so invoke takes null
     * as its receiver.
     */
    private val binding: PopSlManualSettingBinding =
        PopSlManualSettingBinding::class.java.getMethod(
            "inflate",
            LayoutInflater::class.java
        ).invoke(null, LayoutInflater.from(context))
                as PopSlManualSettingBinding

    init {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12));
        setContentView(binding.root)
        setBackgroundDrawable(null)
        setOutsideTouchable(true)
        binding.favoriteBtn.setOnClickListener2 {
            onClickDownload()
        }

        binding.defTextSizeBtn.addTouchArea(8)
        binding.middleTextSizeBtn.addTouchArea(8)
        binding.bigTextSizeBtn.addTouchArea(8)
        binding.defTextSizeBtn.setOnClickListener2 {
            onClickSetTextSize(AdjustTextSize.Size.NORMAL)
        }
        binding.middleTextSizeBtn.setOnClickListener2 {
            onClickSetTextSize(AdjustTextSize.Size.MIDDLE)
        }
        binding.bigTextSizeBtn.setOnClickListener2 {
            onClickSetTextSize(AdjustTextSize.Size.BIG)
        }
        setTextSize(AdjustTextSize.getTextSize())
    }


    /**
     * Listeners get the new size first, then it is saved, then the buttons are recoloured.
     */
    private fun onClickSetTextSize(size: AdjustTextSize.Size) {
        EventBus.getDefault().post(AdjustTextSize(size))
        AdjustTextSize.saveTextSize(size)
        setTextSize(size)
    }

    /**
     * All three buttons are reset to grey before one is darkened, so only the current size stays
     * highlighted.
     */
    private fun setTextSize(size: AdjustTextSize.Size) {
        binding.defTextSizeBtn.setTextColor("#B2B3B6".color())
        binding.middleTextSizeBtn.setTextColor("#B2B3B6".color())
        binding.bigTextSizeBtn.setTextColor("#B2B3B6".color())
        when (size) {
            AdjustTextSize.Size.NORMAL -> {
                binding.defTextSizeBtn.setTextColor("#333333".color())
            }
            AdjustTextSize.Size.MIDDLE -> {
                binding.middleTextSizeBtn.setTextColor("#333333".color())
            }
            AdjustTextSize.Size.BIG -> {
                binding.bigTextSizeBtn.setTextColor("#333333".color())
            }
        }

    }
    private fun onClickDownload(){
        // The cast means the activity must be a ComponentActivity, or this throws
        // ClassCastException.
        DownloadUtils.openPdf(activity as ComponentActivity,url,title,"sl",true){
        }
    }

    fun show(settingView: View) {
        val settingViewRect = Rect()
        settingView.getGlobalVisibleRect(settingViewRect)
        val offsetX = 5.dp()
        // This is the distance from the anchor's centre to the screen's right edge, less offsetX.
        // For example, with a 1080 px screen, a centre at 1000 and offsetX of 15, x is 65.
        val x = Utils.getScreenWidth() - settingViewRect.centerX() - offsetX
        binding.root.setOffsetX(x.toFloat())
        // With END or TOP gravity, offsetX counts from the right edge, and the popup's top sits at
        // the anchor's bottom.
        showAtLocation(
            activity.window.decorView,
            Gravity.END or Gravity.TOP,
            offsetX,
            settingViewRect.bottom
        )
    }
}
