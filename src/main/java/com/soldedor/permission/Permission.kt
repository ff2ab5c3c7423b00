/*
 * Builds a permission request through chained calls on one shared object and runs it through a
 * PermissionFragment obtained from Utils. with, name and reason store values that stay set for
 * later requests until overwritten, so with must run before request. requestPermission calls back
 * at once when everything is held, shows the settings dialog when a rationale is due, and
 * otherwise shows an explanation popup while the system prompt runs.
 */
package com.soldedor.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Permission {
    /**
     * Stays null until with is called; requestPermission returns without doing anything while it
     * is null.
     */
    private var permissions: Array<String>? = null
    private var permissionName: String = ""
    private var reason: String = ""

    fun interface PermissionGranted {
        fun onGranted()
    }

    @JvmStatic
    fun with(vararg permissions: String): Permission {
        this.permissions = arrayOf(*permissions)
        return this
    }

    fun name(permissionName: String): Permission {
        this.permissionName = permissionName
        return this
    }

    fun reason(reason: String): Permission {
        this.reason = reason
        return this
    }

    @JvmOverloads
    fun request(context: Context, callback: PermissionGranted? = null) {
        val activity = Utils.getActivity(context) as? FragmentActivity
        // A context that does not resolve to a FragmentActivity ends the request silently, and the
        // callback is never called.
        if (activity == null) return
        request(activity, callback)
    }

    @JvmOverloads
    fun request(activity: FragmentActivity, callback: PermissionGranted? = null) {
        val permissionFragment = Utils.findPermissionFragment(activity)
        requestPermission(permissionFragment, callback)
    }

    @JvmOverloads
    fun request(fragment: Fragment, callback: PermissionGranted? = null) {
        val permissionFragment = Utils.findPermissionFragment(fragment)
        requestPermission(permissionFragment, callback)
    }

    private fun requestPermission(
        fragment: PermissionFragment,
        callback: PermissionGranted?
    ) {
        val perms = permissions ?: return
        val context = fragment.requireContext()
        if (Utils.isPermissionGranted(context, perms)) {
            callback?.onGranted()
            return
        }
        val activity = fragment.requireActivity()
        // On this path no system prompt is launched and the callback is not called; the user is
        // sent towards the settings page instead.
        if (Utils.shouldShowRequestPermissionRationale(activity, perms)) {
            PermissionSettingDialog(fragment.requireContext(), permissionName).show()
        } else {
            val permDialog = PermissionDialog(fragment.requireContext(), permissionName, reason)
            permDialog.show()
            // The popup is dismissed whatever the result, and the callback runs only when the
            // fragment reports every permission granted.
            fragment.requestPermission(perms.copyOf()) { result ->
                permDialog.dismiss()
                if (result) callback?.onGranted()
            }
        }
    }
}
