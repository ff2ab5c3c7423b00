/*
 * Hosts UserPersonaFragment full screen, keeps the incoming "scheme_url" extra and logs a page
 * view on creation. goMain later opens MainActivity with the persona result and closes this
 * screen.
 */
package com.soldedor.sac.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.R
import com.soldedor.sac.databinding.ActivityUserPathBinding
import com.soldedor.sac.entry.SavePersonaAskResult
import com.soldedor.sac.event.AppEvents
import com.soldedor.sac.fragment.UserPersonaFragment

/**
 * 用户画像引导页，完成后进入主页面
 */
class UserPathActivity : BaseActivity() {
    private var scheme: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityUserPathBinding.inflate(layoutInflater)
        resetStatusBar()
        setContentView(binding.root)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, UserPersonaFragment())
            .commitNow()
        scheme = intent.getStringExtra("scheme_url")
        MobEvent.get(AppEvents::class.java).onBulkChannelPageView()
    }

    /**
     * Makes both system bars transparent and lets the layout extend behind them, keeping insets
     * stable. The light-status-bar flag draws dark status icons.
     */
    override fun resetStatusBar() {
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility =
            (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
    }

    fun goMain(data: SavePersonaAskResult, exam_status: Int) {
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("data", data)
        intent.putExtra("check_push_ads", true)
        intent.putExtra("exam_status", exam_status)
        // The deep link the app was opened with goes on to MainActivity.
        intent.putExtra("scheme_url", scheme)
        startActivity(intent)
        // Finishing removes the guide from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }
}
