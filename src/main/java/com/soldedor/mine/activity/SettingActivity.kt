/*
 * Shows a settings screen whose rows each open another screen when tapped. Three rows start
 * activities in this package by explicit Intent with no extras. The rest navigate through ARouter,
 * and most of those go to the shared "/base/h5" route with a page address and a title. onCreate
 * inflates the view binding, makes it the content view, styles three containers and then wires
 * every row in bindClick.
 */
package com.soldedor.mine.activity

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivitySettingBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class SettingActivity : BaseActivity() {
    /**
     * Assigned in onCreate before bindClick runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivitySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // Each of the three containers gets the result of its own createFillShape call with the
        // same colour string and number.
        binding.container1.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.container2.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.container3.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        // Must come after binding is assigned, because every listener registration reads binding.
        bindClick()
    }

    /**
     * Registers twelve rows, each dispatching to one private handler below. setOnClickListener2 is
     * the project's own extension rather than the platform setter.
     */
    private fun bindClick() {
        binding.dialogSet.setOnClickListener2 { onClickDialogSetting() }
        binding.permissionSet.setOnClickListener2 { onClickPermissionSet() }
        binding.userProtocol.setOnClickListener2 { onClickUserProtocol() }
        binding.privacyPolicy.setOnClickListener2 { onClickPrivacyPolicy() }
        binding.appPermissions.setOnClickListener2 { onClickAppPermissions() }
        binding.personalInfos.setOnClickListener2 { onClickPersonalInfos() }
        binding.sharedInfos.setOnClickListener2 { onClickSharedInfos() }
        binding.platformRule.setOnClickListener2 { onClickPlatformRule() }
        binding.credential.setOnClickListener2 { onClickCredential() }
        binding.rebackPrivacy.setOnClickListener2 { onClickRebackPrivacy() }
        binding.report.setOnClickListener2 { onClickReport() }
        binding.violationReport.setOnClickListener2 { onClickViolationReport() }
    }

    /**
     * Navigates to the violation route with no extras, unlike the report route below.
     */
    private fun onClickViolationReport() {
        ARouter.getInstance().build("/module/violation").navigation()
    }

    /**
     * Both extras are passed as empty strings, so the request always carries the group and
     * targetId keys.
     */
    private fun onClickReport() {
        ARouter.getInstance().build("/module/report")
            .withString("group","")
            .withString("targetId","")
            .navigation()
    }

    private fun onClickRebackPrivacy() {
        // Explicit Intent with no extras; the target activity gets nothing from this screen.
        startActivity(Intent(this, RebackPrivacyActivity::class.java))
    }

    /**
     * The "/base/h5" route takes two string extras, url and title. The other H5 handlers repeat
     * this chain and differ only in those two values.
     */
    private fun onClickCredential() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/zz.html")
            .withString("title","证照资质")
            .navigation()
    }

    private fun onClickSharedInfos() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/shareInfoList.html")
            .withString("title","与第三方共享信息清单")
            .navigation()
    }

    private fun onClickPlatformRule() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/violations.html")
            .withString("title","平台违规行为及处理规则提示")
            .navigation()
    }

    private fun onClickPersonalInfos() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/perInfoCollectinList.html")
            .withString("title","个人信息收集清单")
            .navigation()
    }

    //应用权限清单
    private fun onClickAppPermissions() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/appPermissionList.html")
            .withString("title","应用权限清单")
            .navigation()
    }

    //隐私政策
    private fun onClickPrivacyPolicy() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/privacyAgreement.html")
            .withString("title","隐私政策")
            .navigation()
    }

    //用户协议
    private fun onClickUserProtocol() {
        ARouter.getInstance()
            .build("/base/h5")
            .withString("url","https://docs.example/project/acDocs/userAgreement.html")
            .withString("title","用户协议")
            .navigation()
    }

    private fun onClickPermissionSet() {
        // Same pattern as onClickRebackPrivacy: a plain explicit Intent with no extras.
        startActivity(Intent(this, PermissionsSetActivity::class.java))
    }

    private fun onClickDialogSetting() {
        startActivity(Intent(this, DialogSetActivity::class.java))
    }
}
