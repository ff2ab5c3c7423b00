/*
 * Shows a bottom sheet with three live-room switches: show messages, close voice and audio mode.
 * Each switch starts from a Boolean read from the default MMKV instance. Each later toggle is
 * reported to the caller's callback with a fixed index, the new state and the dialog. The dialog
 * itself never writes these values back to MMKV.
 */
package com.easefun.torlevo.liveecommerce

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.easefun.polyv.livecommon.databinding.DialogLiveSettingBinding
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.tencent.mmkv.MMKV

class LiveSettingDialog(
    activity: Activity,
    val callback: (Int, Boolean,Dialog) -> Unit
) : BottomDialog(activity) {

    private lateinit var binding: DialogLiveSettingBinding
    /**
     * The switches get their stored states before any listener is attached, so filling them in
     * does not call the callback.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogLiveSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The stored value is used if the key exists; otherwise messages default to on, and voice
        // and audio mode default to off.
        binding.msgSwith.isChecked =
            MMKV.defaultMMKV().getBoolean("LIVE_ROOM_SHOW_MESSAGE", true)
        binding.voiceSwitch.isChecked =
            MMKV.defaultMMKV().getBoolean("LIVE_ROOM_CLOSE_VOICE", false)
        binding.audioSwitch.isChecked =
            MMKV.defaultMMKV().getBoolean("LIVE_ROOM_AUDIO_MODE", false)

        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
        // Index 0 is messages, 1 is voice and 2 is audio mode, so the callback tells the switches
        // apart by this index.
        binding.msgSwith.setOnCheckedChangeListener { _, isChecked ->
            callback(0, isChecked,this)
        }
        binding.voiceSwitch.setOnCheckedChangeListener { _, isChecked ->
            callback(1, isChecked,this)
        }
        binding.audioSwitch.setOnCheckedChangeListener { _, isChecked ->
            callback(2, isChecked,this)
        }
    }

    /**
     * The binding is lateinit and set in onCreate, so this must only be called after onCreate has
     * run.
     */
    override fun getRootView(): View = binding.root

    override fun getBackground(): Drawable {
        // The fill colour #F7F7F7 and the values 20, 20, 0, 0 are given to ShapeUtils, which
        // builds the drawable.
        return ShapeUtils.createFillShape(
            "#F7F7F7", floatArrayOf(
                20f,
                20f,
                0f,
                0f
            )
        )
    }

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
