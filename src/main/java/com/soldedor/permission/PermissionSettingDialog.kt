/*
 * Tells the user a permission was not allowed and offers a cancel button and a button that opens
 * this app's details page in system settings. Either button dismisses the dialog first. show
 * applies the background drawable and wrap-content size after the dialog is shown, when its window
 * is set up.
 */
package com.soldedor.permission

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.soldedor.sac.permission.R
import com.soldedor.sac.permission.databinding.DialogPermissionSettingBinding

internal class PermissionSettingDialog(
    context: Context,
    private val permissionName: String
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DialogPermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 设置权限名称
        binding.title.text = "未允许开启您的“${permissionName}权限”"

        // 取消按钮点击事件
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }

        // 开启权限按钮点击事件
        binding.settingBtn.setOnClickListener {
            // 关闭弹窗
            dismiss()
            // 跳转到应用设置页面
            jumpPermissionSettingPage()
        }
    }

    private fun jumpPermissionSettingPage() {
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // The package: URI scheme selects this app's own entry in the settings app.
            intent.data = Uri.parse("package:${context.packageName}")
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, "跳转设置界面失败,请手动去打开", Toast.LENGTH_SHORT).show()
        }
    }

    override fun show() {
        // Background and size are applied after super.show, by which point onCreate has run and
        // set the content view.
        super.show()
        val window = window
        if (window != null) {
            window.setBackgroundDrawable(
                AppCompatResources.getDrawable(window.context, R.drawable.permission_dialog_bg)
            )
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
