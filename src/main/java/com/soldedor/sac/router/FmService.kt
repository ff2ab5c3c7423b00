/*
 * Declares the ARouter provider contract for the FM player: start and stop its Android service,
 * open the player, release it, and register users that are told when the Service connects or
 * disconnects.
 */
package com.soldedor.sac.router

import android.app.Service
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider

interface FmService : IProvider {

    /**
     * Keys for player responses; each value equals its constant's name, so the keys stay distinct
     * only while the names do.
     */
    companion object {
        const val RESPONSE_FM_PAUSE = "RESPONSE_FM_PAUSE"
        const val RESPONSE_FM_PLAY = "RESPONSE_FM_PLAY"
        const val RESPONSE_FM_PROGRESS = "RESPONSE_FM_PROGRESS"
        const val RESPONSE_FM_RELEASE = "RESPONSE_FM_RELEASE"
        const val RESPONSE_FM_PLAY_INFO = "RESPONSE_FM_PLAY_INFO"
        const val RESPONSE_FM_LIST = "RESPONSE_FM_LIST"
        const val RESPONSE_FM_COUNT_DOWN = "RESPONSE_FM_COUNT_DOWN"
        const val RESPONSE_FM_COUNT_DOWN_FINISH = "RESPONSE_FM_COUNT_DOWN_FINISH"
    }

    interface ServiceUser {
        fun onServiceConnected(service: Service)

        fun onServiceDisconnected()
    }

    fun release()

    fun registerServiceUser(user: ServiceUser)

    fun unregisterServiceUser(user: ServiceUser)

    fun jumpToPlayer()

    fun startService(context: Context)

    fun stopService(context: Context)
}
