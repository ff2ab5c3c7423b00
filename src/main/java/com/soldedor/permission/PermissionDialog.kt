/*
 * Shows a full-width popup at the top of the window that names a permission and gives the reason
 * text, kept open while the system permission prompt runs.
 */
package com.soldedor.permission

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import com.soldedor.sac.permission.R
import com.soldedor.sac.permission.databinding.FragmentPermissionBinding

internal class PermissionDialog(
    private val context: Context,
    permissionName: String,
    reason: String
) : PopupWindow(context) {
    init {
        val contentBinding = FragmentPermissionBinding.inflate(LayoutInflater.from(context))
        contentView = contentBinding.root
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))
        contentBinding.title.text = "$permissionName" + "权限使用说明："
        contentBinding.desc.text = reason
    }

    fun show() {
        // Nothing is shown for any other context, because the popup is anchored to the activity
        // window's decor view.
        if (context is ComponentActivity) {
            animationStyle = R.style.PopupAnimation
            showAtLocation((context as ComponentActivity).window.decorView, Gravity.TOP, 0, 0)
        }
    }
}
