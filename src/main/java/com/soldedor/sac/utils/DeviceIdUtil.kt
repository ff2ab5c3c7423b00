package com.soldedor.sac.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.tencent.mmkv.MMKV
import java.util.UUID

/**
 * The device's id: ANDROID_ID, or when there is none a random id kept in MMKV "DEVICE_ID", so it
 * stays the same across launches.
 */
object DeviceIdUtil {
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val mmkv = MMKV.defaultMMKV()
        var id = mmkv.decodeString("DEVICE_ID")
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "")
            mmkv.encode("DEVICE_ID", id)
        }
        return id
    }
}
