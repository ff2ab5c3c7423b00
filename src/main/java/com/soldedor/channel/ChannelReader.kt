package com.soldedor.channel

import java.util.zip.ZipFile

/**
 * Reads the distribution channel written into an APK's zip comment; null when the file can't be
 * read or carries none.
 */
object ChannelReader {
    @JvmStatic
    fun read(apkPath: String?): String? {
        if (apkPath.isNullOrEmpty()) return null
        return try {
            ZipFile(apkPath).use { zip -> zip.comment?.trim()?.takeIf { it.isNotEmpty() } }
        } catch (e: Exception) {
            null
        }
    }
}
