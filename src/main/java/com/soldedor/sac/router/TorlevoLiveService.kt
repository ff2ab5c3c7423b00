/*
 * Declares the ARouter provider for live sessions: init, replay by liveId and vid, joining by
 * liveId, and liveTest.
 */
package com.soldedor.sac.router

import android.app.Activity
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 保利威直播服务
 */
interface TorlevoLiveService : IProvider {

    /**
     * 初始化信息
     */
    fun init()

    /**
     * 跳转直播回放
     */
    fun playBack(activity: Activity, liveId: Int, vid: String)

    /**
     * 跳转当前直播
     */
    fun starLive(activity: Activity, liveId: Int)

    fun liveTest(activity: Activity)
}
