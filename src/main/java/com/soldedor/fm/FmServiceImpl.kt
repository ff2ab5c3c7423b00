/*
 * Bridges the router's FmService interface to the concrete playback service. startService both
 * starts and binds that service. The ServiceConnection caches the service object from the binder
 * and passes connect and disconnect events to every registered user. A user registered after
 * binding gets the cached service straight away. stopService acts only while an intent from
 * startService is held.
 */
package com.soldedor.fm

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

import com.soldedor.sac.router.FmService

/**
 * 管理Service生命周期
 * 可以调用这个模块的startService和stopService
 */
class FmServiceImpl : FmService {
    private var myService: com.soldedor.fm.service.FmService? = null
    /**
     * True only between onServiceConnected and either onServiceDisconnected or stopService;
     * registerServiceUser uses it to decide on immediate delivery.
     */
    private var isBound = false
    private var serviceIntent: Intent? = null

    /**
     * Ordered list of listeners with no duplicates; registration order decides notification order.
     */
    private val serviceUsers = mutableListOf<FmService.ServiceUser>()

    override fun startService(context: Context) {
        serviceIntent = Intent(context, com.soldedor.fm.service.FmService::class.java)
        context.startService(serviceIntent)
        // startService keeps the service running beyond this binding, and BIND_AUTO_CREATE lets
        // the bind create the service if it is not yet running.
        context.bindService(serviceIntent!!, connection, Context.BIND_AUTO_CREATE)
    }

    override fun stopService(context: Context) {
        // A null intent means startService never ran or stopService already ran, so a repeated
        // stop does nothing.
        serviceIntent?.let {
            context.unbindService(connection)
            isBound = false
            context.stopService(it)
            serviceIntent = null
        }
    }

    override fun registerServiceUser(user: FmService.ServiceUser) {
        if (!serviceUsers.contains(user)) {
            serviceUsers.add(user)
            // Users who join after binding get the cached service now, since onServiceConnected
            // will not fire again for them.
            if (isBound && myService != null) {
                user.onServiceConnected(myService!!)
            }
        }
    }

    override fun unregisterServiceUser(user: FmService.ServiceUser) {
        serviceUsers.remove(user)
        // 当没有用户且未在播放时释放资源
        if (serviceUsers.isEmpty() && (myService == null || !myService!!.isPlaying())) {
            myService?.release()
        }
    }


    private val connection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast assumes the binder is the service's own LocalBinder, so the service runs in
            // the same process.
            myService = (service as com.soldedor.fm.service.FmService.LocalBinder).getService()
            isBound = true
            serviceUsers.forEach {
                it.onServiceConnected(myService!!)
            }
        }

        override fun onServiceDisconnected(name: ComponentName) {
            isBound = false
            serviceUsers.forEach {
                it.onServiceDisconnected()
            }
        }
    }

    override fun init(context: Context) {

    }

    override fun release() {
        // Calls the class-level release on the service class, which is separate from the
        // per-instance release in unregisterServiceUser.
        com.soldedor.fm.service.FmService.release()
    }

    override fun jumpToPlayer() {
        com.soldedor.fm.service.FmService.jumpToPlayer()
    }
}
