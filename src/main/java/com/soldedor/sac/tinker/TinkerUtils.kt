/*
 * Checks a server for a Tinker hot-fix patch and keeps the device's loaded patch in line with it.
 * tryPatch requests the patch info through the app's request-builder and LiveData helpers, bound
 * to an activity's view-model scope. On success it compares the loaded patch version with the
 * server's md5. It cleans the loaded patch when the server offers none and downloads a new one
 * when they differ. The download is an enqueued Retrofit call that streams the body to disk with
 * saveFile, then passes the file to Tinker through patch.
 */
package com.soldedor.sac.tinker

import android.content.Context
import android.content.ContextWrapper
import android.text.TextUtils
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.ApiService
import com.soldedor.sac.entry.TinkerPatchInfo
import com.soldedor.sac.getApp
import com.soldedor.sac.log
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.tencent.tinker.lib.tinker.Tinker
import com.tencent.tinker.lib.tinker.TinkerInstaller
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object TinkerUtils {

    /**
     * completeAction runs when the info request completes, or immediately when no
     * ComponentActivity is found. It does not wait for the download or merge, which run in a
     * separately enqueued call.
     */
    fun tryPatch(context: Context, completeAction: () -> Unit) {
        //补丁包保存路径
        val patchPath = "${getApp().filesDir}${File.separator}patch.apk"
        val requestBlock: RequestListenerBuilder<TinkerPatchInfo>.() -> Unit = {
            async {
                ApiService.get().getPatch()
            }
            success {
                val currentVersion = getCurrentPatchVersion(context.applicationContext)
                // An empty url or md5 means the server offers no patch. The loaded patch is
                // cleaned only when a current version is reported.
                if (it.patch.isNullOrEmpty() || it.md5.isNullOrEmpty()) {
                    if (currentVersion.isNullOrEmpty().not()) {
                        //清除patch
                        Tinker.with(context.applicationContext).cleanPatch()
                    }
                } else {
                    //需要更新补丁包
                    if (TextUtils.equals(currentVersion, it.md5).not()) {
                        //下载补丁包
                        downLoadPatch(context.applicationContext, it.patch!!, patchPath)
                    }
                }
            }
            complete {
                completeAction()
            }
        }
        // The listener is filled and the observer attached before the start action fires. The
        // coroutine then assigns the request result to the LiveData, which drives the success and
        // complete callbacks.
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<TinkerPatchInfo>()
            val listener = RequestListenerBuilder<TinkerPatchInfo>()
            listener.requestBlock()
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsync(this@launch)
                }
            }
        }
        //再从ContextWrapper的baseContext中查找Activity
        var baseContext = context
        // Only one level of ContextWrapper is unwrapped, which covers a wrapper whose base is the
        // activity itself.
        if (baseContext is ContextWrapper) {
            baseContext = baseContext.baseContext
        }
        if (baseContext is ComponentActivity) {
            val viewModelScope = baseContext.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<TinkerPatchInfo>()
            val listener = RequestListenerBuilder<TinkerPatchInfo>()
            listener.requestBlock()
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsync(this@launch)
                }
            }
        } else if (context !is ComponentActivity) {
            completeAction()
        }
    }


    /**
     * 下载补丁包
     */
    private fun downLoadPatch(context: Context, patchUrl: String, patchPath: String) {
        ApiService.get().downloadFile(patchUrl)?.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.isSuccessful) {
                    // A successful response with no body returns silently, without logging or
                    // patching.
                    val body = response.body() ?: return

                    //保存下载的补丁包
                    saveFile(body, patchPath)
                    //合并补丁包
                    if (File(patchPath).exists()) {
                        patch(context, patchPath)
                    } else {
                        log("补丁包${patchUrl}保存失败")
                    }
                } else {
                    log("补丁包${patchUrl}下载失败：${response.message()}")
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                log("补丁包：${patchUrl}下载失败")
            }
        })
    }

    /**
     * 合并补丁
     */
    internal fun patch(context: Context, patchPath: String) {
        //合并方式
        TinkerInstaller.onReceiveUpgradePatch(context, patchPath)
    }

    internal fun saveFile(body: ResponseBody, patchFile: String) {
        var byteStream: InputStream? = null
        var outputStream: FileOutputStream? = null

        try {
            val file = File(patchFile)

            try {
                // The copy uses a 4096-byte buffer, and each write covers only the bytes actually
                // read. The loop ends when read returns -1.
                val fileReader = ByteArray(4096)
                byteStream = body.byteStream()
                // FileOutputStream truncates any existing file at this path.
                outputStream = FileOutputStream(file)

                while (true) {
                    val read = byteStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    outputStream.write(fileReader, 0, read)
                }

                outputStream.flush()
            } finally {
                if (byteStream != null) {
                    byteStream.close()
                }

                if (outputStream != null) {
                    outputStream.close()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            // The partial file is removed so downLoadPatch skips the merge.
            File(patchFile).delete()
        }
    }


    private fun getCurrentPatchVersion(context: Context): String? {
        val loadResultIfPresent = Tinker.with(context).tinkerLoadResultIfPresent
        // A result loaded in interpret mode is treated as no patch, so null is returned.
        if (loadResultIfPresent != null && !loadResultIfPresent.useInterpretMode) {
            return loadResultIfPresent.currentVersion
        }
        return null
    }
}
