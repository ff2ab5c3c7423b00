/*
 * Shows four privacy switches, each bound to a boolean in the default MMKV store under its own
 * key. onCreate inflates the binding, then setSwitch shows each stored value and saves every later
 * toggle under the same key.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivitySettingPrivacySetBinding
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV

class PrivacySetActivity : BaseActivity() {

    private lateinit var binding: ActivitySettingPrivacySetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = ActivitySettingPrivacySetBinding.inflate(layoutInflater)
        this.setStatusBar(binding.toolbar)
        this.setContentView(binding.root)

        if (Utils.isReviewModel()) {
            // Only the row is hidden; its switch is still bound below, so its stored value is
            // still read and saved.
            binding.suggestCourse.visibility = View.GONE
        }

        setSwitch(binding.switchSuggestCourse, "OPEN_SUGGEST_COURSE")
        setSwitch(binding.switchCourseFeedBack, "OPEN_COURSE_FEEDBACK")
        setSwitch(binding.switchSearchModule, "OPEN_SEARCH_MODULE")
        setSwitch(binding.switchNote, "OPEN_COURSE_NOTE")
    }

    private fun setSwitch(view: SwitchCompat, key: String) {
        // A key that was never saved reads as true, so each switch starts on.
        view.isChecked = MMKV.defaultMMKV().decodeBool(key, true)
        view.setOnCheckedChangeListener { _, isChecked ->
            view.isChecked = isChecked
            MMKV.defaultMMKV().putBoolean(key, isChecked)
        }
    }
}
