/*
 * Holds the multiple-permission launcher and reports one combined Boolean result to the callback
 * most recently passed to requestPermission.
 */
package com.soldedor.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.soldedor.sac.permission.databinding.FragmentPermissionBinding

internal class PermissionFragment : Fragment() {
    private var callback: ((Boolean) -> Unit)? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration must happen before the fragment starts, and requestPermission depends on
        // this lateinit field being set. An empty result map counts as denied, so the result is
        // true only when there is at least one entry and all are granted.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { results ->
            callback?.invoke(results.isNotEmpty() && results.all { it.value })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val permissionBinding = FragmentPermissionBinding.inflate(inflater, container, false)
        return permissionBinding.root
    }

    internal fun requestPermission(
        permissions: Array<String>,
        callback: (Boolean) -> Unit
    ) {
        // Only one callback is kept; a second call before the first result arrives replaces it,
        // and the first is never called.
        this.callback = callback
        requestPermissionLauncher.launch(permissions)
    }

    override fun onDestroy() {
        super.onDestroy()
        callback = null
        requestPermissionLauncher.unregister()
    }
}
