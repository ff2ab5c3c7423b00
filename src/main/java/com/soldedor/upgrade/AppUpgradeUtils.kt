/*
 * Checks the server for a newer app version and prompts the user in a dialog, at most once per day
 * per version unless the update is forced. It then downloads the APK, checks its MD5 and hands it
 * to the system installer. Control runs from checkUpgrade through handleUpgradeInfo and
 * showUpgradeDialog to upgradeApp, downloadFile and installApk. A date stored in MMKV under a
 * per-version key gates the prompt. The dialog keeps the download Call so that dismissing it
 * cancels the transfer.
 */
package com.soldedor.upgrade

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.entry.UpgradeInfo
import com.soldedor.sac.net.ProgressResponseBody
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.upgrade_app.databinding.DialogAppUpgradeBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

object AppUpgradeUtils {

    /**
     * Drives the confirm button's states. The dialog calls onLatestVersion once when built, then
     * onStartDownload, then onDownloading repeatedly, then either onInstall or onDownloadFail.
     */
    interface UpgradeCallback {
        fun onLatestVersion()
        fun onStartDownload()
        fun onDownloading(progress: Int)
        fun onDownloadFail()
        fun onInstall()
    }

    /**
     * Prefix for a per-version MMKV key whose value is the "yyyy-MM-dd" date the prompt was last
     * shown.
     */
    private const val CHECK_UPGRADE_DATE = "CHECK_UPGRADE_DATE"

    /**
     * Only a success handler is registered, so a failed request produces no dialog and no message
     * here.
     */
    fun checkUpgrade(activity: Activity) {
        activity.launchRequest<UpgradeInfo>({
            async {
                ApiService.get().getUpgradeInfo()
            }
            success {
                handleUpgradeInfo(activity, it)
            }
        })
    }

    /**
     * Makes the same request but passes the raw result to the caller, with no date gating and no
     * dialog.
     */
    fun getUpgradeInfo(activity: Activity, callback: (UpgradeInfo) -> Unit) {
        activity.launchRequest<UpgradeInfo>({
            async {
                ApiService.get().getUpgradeInfo()
            }
            success {
                callback.invoke(it)
            }
        })
    }

    // Runs the request on this context, then once more on its base context if that is a ComponentActivity
    private fun <T> Context.launchRequest(block: RequestListenerBuilder<T>.() -> Unit) {
        var context: Context = this
        if (context is ComponentActivity) {
            startRequest(context, block)
        }
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            startRequest(context, block)
        }
    }

    /**
     * The listener is filled in and observed before the start action runs and before any value is
     * set, so the observer receives the result produced by mAsync inside executeHttp.
     */
    private fun <T> startRequest(activity: ComponentActivity, block: RequestListenerBuilder<T>.() -> Unit) {
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<T>()
        val listener = RequestListenerBuilder<T>()
        listener.block()
        stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                listener.mAsync.invoke(this@launch)
            }
        }
    }

    /**
     * Any missing version, URL or MD5 ends the check silently. A forced update skips the daily
     * gate and prompts on every check.
     */
    private fun handleUpgradeInfo(activity: Activity, upgradeInfo: UpgradeInfo) {
        if (upgradeInfo.latest_version.isNullOrEmpty()) return
        if (upgradeInfo.apk_url.isNullOrEmpty()) return
        if (upgradeInfo.apk_md5.isNullOrEmpty()) return
        val defaultMMKV = MMKV.defaultMMKV()
        val dateStr =
            defaultMMKV.getString("${CHECK_UPGRADE_DATE}_${upgradeInfo.latest_version}", null)
        if (!upgradeInfo.force && isToday(dateStr)) {
            return
        }
        val curVersion = upgradeInfo.cur_version
        val compareResult = Utils.compareVersion(curVersion, upgradeInfo.latest_version ?: "")
        // Only a negative compareVersion result shows the dialog; equal or newer versions do
        // nothing, and no date is saved for them.
        if (compareResult < 0) {
            // Remembers today's prompt for this version, so the next check today stays silent.
            defaultMMKV.putString(
                "${CHECK_UPGRADE_DATE}_${upgradeInfo.latest_version}",
                SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().time)
            )
            showUpgradeDialog(activity, upgradeInfo)
        }
    }

    /**
     * A forced update makes the dialog non-cancellable, and its cancel button does nothing.
     */
    private fun showUpgradeDialog(activity: Activity, upgradeInfo: UpgradeInfo) {

        BaseDialog.with(activity) {
            setCancelable(!upgradeInfo.force)
            window?.setBackgroundDrawable(background)
            val binding = DialogAppUpgradeBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as DialogAppUpgradeBinding
            setContentView(binding.root)
            var call: Call? = null
            val callback = object : UpgradeCallback {
                override fun onLatestVersion() {
                    binding.tvConfirm.background =
                        ShapeUtils.createFillShape("#FF3333", 30)
                    binding.tvConfirm.text = "立即更新"
                    binding.tvConfirm.setTextColor(Color.WHITE)
                }

                override fun onStartDownload() {
                    binding.tvConfirm.text = "0%"
                }

                override fun onDownloading(progress: Int) {
                    binding.tvConfirm.post {
                        binding.tvConfirm.text = "$progress%"
                        binding.tvConfirm.isEnabled = false
                    }
                }

                override fun onDownloadFail() {
                    binding.tvConfirm.text = "重新下载"
                    binding.tvConfirm.isEnabled = true
                }

                override fun onInstall() {
                    binding.tvConfirm.text = "安装中"
                    binding.tvConfirm.isEnabled = false
                }

            }
            // The fill set here is replaced below by the dark fill, so only the label and text
            // colour from this call stay visible.
            callback.onLatestVersion()

            window?.setBackgroundDrawable(null)
            binding.container.background =
                ShapeUtils.createFillShape(
                    "#FFFFFF",
                    floatArrayOf(0f, 0f, 10f, 10f)
                )
            binding.tvConfirm.background =
                ShapeUtils.createFillShape("#181818", 30)
            binding.tvContent.text = upgradeInfo.content

            // Each tap runs upgradeApp again and stores its Call. That Call is null when the
            // settings page was opened or a cached APK was installed.
            binding.tvConfirm.setOnClickListener2 {
                call = upgradeApp(activity, upgradeInfo, callback)

            }
            binding.tvCancel.setOnClickListener2 {
                if (!upgradeInfo.force) {
                    dismiss()
                }
            }
            // Dismissing stops an in-flight download; a null or already cancelled call is left
            // alone.
            setOnDismissListener {
                if (call?.isExecuted() == true && call?.isCanceled() == false) {
                    call?.cancel()
                }
            }
            show()
        }
    }


    /**
     * The user must grant install permission first. Until then, a tap only opens that settings
     * page and returns null, and the user has to tap again after granting it.
     */
    private fun upgradeApp(
        activity: Activity,
        upgradeInfo: UpgradeInfo,
        callback: UpgradeCallback
    ): Call? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!activity.packageManager.canRequestPackageInstalls()) {
                val startActivity = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${activity.packageName}")
                )
                activity.startActivity(startActivity)
                return null
            }
        }
        // handleUpgradeInfo returns before the dialog is shown when apk_url is null or empty,
        // which is what this assertion relies on.
        val apkUrl: String =
            upgradeInfo.apk_url!!
        // Named after the version, e.g. "2.1.0" gives "<external files dir>/sac_2.1.0.apk", so a
        // cached file is reused only for the same version.
        val apkPath = activity.getExternalFilesDir(null)?.path + "/sac_${
            upgradeInfo.latest_version
        }.apk"

        val apkFile = File(apkPath)
        // getFileMD5 yields lowercase hex, so a match needs apk_md5 in lowercase. An existing file
        // whose hash differs is downloaded again and overwritten.
        return if (apkFile.exists() && TextUtils.equals(
                upgradeInfo.apk_md5,
                getFileMD5(apkFile)
            )
        ) {
            callback.onInstall()
            installApk(activity, apkFile)
            null
        } else {
            callback.onStartDownload()
            downloadFile(apkUrl, apkPath, callback, onFail = {
                activity.runOnUiThread {
                    callback.onDownloadFail()
                    popToast("App下载失败")
                }
            }, onSuccess = {
                val md5Matched = TextUtils.equals(upgradeInfo.apk_md5, getFileMD5(apkFile))
                activity.runOnUiThread {
                    if (md5Matched) {
                        callback.onInstall()
                        installApk(activity, apkFile)
                    } else {
                        // Deleting the rejected file means the next tap starts a fresh download.
                        apkFile.delete()
                        callback.onDownloadFail()
                        popToast("App下载失败")
                    }
                }
            })
        }
    }

    /**
     * The request is enqueued, so both callbacks run on an OkHttp background thread, which is why
     * callers switch to the UI thread. The returned Call lets the dialog cancel the transfer.
     */
    private fun downloadFile(
        url: String,
        outputPath: String,
        callback: UpgradeCallback,
        onFail: () -> Unit,
        onSuccess: () -> Unit
    ): Call {
        val client = OkHttpClient()
        val request: Request = Request.Builder()
            .url(url)
            .build()
        val call = client.newCall(request)
        call.enqueue(object : Callback {
            @Throws(IOException::class)
            override fun onResponse(call: Call, response: Response) {
                val body = response.body
                // Any response with a body is written whatever its status, and the MD5 check in
                // onSuccess decides whether the file is accepted.
                if (body != null) {
                    val outFile = File(outputPath)
                    try {
                        FileOutputStream(outFile).use { fileOutputStream ->
                            val progressResponseBody =
                                ProgressResponseBody(body) { readBytes, totalByte, done ->
                                    // An unknown (-1) or zero length shows 0%, and the button is still locked.
                                    val progress = if (totalByte > 0) (readBytes * 100 / totalByte).toInt() else 0
                                    // Runs on the download thread; onDownloading posts its button
                                    // update to the view itself.
                                    callback.onDownloading(progress)
                                }
                            // bytes() reads the whole body into memory, and the file is then
                            // written in one call.
                            fileOutputStream.write(progressResponseBody.bytes())
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        onFail.invoke()
                        return
                    }
                    onSuccess.invoke()
                }
            }

            // OkHttp also reports a call cancelled by dismissing the dialog here, so the failure
            // path runs then too.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                onFail.invoke()
            }
        })
        return call
    }


    /**
     * Repeats the install-permission check because this method is public and may be called without
     * upgradeApp. NEW_TASK lets a non-activity context start the installer, and the read grant
     * lets it open the content URI.
     */
    fun installApk(context: Context, apkFile: File) {
        if (!apkFile.exists()) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!context.packageManager.canRequestPackageInstalls()) {
                val startActivity = Intent(
                    Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                    Uri.parse("package:${context.packageName}")
                )
                context.startActivity(startActivity)
                return
            }
        }
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val uri =
            FileProvider.getUriForFile(context, context.packageName + ".fileprovider", apkFile)
        intent.setDataAndType(
            uri,
            "application/vnd.android.package-archive"
        )
        context.startActivity(intent)
    }

    /**
     * Reads the file in 1024-byte chunks, so memory use stays flat for any APK size.
     */
    private fun getFileMD5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { fileInputStream ->
            val byteArray = ByteArray(1024)
            var bytesCount: Int
            while (fileInputStream.read(byteArray).also { bytesCount = it } != -1) {
                digest.update(byteArray, 0, bytesCount)
            }
        }
        val bytes = digest.digest()
        // Sixteen digest bytes give 32 lowercase hex characters. A Byte is formatted as unsigned,
        // so -1 becomes "ff".
        return bytes.joinToString("") { String.format("%02x", it) }

    }

    /**
     * A null or empty value counts as not today, so the first check for a version always passes
     * the gate.
     */
    private fun isToday(dateString: String?): Boolean {
        if (dateString.isNullOrEmpty()) {
            return false
        }
        val dateFormat = SimpleDateFormat("yyyy-MM-dd")
        val providedDate = dateFormat.parse(dateString)
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        // calendar.time returns a new Date, so today's midnight is kept while the same calendar is
        // reused for the stored date.
        val today = calendar.time
        calendar.time = providedDate
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val providedDateTruncated = calendar.time
        // Both dates are cut to local midnight, so a date saved earlier today compares equal and
        // one from yesterday does not.
        return today == providedDateTruncated
    }

}
