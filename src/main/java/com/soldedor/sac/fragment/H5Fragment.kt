/*
 * Shows a web page whose address, title and toolbar setting come from router arguments, and links
 * that page to native code through a script bridge named "buzhi". onViewCreated injects the
 * arguments and sets up the WebView. It adds a download handler and a page client that hides the
 * page while it loads and sends non-http links to a scheme service. A chrome client feeds loading
 * progress, the title and full-screen video to the views and the base class. Back presses ask the
 * page's script first, then step back through history, then finish the activity. Login messages
 * call page scripts; the login-success path does so only while the current page is on the host of
 * url.
 */
package com.soldedor.sac.fragment

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.graphics.Bitmap

import androidx.activity.addCallback

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.soldedor.sac.activity.VideoH5Fragment
import com.soldedor.sac.activity.WebViewInterface
import com.soldedor.sac.common.databinding.FragmentH5Binding
import com.soldedor.sac.log
import com.soldedor.sac.router.MineService
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.Utils

@Route(path = "/base/h5/fragment")
class H5Fragment : VideoH5Fragment() {
    /**
     * Set in onCreateView; every later use assumes the view has already been created.
     */
    lateinit var binding: FragmentH5Binding

    /**
     * Created in onViewCreated and reused by the redirect handler and the login-success path in
     * onMessage.
     */
    private lateinit var webViewInterface: WebViewInterface

    /**
     * Filled from the "url" argument by inject, and replaced by reload; its host decides which
     * pages get the bridge and the login data.
     */
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    /**
     * Read both at start-up and after full screen ends, so the toolbar stays hidden for callers
     * that pass false.
     */
    @JvmField
    var showTitle: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment manager attaches the returned root.
        binding = FragmentH5Binding.inflate(layoutInflater)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before url, title and showTitle are read below, or the empty and true defaults
        // would be used.
        ARouter.getInstance().inject(this)

        val webView = binding.webView

        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        // Registered before the first loadUrl, so the starting page has the bridge from its first
        // script.
        webViewInterface = WebViewInterface(requireActivity(), webView)
        webView.addJavascriptInterface(webViewInterface, "buzhi")

        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true


        webView.settings.domStorageEnabled = true

        /*
         * 设置支持文件权限
         */
        webView.settings.allowFileAccess = true
        webView.settings.allowContentAccess = true


        // Only the URL is passed on; the request otherwise uses DownloadManager defaults, with a
        // notification shown during the download and after it completes.
        webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
            val request = DownloadManager.Request(Uri.parse(url))
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            val dm = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
        }
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The page stays invisible from start to finish, while the progress view takes its
                // place; onPageFinished reverses both.
                webView.visibility = View.INVISIBLE
                binding.wapProgressView.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                webView.visibility = View.VISIBLE
                binding.wapProgressView.visibility = View.GONE
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                log("重定向：$url")


                if (url.startsWith("http")) {
                    // Only pages of the host this screen opened get the script bridge.
                    if (Uri.parse(url).host == Uri.parse(this@H5Fragment.url).host) {
                        view.addJavascriptInterface(webViewInterface, "buzhi")
                    } else {
                        view.removeJavascriptInterface("buzhi")
                    }
                    // The page is loaded here and true is returned, so the WebView does not also
                    // navigate on its own.
                    view.loadUrl(url)
                } else {
                    // Any other scheme goes to the routed service; if the route yields nothing or
                    // an object of another type, the result is null.
                    val schemeService =
                        ARouter.getInstance().build("/scheme/service").navigation()
                            ?.let {
                                if (it is SchemeService) {
                                    it
                                } else {
                                    null
                                }
                            }

                    if (schemeService == null) {
                        // Returning false lets the WebView try the link itself.
                        return false
                    }
                    schemeService.jump(view.context, url)
                }
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                binding.wapProgressView.setProgress(newProgress)
            }

            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                // The current history entry's title is preferred; the argument title is shown only
                // when that lookup gives null.
                binding.tvTitle.text = getWebTitle() ?: this@H5Fragment.title
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                super.onShowCustomView(view, callback)
                // Video full screen is handed to the base class, which receives the custom view
                // and its callback.
                showCustomView(view, callback)
            }

            override fun onHideCustomView() {
                super.onHideCustomView()
                hideCustomView()
            }
        }


        // Loaded only after both clients are set, so the first page's start, progress and title
        // events are handled.
        webView.loadUrl(url)


        binding.btnBack.setOnClickListener2 {
            requireActivity().onBackPressed()
        }
        binding.toolBar.visibility = if (showTitle) View.VISIBLE else View.GONE
        // With no title bar, null is passed so the status bar is not tied to the toolbar.
        setStatusBar(if (showTitle) binding.toolBar else null)
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // The result arrives as JSON text, so only a script that returns boolean true gives
            // "true"; a missing function gives "null" and falls through to history navigation.
            binding.webView.evaluateJavascript("javascript:onBackPressed()") {
                if (it == "true") {
                    return@evaluateJavascript
                }
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    // When the host activity's class name contains "BrandActivity", /app/main is
                    // opened before finishing.
                    if (requireActivity().javaClass.name.contains("BrandActivity")) {
                        ARouter.getInstance().build("/app/main").navigation()
                    }
                    requireActivity().finish()
                }
            }

        }
        EventBusUtils.sendMessage("H5Fragment", "H5Fragment_onCreate") {}
    }

    /**
     * Gives the base class the WebView it needs for its full-screen handling.
     */
    override fun getWebView(): WebView {
        return binding.webView
    }

    override fun onEnterFullScreen() {
        // Hides both views so only the base class's full-screen view is seen.
        binding.toolBar.visibility = View.GONE
        binding.webView.visibility = View.GONE
    }

    override fun onExitFullScreen() {
        // Restores the toolbar only if showTitle allows it.
        binding.toolBar.visibility = if (showTitle) View.VISIBLE else View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    fun reload(url: String) {
        // url is updated first, so later host checks compare against the new address.
        this.url = url
        binding.webView.loadUrl(url)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (message.code == "login_out_message") {
            // The page is told about logout without waiting for a result.
            binding.webView.evaluateJavascript("javascript:loginOuth5()", null)
        } else if (message.code == "login_success") {
            val mineService =
                ARouter.getInstance().build("/mine/service").navigation()
                    ?.let {
                        if (it is MineService) {
                            it
                        } else {
                            null
                        }
                    }

            if (mineService != null) {
                // The id comes back asynchronously, so the page may have changed by then; the host
                // is checked again inside the callback.
                mineService.requestUserId(requireActivity()) {
                    val pageHost = binding.webView.url?.let { page -> Uri.parse(page).host }
                    if (pageHost == null || pageHost != Uri.parse(url).host) {
                        return@requestUserId
                    }
                    val json = JsonObject()
                    json.addProperty("token", Utils.getAuthToken())
                    json.addProperty("user_id", it)
                    // The page receives JSON of the form {"token":…,"user_id":…}.
                    webViewInterface.callJavaScriptFunction("loginh5", json.toString())
                }
            }
        }
    }


    private fun getWebTitle(): String? {
        // Null when there is no history entry yet.
        return binding.webView.copyBackForwardList().currentItem?.title
    }
}
