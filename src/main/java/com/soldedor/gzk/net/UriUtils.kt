package com.soldedor.gzk.net

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * Turns a picked image's uri into a file the upload can read: a file uri gives its file, a content
 * uri is copied into the cache directory under its display name. Null when the uri can't be read.
 */
object UriUtils {

    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri): File? {
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path?.let { File(it) }
        }
        var name: String? = null
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) name = it.getString(0)?.let { n -> File(n).name }?.takeIf { n -> n.isNotEmpty() && n != "." && n != ".." }
        }
        val input = context.contentResolver.openInputStream(uri) ?: return null
        val file = File(context.cacheDir, name ?: "upload_${System.currentTimeMillis()}")
        input.use { i -> file.outputStream().use { o -> i.copyTo(o) } }
        return file
    }
}
