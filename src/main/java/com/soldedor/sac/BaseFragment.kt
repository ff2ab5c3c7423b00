/*
 * A Fragment base that stays subscribed to EventBusUtils from onCreate to onDestroy and sets up
 * the system bars through ImmersionBar. Subclasses override onMessage to handle Message events on
 * the main thread. The two setStatusBar variants differ in layout: one keeps content under the
 * status bar and pads a given title view, and the other fits system windows and colours the status
 * bar.
 */
package com.soldedor.sac

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseFragment : Fragment() {
    fun setStatusBar(view: View?, navigationBarColor: String = "#FFFFFF") {
        requireActivity()
        // Dark status-bar icons, content drawn behind the bars, and the layout adjusting for the
        // keyboard; the navigation bar defaults to white.
        val bar = ImmersionBar.with(requireActivity())
            .statusBarDarkFont(true)
            .fitsSystemWindows(false)
            .keyboardEnable(true)
            .navigationBarColor(navigationBarColor)
        if (view != null) {
            // titleBar lets ImmersionBar pad this view so it clears the status bar, since
            // fitsSystemWindows is off.
            bar.titleBar(view)
        }
        bar.init()
    }

    /**
     * JvmOverloads gives Java callers an overload that takes only the status bar colour.
     */
    @JvmOverloads
    fun setStatusBar(statusBarColor: String, navigationBarColor: String = "#FFFFFF") {
        ImmersionBar.with(requireActivity())
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .keyboardEnable(true)
            .navigationBarColor(navigationBarColor)
            .statusBarColor(statusBarColor)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate and unregistering in onDestroy ties the subscription to the
        // fragment's own lifecycle, not its view's.
        EventBusUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    /**
     * An empty default, so every subclass has a subscriber method even if it ignores messages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessage(message: Message) {

    }
}
