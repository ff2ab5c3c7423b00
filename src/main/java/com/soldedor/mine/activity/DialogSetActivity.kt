/*
 * Shows five switches backed by boolean flags in the default MMKV store; a missing key reads as
 * on, and each toggle writes the new value straight back under the same key.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import androidx.appcompat.widget.SwitchCompat
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivitySettingDialogSetBinding
import com.tencent.mmkv.MMKV

class DialogSetActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingDialogSetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated first because both setStatusBar and setContentView take
        // views from it.
        binding = ActivitySettingDialogSetBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)

        // Checked states are restored before any listener is attached, so loading the saved values
        // does not write them back.
        binding.switchStartAd.isChecked = MMKV.defaultMMKV().decodeBool("START_AD_FLAG", true)
        binding.switchMainAd.isChecked = MMKV.defaultMMKV().decodeBool("MAIN_AD_FLAG", true)

        binding.switchMainAd.setOnCheckedChangeListener { _, isChecked ->
            binding.switchMainAd.isChecked = isChecked
            MMKV.defaultMMKV().putBoolean("MAIN_AD_FLAG", isChecked)
        }

        binding.switchStartAd.setOnCheckedChangeListener { _, isChecked ->
            binding.switchStartAd.isChecked = isChecked
            MMKV.defaultMMKV().putBoolean("START_AD_FLAG", isChecked)
        }

        // The remaining three flags follow the same default-on, save-on-toggle pattern through the
        // setSwitch extension below.
        binding.switchSuggestCourse.setSwitch("OPEN_SUGGEST_COURSE")
        binding.switchCourseFeedBack.setSwitch("OPEN_COURSE_FEEDBACK")
        binding.switchSearchModule.setSwitch("OPEN_SEARCH_MODULE")
    }

    // Binds the switch to a boolean MMKV flag (defaults to on) and persists every change.
    private fun SwitchCompat.setSwitch(key: String) {
        this.isChecked = MMKV.defaultMMKV().decodeBool(key, true)
        this.setOnCheckedChangeListener { _, isChecked ->
            this.isChecked = isChecked
            MMKV.defaultMMKV().putBoolean(key, isChecked)
        }
    }
}
