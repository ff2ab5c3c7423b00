/*
 * Declares the ARouter provider for account work: preInit and init, login with success and failure
 * callbacks, binding through bindWx or bindQQ, logout and account cancellation.
 */
package com.soldedor.sac.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

interface LoginService : IProvider {

    /**
     * 预初始化
     */
    fun preInit()

    /**
     * 初始化
     */
    fun init()

    /**
     * 登陆
     */
    fun login(activity: Activity, onSuccess: (String) -> Unit, onFail: () -> Unit)

    /**
     * 第三方绑定
     */
    fun bindWx(activity: Activity, onSuccess: (String) -> Unit, err: () -> Unit)

    /**
     * Same callback shape as bindWx: onSuccess gets a String and err gets nothing.
     */
    fun bindQQ(activity: Activity, onSuccess: (String) -> Unit, err: () -> Unit)

    /**
     * 退出登陆
     */
    fun logout(activity: Activity)

    /**
     * 注销
     */
    fun cancelAccount(activity: Activity)
}
