/*
 * Collects app-wide helpers that work through the application context `app`. They read and cache
 * user, channel, device-type and token values in the default MMKV store, measure the screen and
 * system bars, hash strings, compare versions, look up network state and IP addresses, and launch
 * external apps, WeChat mini programs and customer-service chats. The channel and the device type
 * are worked out on the first call and then persisted, so later calls return the stored value.
 * Image helpers draw a QR code into a bitmap and write bitmaps into the shared gallery.
 * showWebDialog reuses or attaches a DialogWebView on an activity's decor view.
 */
package com.soldedor.sac.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Toast
import androidx.core.view.isVisible
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.soldedor.image.getActivity as findActivity
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.SacApplication
import com.soldedor.sac.app
import com.soldedor.sac.view.DialogWebView
import com.soldedor.channel.ChannelReader
import com.soldedor.sac.entry.Address
import com.tencent.mm.opensdk.constants.Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.Random
import kotlin.math.sqrt

object Utils {
    /**
     * Return codes of getNetWorkState. NETWORK_NONE is also returned for a connected network that
     * is neither Wi-Fi nor mobile.
     */
    const val NETWORK_MOBILE = 2
    const val NETWORK_NONE = -1
    const val NETWORK_WIFI = 1

    @JvmStatic
    fun getUserId(): Int {
        // Gives 0 when no id is stored, and isVersionA counts 0 as even, so a user with no stored
        // id gets version A.
        return MMKV.defaultMMKV().getInt("USER_ID", 0)
    }

    @JvmStatic
    fun getUserName(): String? {
        return MMKV.defaultMMKV().getString("USER_NAME", "")
    }


    @JvmStatic
    fun getUserAvatar(): String? {
        return MMKV.defaultMMKV().getString("USER_AVATAR", "")
    }

    @JvmStatic
    fun isVipUser(): Boolean {
        return MMKV.defaultMMKV().getBoolean("USER_IS_VIP", false) == true
    }

    @JvmStatic
    fun getMobile(): String? {
        return MMKV.defaultMMKV().getString("USER_MOBILE", "")
    }

    @JvmStatic
    fun toast(message: String){
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun setFullScreen(window: Window, light: Boolean) {
        // Starts from the current visibility bits so that flags set elsewhere are kept.
        var flag = window.decorView.systemUiVisibility
        flag = if (light) {
            // Kotlin infix or/and evaluate left to right, so this is (flag or layout bits) and not
            // LIGHT_STATUS_BAR. light = true clears the light-status-bar bit, giving light icons,
            // while the else branch sets it for dark icons.
            flag or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE) and (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
        } else {
            flag or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
        }
        window.decorView.systemUiVisibility = flag
        // Translucent status is cleared and system-bar backgrounds are enabled so that
        // statusBarColor takes effect; the transparent colour with the layout-fullscreen bit lets
        // content draw under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }

    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale: Float = app.resources.displayMetrics.density
        // Adds 0.5 before truncating so the result rounds to nearest: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun getDimen(dimen:Int):Int{
        // getDimension already returns pixels scaled for the display; toInt truncates, so 12.6
        // becomes 12.
        return app.resources.getDimension(dimen).toInt()
    }

    @JvmStatic
     fun getChannel():String{
        // ChannelReader reads the channel from the installed APK only when nothing, or an empty
        // string, is stored.
        var channel = MMKV.defaultMMKV().getString("APP_CHANNEL", null)
        if(channel == null || channel.isEmpty()){
            channel = ChannelReader.read(app.applicationInfo.sourceDir)
            if(channel == null){
                // The fallback is persisted like a real channel, so the APK is not read again on
                // later calls.
                channel = "unkonw_channel"
            }
            MMKV.defaultMMKV().putString("APP_CHANNEL", channel)
        }
        return channel
    }

    /**
     * 获取屏幕的宽度px
     *
     * @return 屏幕宽px
     */
    @JvmStatic
     fun getScreenWidth(): Int {
        // Uses the real size of the default display, including system-bar areas. It falls back to
        // displayMetrics width only when the service lookup does not yield a WindowManager.
        val wm: WindowManager? = app.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
        return if (wm == null) {
            app.resources.displayMetrics.widthPixels
        } else {
            val point = Point()
            wm.defaultDisplay.getRealSize(point)
            point.x
        }
    }

    @JvmStatic
     fun getScreenHeight(): Int {
        // Unlike getScreenWidth, this is a hard cast with no fallback, and it uses the real
        // display metrics.
        val wm = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.heightPixels
    }

     @JvmStatic
     fun getStatusBarHeight(): Int {
         val resources = app.resources
         // Looks up the framework dimension by name at runtime. An id of 0 means it was not found,
         // and the method then returns 0.
         val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    @JvmStatic
     fun getNavigationBarHeight(): Int {
        val resources = app.resources
        // The value comes from the framework resource; the code does not check whether a
        // navigation bar is actually shown.
        val resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

    @JvmStatic
    fun getBottomNavigationBarHeight():Int{
        val resources = app.resources
        val resourceId = resources.getIdentifier("navigation_bar_height",
            "dimen", "android")
         return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else 0
    }

     fun getDrawable(res: Int): Drawable? {
        return app.resources.getDrawable(res)
    }

    @JvmStatic
     fun getBitmap(resourceId: Int, width: Int, height: Int): Bitmap? {
        // The `!!` throws when the resource cannot be decoded as a bitmap. The scale step
        // stretches to exactly width by height without keeping the aspect ratio, and filtering is
        // on.
        var bitmap: Bitmap = BitmapFactory.decodeResource(app.resources, resourceId)!!
        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true)
        return bitmap
    }

    @JvmStatic
    fun isAgreePrivacyPolicy():Boolean{
        return MMKV.defaultMMKV().decodeBool("AGREE_PRIVACY_POLICY", false)
    }

    /**
     * 获取设备的唯一标识
     */
    @JvmStatic
    fun getDeviceToken(): String {
        return DeviceIdUtil.getDeviceId(app)
    }

    @JvmStatic
     fun getAuthToken(): String{
        // decodeString gives null for a missing key, which is mapped to an empty string so isLogin
        // reports logged out.
        return MMKV.defaultMMKV().decodeString("AuthToken") ?: ""
    }

     fun setAuthToken(token: String?){
        MMKV.defaultMMKV().putString("AuthToken", token)
    }

    @JvmStatic
     fun isLogin(): Boolean {
        // Login state is only whether a non-empty token is stored; the token itself is not
        // checked.
        return getAuthToken().isNotEmpty()
    }

    @JvmStatic
     fun getStringMD5(str: String): String {
        var str = str
        try {
            val instance: MessageDigest = MessageDigest.getInstance("MD5")
            // Hashes the UTF-8 bytes and hex-encodes them into 32 lowercase characters; for
            // example, "abc" gives 900150983cd24fb0d6963f7d28e17f72.
            val digest: ByteArray = instance.digest(str.toByteArray(StandardCharsets.UTF_8))
            str = bytes2String(digest)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable, the method returns an empty string instead of throwing.
            return ""
        }
        return str
    }

    private fun bytes2String(bytes: ByteArray): String {
        val sb = StringBuilder()
        var i = bytes.size
        var j = 0
        while (j < i) {
            val b: Byte = bytes[j]
            // Masking with 0xFF keeps bytes in 0..255 instead of sign-extending them. Byte -1
            // becomes "ff", not "ffffffff", and byte 10 becomes "a", which is padded to "0a".
            val str: String = Integer.toHexString(b.toInt() and 0xFF)
            if (str.length == 1) {
                sb.append('0')
            }
            sb.append(str)
            j++
        }
        return sb.toString()
    }

    @JvmStatic
     fun getVersionName(): String {
        val packageManager = app.packageManager
        var packageInfo: PackageInfo
        try {
            packageInfo = packageManager.getPackageInfo(app.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        // versionName can be null, and then an empty string is returned.
        return packageInfo.versionName ?: ""
    }

    fun saveAddress(address: Address):Boolean{
        // Stores the Address as a Parcelable under one fixed key and returns MMKV's success flag;
        // a new save overwrites the previous address.
        return MMKV.defaultMMKV().encode("GOODS_ADDRESS", address)
    }

    fun getAddress():Address?{
        // Returns null when no address has been saved.
        return MMKV.defaultMMKV().decodeParcelable("GOODS_ADDRESS", Address::class.java, null)
    }

    fun getDeviceType(): String {
        var deviceType = MMKV.defaultMMKV().getString("DEVICE_TYPE", "") as String
        // The type is decided once through isPhone and persisted; after that it is never
        // recomputed.
        if(deviceType.isEmpty()){
            deviceType = if(!isPhone()) "AndroidTablet" else "AndroidPhone"
            MMKV.defaultMMKV().putString("DEVICE_TYPE", deviceType)
        }
        return deviceType
    }

    @JvmStatic
    fun isPad():Boolean{
        // Reads the cached type, whereas isPhone measures the display again on every call.
        val deviceType = getDeviceType()
        return deviceType == "AndroidTablet"
    }

    @JvmStatic
    fun isPhone():Boolean{
        //初始化定义
        var metrics = DisplayMetrics();
        //取得窗口属性
        (app.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        //窗口的宽度
        var screenWidth = metrics.widthPixels;
        //窗口高度
        var screenHeight = metrics.heightPixels;
        //屏幕尺寸（英寸）求解
        var screenInches = sqrt(((screenWidth/(metrics.xdpi))*(screenWidth/(metrics.xdpi))+
                ((screenHeight/(metrics.ydpi))*(screenHeight/(metrics.ydpi)))).toDouble()).toFloat();

        // The boundary is inclusive, so a diagonal of exactly 8.0 inches counts as a tablet.
        if (screenInches >= 8.0) {
            //大尺寸平板
            return false
        } else {
            //手机
            return true
        }
    }

    fun getDeviceModel(): String {
        return Build.MODEL
    }

    public fun generateRandomString(length: Int): String {
        // Zero or negative lengths are rejected with an exception.
        if (length <= 0) {
            throw IllegalArgumentException("Length must be greater than 0")
        }

        val charPool = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        val random = Random()
        val stringBuilder = StringBuilder(length)

        for (i in 0 until length) {
            // Each character is drawn uniformly from the 62-character pool with java.util.Random.
            val randomChar = charPool[random.nextInt(charPool.length)]
            stringBuilder.append(randomChar)
        }

        return stringBuilder.toString()
    }

    @JvmStatic
    fun showKeyBroad(editText: EditText) {
        val inputMethodManager = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.let {
            // Focus is requested first so the soft keyboard targets this field.
            editText.requestFocus()
            it.showSoftInput(editText, InputMethodManager.SHOW_FORCED)
        }
    }

    fun hideKeyBroad(editText: EditText?=null) {
        val inputMethodManager = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        inputMethodManager?.let {
            it.hideSoftInputFromWindow(editText?.windowToken, 0)
        }
    }

    fun openTinyApp(wx_app_id: String, user_name: String, path: String) {
        // A new API object is created per call for the given app id. The request opens the release
        // build of the mini program named user_name at path.
        val api = WXAPIFactory.createWXAPI(app, wx_app_id);
        val req = WXLaunchMiniProgram.Req();
        req.userName = user_name
        req.path = path
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 正式版：MINIPROGRAM_TYPE_RELEASE，测试版：MINIPROGRAM_TYPE_TEST，体验版：MINIPROGRAM_TYPE_PREVIEW。
        api.sendReq(req);
    }

    @JvmStatic
     fun openWxKf(url: String) {
        // Checks the installed WeChat's supported API level before building the customer-service
        // request; older versions get a toast instead.
        val api = WXAPIFactory.createWXAPI(SacApplication.app, "YOUR_WECHAT_APP_ID");
        // 判断微信版本是否支持拉起客服会话
        if (api.getWXAppSupportAPI() >= SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
            val req = WXOpenCustomerServiceChat.Req();
            req.corpId = "YOUR_CORP_ID"; // 企业微信 id,需填写自己企业的 corpId，否则跳转失败
            req.url = url; // 客服URL，需填写自己的客服url，否则跳转失败
            api.sendReq(req);
        } else {
            Utils.toast("当前版本不支持拉起客服会话!")
        }
    }

    /**
     * Tries each route in order and stops at the first that starts an activity: the scheme URL,
     * then launching the installed package or else its store page, then the standby download URL.
     * A toast is shown if all of them fail. Each route except the package launch first checks
     * resolveActivity before starting.
     */
    fun openApp(context: Context, schemeUrl: String?, appPackageName: String, standbyDownloadUrl: String?) {
        // 优先尝试用 schemeUrl 打开
        if (!TextUtils.isEmpty(schemeUrl)) {
            val schemeIntent = Intent(Intent.ACTION_VIEW)
            schemeIntent.data = Uri.parse(schemeUrl)
            if (schemeIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(schemeIntent)
                return
            }
        }

        // 尝试用包名打开 App
        if (!TextUtils.isEmpty(appPackageName)) {
            if (isInstalled(context, appPackageName)) {
                context.startActivity(context.packageManager.getLaunchIntentForPackage(appPackageName))
                return
            } else {
                val marketUrl: String = "market://details?id=$appPackageName"
                val hasAppStore: Boolean = isInstalled(context, "com.tencent.android.qqdownloader")
                val marketIntent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl))
                marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (hasAppStore) {
                    marketIntent.setPackage("com.tencent.android.qqdownloader")
                }
                // 检查是否存在能处理该意图的应用程序
                if (marketIntent.resolveActivity(context.packageManager) != null) {
                    context.startActivity(marketIntent)
                    return
                }
            }
        }

        // 最后尝试用备用下载链接打开
        if (!TextUtils.isEmpty(standbyDownloadUrl)) {
            val standbyIntent = Intent(Intent.ACTION_VIEW)
            standbyIntent.data = Uri.parse(standbyDownloadUrl)
            if (standbyIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(standbyIntent)
                return
            }
        }

        // 所有方案都失败时，提示错误信息
        Utils.toast("很抱歉，未找到相关的应用")
    }

    fun isInstalled(context: Context, packageName: String): Boolean {
        var result: Boolean = false
        // Linear scan over the installed-package list; on recent Android versions this list holds
        // only packages visible to this app.
        val installedPackages: List<PackageInfo> = context.packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            val packageInfo: PackageInfo = installedPackages[i]
            if (packageName == packageInfo.packageName) {
                result = true
                break
            }
        }
        return result
    }

    @JvmStatic
    fun isReviewModel(): Boolean {
        //获取审核模式标志，默认返回 false
        return MMKV.defaultMMKV().getBoolean("REVIEW_MODEL", false)
    }

    /**
     *  版本AB测试，A版 偶数，B版 奇数
     */
    @JvmStatic
    fun isVersionA():Boolean{
        // Even ids give version A and odd ids give B: 7 % 2 = 1 gives B, and -3 % 2 = -1 also
        // gives B.
        return getUserId() % 2 == 0
    }

    /**
     * An Activity is returned as is, and any other wrapper's base context is passed to the
     * imported findActivity; all other contexts give null.
     */
    @JvmStatic
    fun getActivity(context: Context) : Activity? =
        when (context) {
            is Activity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> null
        }


    /**
     * 返回当前网络状态
     */
    @JvmStatic
     fun getNetWorkState(): Int {
        // 得到连接管理器对象
        val connectivityManager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // With no connectivity service, the method reports Wi-Fi.
        if(connectivityManager == null){
            return NETWORK_WIFI
        }
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                if (activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    return NETWORK_WIFI
                } else if (activeNetworkInfo.type == ConnectivityManager.TYPE_MOBILE) {
                    return NETWORK_MOBILE
                }
            } else {
                return NETWORK_NONE
            }
        return NETWORK_NONE
    }

    @JvmStatic
    fun isNeedLongAdImg():Boolean{
        // True for screens taller than 1.9:1. 1080x2340 gives 2052 < 2340, so true; 1080x1920
        // gives 2052 > 1920, so false.
        return getScreenWidth() * 1.9f < getScreenHeight()
    }

    fun generateQRCode(content: String, width: Int, height: Int): Bitmap? {
        try {
            // The matrix is produced at the requested size, and every pixel is then set from it:
            // set modules are black, the rest white. A WriterException is logged and the method
            // returns null.
            val bitMatrix: BitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bitmap.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    @JvmStatic
    fun saveBitmapToGallery(
        context: Context,
        bitmap: Bitmap,
        displayName: String,
        success: (Uri) -> Unit = {},
        fail: () -> Unit = {}
    ): Uri? {
        // On Q and later, the image goes under Pictures via RELATIVE_PATH with IS_PENDING = 1,
        // which keeps it hidden until writing ends; older versions use no pending state.
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }
        }

        val contentResolver = context.contentResolver
        val uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)

        uri?.let {
            try {
                contentResolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentValues.clear()
                    // Resetting IS_PENDING to 0 makes the finished image visible to other apps.
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(it, contentValues, null, null)
                }
                success(it)
                return it
            } catch (e: Exception) {
                // On any exception the fail callback runs, the inserted entry is deleted on Q and
                // later, and the method returns null.
                fail()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    contentResolver.delete(it, null, null)
                }
                e.printStackTrace()
            }
        }

        return null
    }

    /**
     * 比较两个版本号的大小。
     *
     * @param version1 第一个版本号字符串，格式如 "1.2.1"
     * @param version2 第二个版本号字符串，格式如 "1.3.0"
     * @return 如果 version1 > version2 返回 1，如果 version1 < version2 返回 -1，如果相等返回 0
     */
    fun compareVersion(version1: String, version2: String): Int {
        // Each dot-separated part is parsed with toInt, so a part like "2-beta" throws
        // NumberFormatException.
        val components1 = version1.split(".").map { it.toInt() }
        val components2 = version2.split(".").map { it.toInt() }

        val maxLength = maxOf(components1.size, components2.size)
        for (i in 0 until maxLength) {
            // Missing parts count as 0, so "1.2" equals "1.2.0". Parts compare numerically, so
            // "1.10" against "1.9" gives 10 > 9, which returns 1.
            val v1 = components1.getOrElse(i) { 0 }
            val v2 = components2.getOrElse(i) { 0 }
            if (v1 != v2){
                return if(v1 > v2) 1 else -1
            }
        }
        return 0
    }

    /**
     * 获取本机字符串形式的IP地址
     */
    fun getIP(useIPv4: Boolean): String {
        try {
            // Because forEach is inline, the returns inside the lambdas exit getIP itself, giving
            // the first non-loopback address of the requested family in enumeration order.
            Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { intf ->
                Collections.list(intf.inetAddresses).forEach { addr ->
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress!!
                        // An address is treated as IPv6 when its text contains a colon.
                        val isIPv4:Boolean = sAddr.indexOf(':')<0
                        if (useIPv4) {
                            if (isIPv4)
                                return sAddr
                        } else {
                            if (!isIPv4) {
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                // The zone suffix is cut and the result uppercased, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                return if (delim<0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(0, delim).uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: SocketException) {
            ignored.printStackTrace()
        }
        return ""
    }

    fun showWebDialog(activity: BaseActivity, url: String) {
        // The cast throws if the decor view is not a FrameLayout.
        val FRAME_LAYOUT = activity.window.decorView as FrameLayout
        // 获取FrameLayout中的最后一个子View，看看是不是DialogWebView
        val lastView = FRAME_LAYOUT.getChildAt( FRAME_LAYOUT.childCount - 1)

        // An existing dialog is reused only when it is the topmost child; if another view was
        // added after it, a new DialogWebView is stacked on top.
        val webView = if (lastView is DialogWebView) {
            lastView
        } else {
            // A new view fills the decor view and is initialised with the activity. Its back
            // listener hides it when visible and returns true, or returns false when it is already
            // hidden.
            DialogWebView(activity).apply {
                FRAME_LAYOUT.addView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                initWebView(activity)

                // 处理返回
                activity.setOnBackPressedListener {
                    if (this.isVisible) {
                        this.isVisible = false
                        true
                    } else false
                }
            }
        }

        // 显示
        webView.isVisible = true
        // The view is made visible on every call, so a reused dialog hidden by back is shown again
        // before the URL is opened.
        webView.open(url)
    }
}
