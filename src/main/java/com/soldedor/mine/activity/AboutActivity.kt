/*
 * Shows the app's version and lets the user rate the app or start an update. onCreate fills the
 * version label, shows the update button as disabled, and then asks the upgrade service, found by
 * router path, for upgrade info. The callback re-styles and enables the button only when the
 * current version compares lower than the latest. Tapping the enabled button hands control to the
 * service's checkUpgrade.
 */
package com.soldedor.mine.activity

import android.graphics.Color
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.entry.UpgradeInfo
import com.soldedor.sac.mine.databinding.ActivityAboutBinding
import com.soldedor.sac.router.UpgradeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.MarketUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils

class AboutActivity : BaseActivity() {
    /**
     * Set only inside the upgrade-info callback; stays null if the service cannot be resolved.
     */
    private var upgradeInfo: UpgradeInfo? = null
    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        binding.version.text = "V${Utils.getVersionName()}"
        binding.rateApp.setOnClickListener2 { MarketUtils.openMarketApp("com.soldedor.sac") }
        // The button starts disabled, so it cannot be tapped before the upgrade info arrives, or
        // at all if the lookup fails.
        setUpdateBtn(false)
        binding.updateApp.setOnClickListener2 { updateApp() }
        request()
    }

    private fun request() {
        val upgradeService = ARouter.getInstance().build("/upgrade/service").navigation()
                // If the route does not resolve to an UpgradeService, return silently and the
                // button keeps its disabled state.
                as? UpgradeService ?: return
        upgradeService.getUpgradeInfo(this) {
            upgradeInfo = it
            // A missing version becomes an empty string before the two are compared.
            val curVersionName = upgradeInfo?.cur_version ?: ""
            val latestVersionName = upgradeInfo?.latest_version ?: ""
            val diff = Utils.compareVersion(curVersionName, latestVersionName)
            // Only a negative comparison result, read as current older than latest, enables the
            // update button.
            setUpdateBtn(diff < 0)
        }
    }

    private fun updateApp() {
        val upgradeService = ARouter.getInstance().build("/upgrade/service").navigation()
                as? UpgradeService ?: return
        upgradeService.checkUpgrade(this)
    }

    private fun setUpdateBtn(isUpdate: Boolean) {
        binding.updateApp.background = if (isUpdate) {
            ShapeUtils.createFillShape("#FF202020", 24)
        } else {
            ShapeUtils.createFillShape("#FFEDEDED", 24)
        }
        binding.updateApp.setTextColor(Color.parseColor(if (isUpdate) "#FFFFFF" else "#FFA5A5A5"))
        binding.updateApp.text = if (isUpdate) "立即更新" else "当前是最新版本"
        // Disabling the view keeps updateApp from running when no newer version was reported.
        binding.updateApp.isEnabled = isUpdate
    }
}
