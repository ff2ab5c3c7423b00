/*
 * Final screen of the logout flow. It only inflates a static layout with no listeners or state,
 * and the companion get() returns a new instance on each call.
 */
package com.rensalia.login.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.login.databinding.FragmentLogout3Binding

/**
 * 注销
 */
class LogoutDoneFragment : BaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentLogout3Binding.inflate(layoutInflater).root
    }

    companion object {
        fun get(): LogoutDoneFragment {
            return LogoutDoneFragment()
        }
    }
}
