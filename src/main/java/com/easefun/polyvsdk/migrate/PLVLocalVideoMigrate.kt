/*
 * Runs a background migration of locally stored videos to the 2.19 format, and converts single key
 * files into checksums files. The public entry point launches a coroutine on the default
 * dispatcher and keeps its job in a shared field, so a call made while that job is active returns
 * at once. The coroutine hands the secret key and callback to migrateVersion2_19Body.
 * migrateKeyFile skips a key file whose checksums file already has content; otherwise it writes
 * the playlist from the native player library into that file.
 */
package com.easefun.polyvsdk.migrate

import com.easefun.polyv.mediasdk.jni.PLVPlayerNative
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import okio.buffer
import okio.sink

/**
 * 迁移本地视频到2.19.x版本
 */
object PLVLocalVideoMigrate {

    private const val TAG = "PLVLocalVideoMigrate"
    private val migratedFlag2_19 = MigratedFlag2_19("plv_local_video_migrate_flag_2_19")

    /**
     * 迁移回调
     */
    interface MigrateCallback {
        /**
         * 迁移完成
         * @param migratedVideoIds 迁移成功的视频ID列表
         */
        fun onFinish(migratedVideoIds: List<String>)
    }

    /**
     * 迁移任务
     */
    private var migrationJob: Job? = null

    /**
     * 开始迁移到2.19
     * @param secretKey 用户SecretKey
     * @param callback 迁移回调
     * @see MigrateCallback
     */
    @JvmStatic
    fun migrateLocalVideoToVersion2_19(secretKey: String, callback: MigrateCallback? = null) {
        // A finished or cancelled job lets a new migration start.
        if (migrationJob?.isActive == true) {
            return
        }
        // SupervisorJob stops one failing child from cancelling the scope, and the handler prints
        // uncaught exceptions.
        val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { context, throwable ->
            throwable.printStackTrace()
        })
        migrationJob = coroutineScope.launch {
            suspendMigrateLocalVideoToVersion2_19(secretKey, callback = callback)
        }
    }

    /**
     * The public entry point passes no videoId; coroutineScope returns only after every coroutine
     * started inside the body finishes.
     */
    internal suspend fun suspendMigrateLocalVideoToVersion2_19(secretKey: String, videoId: String? = null, callback: MigrateCallback? = null) {
        coroutineScope {
            return@coroutineScope migrateVersion2_19Body(videoId, secretKey, callback)
        }
    }

    /**
     * 迁移key文件
     */
    internal fun migrateKeyFile(secretKey: String, file: File): Boolean {
        // A file named abc_1.key yields the ID abc.
        val videoId = file.name.substringBefore("_")
        val checksumsFile = File(file.absolutePath.replace(".key", ".checksums"))
        // An existing, non-empty checksums file means the key was already migrated, so it reports
        // false.
        if (checksumsFile.exists() && checksumsFile.length() > 0) {
            return false
        }
        return PLVPlayerNative.migrateLocalVideoPlaylist(file.absolutePath, secretKey, videoId)?.let { playlist ->
            runCatching {
                checksumsFile.createNewFile()
                checksumsFile.sink().buffer().use { it.writeString(playlist, Charset.forName("UTF-8")).flush() }
            }.isSuccess
        } ?: false
    }

}
