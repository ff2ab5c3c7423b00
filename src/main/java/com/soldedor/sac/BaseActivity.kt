/*
 * Serves as the common base for activities: onCreate registers with EventBus, runs ARouter
 * injection and forces light mode, and onDestroy unregisters. Every setContentView overload wraps
 * the given layout or view in a StatusPageLayout inflated from common_parent and keeps it in
 * rootView. The status bar setters configure ImmersionBar and record a mode in statusBarType,
 * along with the bar view and navigation color, so resetStatusBar can reapply that mode later.
 * Back presses go first to an optional listener, and activity results are also passed to
 * UMShareAPI.
 */
package com.soldedor.sac

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

open class BaseActivity : AppCompatActivity() {
    private var fullScreen = false
    /**
     * Navigation color stored by the mode 0 setters; resetStatusBar reuses it and falls back to
     * #FFFFFF when none was stored.
     */
    private var navigationBarColor: String? = null
    private var statusBar: View? = null
    /**
     * Last applied mode: 0 for setStatusBar and setStatusBarWithKeyboard, 1 for
     * setStatusBarWithNav, 2 for setFullScreen, 3 for setTranslate; resetStatusBar switches on it.
     */
    private var statusBarType = 0
    /**
     * StatusPageLayout wrapper assigned by each setContentView overload, and null until one of
     * them runs.
     */
    var rootView: StatusPageLayout? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        log("onCreate--${this.javaClass.simpleName}")
        // Paired with EventBusUtils.unregister in onDestroy.
        EventBusUtils.register(this)
        ARouter.getInstance().inject(this)
        // setDefaultNightMode is process-wide, so each activity created from this base forces
        // light mode for the whole app.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        val config = resources.configuration
        log("configuration onCreate orientation = ${config.orientation}" +
                ", screenWidthDp = ${config.screenWidthDp}" +
                ", screenHeightDp = ${config.screenHeightDp}")
    }

    override fun onResume() {
        super.onResume()
        log("configuration onResume")
    }
    /**
     * 显示沉浸式，statusBar为AppBar的根布局ViewGroup
     */
    fun setStatusBar(statusBar: View?) {
        setStatusBar(statusBar, "#FFFFFF", true)
    }

    fun setStatusBar(statusBar: View?, navigationBarColor: String) {
        setStatusBar(statusBar, navigationBarColor, true)
    }

    fun setStatusBar(statusBar: View?, navigationBarColor: String, statusBarDarkFont: Boolean) {
        statusBarType = 0
        this.statusBar = statusBar
        this.navigationBarColor = navigationBarColor
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(statusBarDarkFont)
            .fitsSystemWindows(false)
            .navigationBarColor(navigationBarColor).apply {
            // apply keeps the builder chain going so titleBar is added only when a view was given,
            // and init then applies the whole configuration.
            statusBar?.let {
                titleBar(it)
            }
        }.init()
    }

    /**
     * Mode 1 hides only the navigation bar and uses light status text; the stored
     * navigationBarColor is left unchanged.
     */
    fun setStatusBarWithNav(statusBar: View) {
        statusBarType = 1
        this.statusBar = statusBar
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .statusBarDarkFont(false)
            .fitsSystemWindows(false)
            .titleBar(statusBar).init()
    }

    /**
     * 显示沉浸式并适配软键盘，statusBar为AppBar的根布局ViewGroup
     */
    fun setStatusBarWithKeyboard(statusBar: View?) {
        setStatusBarWithKeyboard(statusBar, "#FFFFFF", true)
    }

    fun setStatusBarWithKeyboard(statusBar: View?, navigationBarColor: String) {
        setStatusBarWithKeyboard(statusBar, navigationBarColor, true)
    }

    fun setStatusBarWithKeyboard(
        statusBar: View?,
        navigationBarColor: String,
        statusBarDarkFont: Boolean
    ) {
        // Records the same mode 0 as setStatusBar, which is what resetStatusBar calls for that
        // mode.
        statusBarType = 0
        this.statusBar = statusBar
        this.navigationBarColor = navigationBarColor
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_SHOW_BAR)
            .statusBarDarkFont(statusBarDarkFont)
            .keyboardEnable(true)
            .fitsSystemWindows(false)
            .navigationBarColor(navigationBarColor).apply {
                statusBar?.let {
                    titleBar(it)
                }
            }.init()
    }

    fun setFullScreen() {
        statusBarType = 2
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .fitsSystemWindows(false).init()
    }

    /**
     * 获取全屏(如视频播放下)
     *
     * @param statusBar
     */
    fun setFullScreen(statusBar: View) {
        // Also mode 2, but statusBar is not stored, so resetStatusBar reapplies the no-argument
        // setFullScreen without the title bar view.
        statusBarType = 2
        ImmersionBar.with(this)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .titleBar(statusBar)
            .fitsSystemWindows(false)
            .init()
    }

    /**
     * Mode 3 stores the view so resetStatusBar can call setTranslate with it again.
     */
    fun setTranslate(statusBar: View) {
        statusBarType = 3
        this.statusBar = statusBar
        ImmersionBar.with(this)
            .titleBar(statusBar, false)
            .transparentBar()
            .init()
    }

    /**
     * 按当前的沉浸式类型重新设置状态栏
     */
    open fun resetStatusBar() {
        // Modes 0, 1 and 3 need a stored bar view: after setStatusBar(null), for example,
        // this.statusBar is null and the reset does nothing.
        when (statusBarType) {
            0 -> {
                this.statusBar?.also { statusBar ->
                    setStatusBar(statusBar, navigationBarColor ?: "#FFFFFF")
                }
            }
            1 -> {
                this.statusBar?.also { statusBar ->
                    setStatusBarWithNav(statusBar)
                }
            }
            2 -> setFullScreen()
            3 -> {
                this.statusBar?.also { statusBar ->
                    setTranslate(statusBar)
                }
            }
        }
    }

    override fun setContentView(layoutResID: Int) {
        // Inflated with a null parent so it can serve as the content root itself; the requested
        // layout is then inflated into it with attachToRoot true.
        rootView = LayoutInflater.from(this).inflate(com.soldedor.sac.common.R.layout.common_parent, null) as StatusPageLayout
        LayoutInflater.from(this).inflate(layoutResID, rootView, true)
        super.setContentView(rootView!!)
    }

    override fun setContentView(view: View) {
        rootView = LayoutInflater.from(this).inflate(com.soldedor.sac.common.R.layout.common_parent, null) as StatusPageLayout
        rootView?.addView(view)
        super.setContentView(rootView!!)
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams) {
        rootView = LayoutInflater.from(this).inflate(com.soldedor.sac.common.R.layout.common_parent, null) as StatusPageLayout
        rootView?.addView(view, params)
        super.setContentView(rootView!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusUtils.unregister(this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes each result on to UMShareAPI so it receives results of flows it started through
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        log("configuration onConfigurationChanged orientation = ${newConfig.orientation}" +
                ", screenWidthDp = ${newConfig.screenWidthDp}" +
                ", screenHeightDp = ${newConfig.screenHeightDp}")
        // The values 2 and 1 are Configuration.ORIENTATION_LANDSCAPE and ORIENTATION_PORTRAIT.
        when (newConfig.orientation) {
            2 -> { // 横向
            }
            1 -> { // 竖向
            }
        }
    }

    /**
     * 自定义  Message 事件分发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onMessage(message: Message) {
    }

    /**
     * The listener returns true when it has handled the back press; only one is kept, and a later
     * call replaces it.
     */
    private var onBackPressedListener: (() -> Boolean)? = null

    fun setOnBackPressedListener(listener: () -> Boolean) {
        this.onBackPressedListener = listener
    }

    override fun onBackPressed() {
        // takeIf keeps only true, so a false result or a missing listener falls through to the
        // default back handling.
        this.onBackPressedListener?.invoke()?.takeIf {
            it
        } ?: super.onBackPressed()
    }

}
