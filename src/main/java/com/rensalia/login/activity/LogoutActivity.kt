/*
 * Runs a multi-step flow inside one fragment container. onCreate inflates the layout and shows the
 * agreement fragment, and the public show methods swap in the verify or done fragment. If
 * cancelAccount is true when the activity is destroyed, it routes to "/app/main" with a
 * cancel_account flag set to true.
 */
package com.rensalia.login.activity

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.login.R
import com.soldedor.sac.login.databinding.ActivityLogoutBinding

class LogoutActivity : BaseActivity() {

    lateinit var binding: ActivityLogoutBinding
    /**
     * Read only in onDestroy; while it stays false, closing this activity navigates nowhere.
     */
    var cancelAccount = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLogoutBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        showAgreementFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (cancelAccount) {
            ARouter.getInstance().build("/app/main").withBoolean("cancel_account", true).navigation()
        }
    }

    fun showAgreementFragment() {
        // replace removes whatever fragment is in the container, and no back-stack entry is added,
        // so Back leaves the activity instead of returning to the previous step.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, LogoutAgreementFragment.get())
        }.commit()
    }

    fun showVerifyFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, LogoutVerifyFragment.get())
        }.commit()
    }

    fun showDoneFragment() {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.fragmentContainer, LogoutDoneFragment.get())
        }.commit()
    }

}
