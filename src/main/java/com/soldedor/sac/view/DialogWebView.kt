package com.soldedor.sac.view

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.activity.WebViewInterface
import com.soldedor.sac.color
import com.soldedor.sac.log
import com.soldedor.sac.router.SchemeService

class DialogWebView(context: Context) : WebView(context) {
    fun initWebView(activity: Activity) {
        setBackgroundColor("#00FFFFFF".color())
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.javaScriptEnabled = true
        addJavascriptInterface(WebViewInterface(activity, this), "buzhi")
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
