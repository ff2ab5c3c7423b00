/*
 * WebView for dialogs with a transparent background and JavaScript, zoom and DOM storage turned
 * on. initWebView must be called before open, because it creates the bridge object that open and
 * the link handler register. Http links are loaded in place, with the bridge kept only on the
 * origin of the page passed to open; other links go to a routed scheme service.
 */
package com.soldedor.sac.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.activity.WebViewInterface
import com.soldedor.sac.color
import com.soldedor.sac.log
import com.soldedor.sac.router.SchemeService

class DialogWebView(context: Context) : WebView(context) {
    // The page the app opened; only pages of its origin get the script bridge.
    private var home: String? = null
    private lateinit var bridge: WebViewInterface

    private fun sameOrigin(current: String?, target: String): Boolean {
        // A null home gives false, so no redirect gets the bridge before open is called.
        val a = Uri.parse(current ?: return false)
        val b = Uri.parse(target)
        // Scheme, host and port must all match; the path may differ.
        return a.scheme == b.scheme && a.host == b.host && a.port == b.port
    }

    fun open(url: String) {
        // Set before loading so redirects are compared against this page.
        home = url
        addJavascriptInterface(bridge, "buzhi")
        loadUrl(url)
    }

    fun initWebView(activity: Activity) {
        setBackgroundColor("#00FFFFFF".color())
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        bridge = WebViewInterface(activity, this)
        addJavascriptInterface(bridge, "buzhi")
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.domStorageEnabled = true
        webViewClient = object : WebViewClient() {
            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                "重定向：$url".log()
                if (url.startsWith("http")) {
                    if (sameOrigin(home, url)) {
                        view.addJavascriptInterface(bridge, "buzhi")
                    } else {
                        view.removeJavascriptInterface("buzhi")
                    }
                    view.loadUrl(url)
                } else {
                    (ARouter.getInstance().build("/scheme/service")
                        .navigation() as? SchemeService)?.run {
                        jump(view.context, url)
                    } ?: return false
                }
                return true
            }
        }
    }
}
