/*
 * Shows a full-screen scratch-pad dialog with a finger-drawing view, a toolbar of undo, redo,
 * clear, close and dimming buttons, and a one-time guide overlay. The drawing view reports its
 * history through onChange, which tints and enables the undo and redo icons. The dimming level is
 * a seek bar position kept in MMKV. show() restores it and paints the root background, and the
 * listener repaints the background while the user drags and saves the position on release. A
 * second MMKV flag decides whether the drawing view starts hidden behind the guide.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.SeekBar.OnSeekBarChangeListener
import androidx.core.view.isVisible
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.GzkFingerPaintView
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.addTouchArea
import com.soldedor.sac.color
import com.soldedor.sac.module.databinding.DialogObjectiveDraftBinding
import com.soldedor.sac.module.databinding.ItemGzkAatDraftGuideBinding
import com.soldedor.sac.setOnClickListener2
import com.tencent.mmkv.MMKV

class ObjectiveDraftDialog(context: Context) : BaseDialog(context), GzkFingerPaintView.PathCallback {

    /**
     * Inflated in the constructor rather than in onCreate, so show() can set the seek bar before
     * the dialog is first created.
     */
    private val binding = DialogObjectiveDraftBinding.inflate(LayoutInflater.from(context))

    private val SHOW_GUIDE = "GZK_AAT_SHOW_DRAFT_GUIDE"
    /**
     * MMKV key for the last seek bar progress, read in show() and written by the listener.
     */
    private val DRAFT_LIGHT = "GZK_AAT_DRAFT_LIGHT"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawable(ColorDrawable(0))

        //设置全屏
        window?.decorView?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window?.statusBarColor = 0
        window?.navigationBarColor = 0

        window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setContentView(binding.root)

        binding.toolbar.setPadding(0, Utils.getStatusBarHeight(context), 0, 0)

        binding.toolbar.background = ShapeUtils.createFillShape(
            "#333846",
            floatArrayOf(0f, 0f, 12f, 12f)
        )

        binding.ivClose.addTouchArea(8)

        binding.ivLight.addTouchArea(8)

        binding.ivNext.addTouchArea(8)

        binding.ivDel.addTouchArea(8)

        binding.ivBack.addTouchArea(8)

        binding.ivClose.setOnClickListener2 { dismiss() }

        binding.ivBack.setOnClickListener2 {
            binding.fingerPaintView.undo()
        }

        binding.ivNext.setOnClickListener2 {
            binding.fingerPaintView.redo()
        }


        binding.ivDel.setOnClickListener2 {
            binding.fingerPaintView.clear()
        }

        // The light icon starts grey, and the toggle below keeps its tint matched to the seek
        // bar's visibility.
        setLight(false)

        binding.ivLight.setOnClickListener2 {
            if (binding.seekBar.isVisible) {
                binding.seekBar.visibility = View.GONE
                setLight(false)
            } else {
                binding.seekBar.visibility = View.VISIBLE
                setLight(true)
            }
        }

        binding.seekBar.setOnSeekBarChangeListener(
            SeekBarChangeListener(
                binding.root,
                DRAFT_LIGHT
            )
        )

        binding.fingerPaintView.setPathCallback(this)

        // The default of true keeps the guide appearing until its confirm button is pressed once.
        // That press stores false, so later dialogs open straight to the drawing view.
        if (MMKV.defaultMMKV().getBoolean(SHOW_GUIDE, true)) {
            val guideBinding =
                ItemGzkAatDraftGuideBinding.bind(binding.viewStub.inflate())
            binding.fingerPaintView.visibility = View.GONE
            guideBinding.tvSure.setOnClickListener2 {
                MMKV.defaultMMKV().putBoolean(SHOW_GUIDE, false)
                binding.fingerPaintView.visibility = View.VISIBLE
                guideBinding.root.visibility = View.GONE
            }
        }
    }

    private fun setBack(enable: Boolean) {
        binding.ivBack.imageTintList =
            ColorStateList.valueOf(color(if (enable) "#C1C3C7" else "#777A83"))
        binding.ivBack.isEnabled = enable
    }

    private fun setNext(enable: Boolean) {
        binding.ivNext.imageTintList =
            ColorStateList.valueOf(color(if (enable) "#C1C3C7" else "#777A83"))
        binding.ivNext.isEnabled = enable
    }

    private fun setLight(enable: Boolean) {
        binding.ivLight.imageTintList =
            ColorStateList.valueOf(color(if (enable) "#FFFFFF" else "#777A83"))
    }

    private fun setDel(enable: Boolean) {
        binding.ivDel.imageTintList =
            ColorStateList.valueOf(color(if (enable) "#FD5454" else "#777A83"))
    }

    /**
     * The flags arrive with redo first: undo drives the back icon and redo drives the next icon.
     * The delete icon is only recoloured, never disabled, and turns red while either step is
     * possible.
     */
    override fun onChange(canRedo: Boolean, canUndo: Boolean) {
        setBack(canUndo)
        setNext(canRedo)
        setDel(canRedo || canUndo)
    }

    override fun show() {
        // Defaults to 50 when nothing is stored. The background is set here directly because on
        // the first show the listener is only attached in onCreate, which runs inside
        // super.show().
        binding.seekBar.progress = MMKV.defaultMMKV().getInt(DRAFT_LIGHT, 50)
        // Higher progress gives a more transparent black. With max 100, progress 50 gives (1 -
        // 0.5) * 255 = 127, progress 0 gives opaque 255 and progress 100 gives 0.
        val alpha = ((1 - binding.seekBar.progress * 1.0f / binding.seekBar.max) * 255).toInt()
        binding.root.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        super.show()
    }

    /**
     * Repaints the given view's black overlay on every progress change but stores the progress
     * under the given key only when the touch ends.
     */
    private class SeekBarChangeListener(private val lightView: View, private val DRAFT_LIGHT: String) :
        OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            val alpha = ((1 - progress * 1.0f / seekBar.max) * 255).toInt()
            lightView.setBackgroundColor(Color.argb(alpha, 0, 0, 0))
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            MMKV.defaultMMKV().putInt(DRAFT_LIGHT, seekBar.progress)
        }
    }
}
