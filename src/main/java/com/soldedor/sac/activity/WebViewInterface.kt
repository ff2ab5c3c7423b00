/*
 * Exposes native actions to script running in a WebView: each @JavascriptInterface method can be
 * called from JavaScript once this object is registered on the view, and callJavaScriptFunction
 * goes the other way by running script in the page. Calls from the page arrive off the main
 * thread, so methods that touch views, sharing or payment move their work back with runOnUiThread
 * or webView.post. Page data arrives as strings (pipe-separated pairs, JSON or base64 data URLs),
 * which each method parses before handing off to Utils, routed services or the share screen.
 */
package com.soldedor.sac.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.soldedor.sac.SacApplication
import com.soldedor.sac.entry.ShareBean
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.net.ApiService
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.router.PayService
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.ShareUtils
import com.soldedor.sac.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class WebViewInterface(private val activity: Activity, private val webView: WebView) {

    @JavascriptInterface
    fun finish() {
        activity.finish()
    }

    @JavascriptInterface
    fun login() {
        (ARouter.getInstance().build("/login/service").navigation() as? LoginService)
                ?.login(activity, { }, { })
    }

    @JavascriptInterface
    fun getUserId(): Int {
        return Utils.getUserId()
    }

    @JavascriptInterface
    fun get_token(): String {
        return Utils.getAuthToken()
    }

    @JavascriptInterface
    fun openApp(schemeUrl: String?, appPackageName: String, standbyDownloadUrl: String?) {
        Utils.openApp(activity, schemeUrl, appPackageName, standbyDownloadUrl)
    }

    fun callJavaScriptFunction(func: String, params: String) {
        // params is inserted as raw script text, so string arguments must carry their own quotes:
        // func onDone with params "'ok'" runs onDone('ok'). evaluateJavascript must be called on
        // the main thread, and its result is discarded here.
        webView.evaluateJavascript("javascript:$func($params)") { }
    }

    @JavascriptInterface
    fun open_tinyApp(user_name: String, path: String) {
        // user_name arrives encoded and is passed through decryption before use; path is passed
        // unchanged.
        Utils.openTinyApp("YOUR_WECHAT_APP_ID", decryption(user_name), path)
    }

    // Each char is XORed with a fixed key; only its low 16 bits take effect
    private fun decryption(encryedString: String): String {
        val encryedChars = encryedString.toCharArray()
        for (i in encryedChars.indices) {
            // XOR is its own inverse, so applying this same routine to a decoded string would
            // encode it again.
            encryedChars[i] = (encryedChars[i].code xor 0x748596).toChar()
        }
        return String(encryedChars)
    }

    @JavascriptInterface
    fun open_browser(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE) //设置该intent会被浏览器处理
        val contentUrl = Uri.parse(url)
        intent.data = contentUrl
        // Without this check, startActivity would throw ActivityNotFoundException when no app can
        // open the URL; here the call is simply dropped.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun getAppVersion(): String? {
        return Utils.getVersionName()
    }

    @JavascriptInterface
    fun postShare(jsonStr: String?) {
        activity.runOnUiThread {
            // Missing ShareBean fields become empty strings, so ShareUtils never receives null.
            val bean = Gson().fromJson(jsonStr, ShareBean::class.java)
            val url = bean.url ?: ""
            val img = bean.img ?: ""
            val title = bean.title ?: ""
            val content = bean.content ?: ""
            ShareUtils.shareWeb(url, img, title, content)
        }
    }

    @JavascriptInterface
    fun payWithType(data: String) {
        // Expects "type|resourceId". For example, "1|42" pays for resource 42 through aliPay and
        // "2|42" through wxPay. A wrong part count, non-numeric parts or any other type do
        // nothing.
        val list = data.split("|")
        if (list.size != 2) return
        val payType = list[0].toIntOrNull() ?: return
        val payResourceId = list[1].toIntOrNull() ?: return
        val payService = ARouter.getInstance().build("/pay/service").navigation() as? PayService ?: return
        // The aliPay branch uses the application's tracked current activity, while wxPay uses this
        // interface's activity. Returning early means a missing service or missing current
        // activity aborts both branches.
        val currentActivity = SacApplication.getInstance().currentActivity ?: return
        activity.runOnUiThread {
            when (payType) {
                1 -> {
                    payService.aliPay(currentActivity, payResourceId, null, { }) { }
                }
                2 -> {
                    payService.wxPay(activity, payResourceId, null, { }) { }
                }
            }
        }
    }

    @JavascriptInterface
    fun getDeviceToken(): String {
        return Utils.getDeviceToken()
    }

    @JavascriptInterface
    fun dismissWebDialog() {
        // WebView methods must run on the main thread. Loading about:blank after hiding the view
        // clears the page it showed.
        webView.post {
            webView.visibility = View.GONE
            webView.loadUrl("about:blank")
        }
    }

    @JavascriptInterface
    fun paySuccess() {
        // Hides the web view first, then refreshes the stored user info from the server and
        // broadcasts vip_pay_success, tagged with this class's simple name.
        dismissWebDialog()
        activity.request<UserInfo> {
            async {
                ApiService.get().getUserInfo()
            }
            success {
                MMKVKeys.saveUserInfo(it)
            }
        }
        EventBusUtils.sendMessage(
            WebViewInterface::class.simpleName!!,
            "vip_pay_success"
        ) {
        }
    }

    @JavascriptInterface
    fun downloadImage(base64Json: String) {
        // Expects JSON such as {"imgBase64": "data:image/png;base64,AAAA"}. Only the part after
        // the comma is decoded, and a value with no comma throws on the index.
        val imgBase64 = JsonParser.parseString(base64Json).asJsonObject.get("imgBase64").asString
        val imgByte =  Base64.decode(imgBase64.split(",")[1], Base64.DEFAULT)
        // decodeByteArray yields null for bytes that are not an image.
        val bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size)
        Utils.saveBitmapToGallery(activity, bitmap, "sac_${System.currentTimeMillis()}", {
            // Results are posted to the view so the toast shows on the main thread.
            webView.post {
                popToast("下载成功")
            }
        }, {
            webView.post {
                popToast("下载失败")
            }
        })
    }

    @JavascriptInterface
    fun shareWithBase64(bg_img: String, base64: String, title: String, content: String, share_h5: String) {
        // Uses the same data-URL format as downloadImage. The bitmap is written to a file so the
        // share screen receives a path instead of image bytes, and a failed save passes null as
        // share_img_path.
        val imgByte =  Base64.decode(base64.split(",")[1], Base64.DEFAULT)
        val bitmap = BitmapFactory.decodeByteArray(imgByte, 0, imgByte.size)
        val imagePath = saveBitmapToFile(bitmap)
        ARouter.getInstance().build("/base/share")
            .withString("bg_img", bg_img)
            .withString("share_img_path", imagePath)
            .withString("title", title)
            .withString("content", content)
            .withString("share_h5", share_h5)
            .navigation()
    }

    private fun saveBitmapToFile(bitmap: Bitmap): String? {
        return try {
            // Returns null when external storage is unavailable, the same result as an
            // IOException.
            val cachePath = activity.externalCacheDir ?: return null
            // Millisecond timestamps keep file names apart across calls. For PNG, the quality
            // argument of compress is ignored.
            val fileName = "h5_image_${System.currentTimeMillis()}.png"
            val file = File(cachePath, fileName)

            FileOutputStream(file).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                fos.flush()
            }

            file.absolutePath
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
}
