package com.soldedor.sac.activity

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout
import com.soldedor.sac.BaseFragment

/**
 * Web page fragment whose HTML5 videos can go full screen: the WebView's custom view is laid over
 * the activity's decor view until the page leaves full screen.
 */
abstract class VideoH5Fragment : BaseFragment() {

    private var customView: View? = null
    private var customViewCallback: WebChromeClient.CustomViewCallback? = null

    abstract fun getWebView(): WebView

    open fun onEnterFullScreen() {}

    open fun onExitFullScreen() {}

    fun showCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (view == null) return
        // A second request while already full screen is refused.
        if (customView != null) {
            callback?.onCustomViewHidden()
            return
        }
        val decor = requireActivity().window.decorView as ViewGroup
        decor.addView(
            view, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        customView = view
        customViewCallback = callback
        onEnterFullScreen()
    }

    fun hideCustomView() {
        val view = customView ?: return
        (requireActivity().window.decorView as ViewGroup).removeView(view)
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
        onExitFullScreen()
    }
}
