/*
 * Exports, downloads, caches and opens PDF files of exam papers and study materials under the
 * app's external cache directory. Papers are stored in /download/paper/<subject> under a name
 * built from the subject and the MD5 of their URL. Materials are stored in
 * /download/pdf/<xc|sl|ms|other> under their cleaned title. The open methods first look for a
 * cached file and download only when it is missing (for papers, rendering HTML through PdfCreator
 * when the URL is not a .pdf), then route to the preview screen. Download callbacks hold the
 * activity weakly and drop results once it is gone, destroyed or finishing.
 */
package com.soldedor.sac.down

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.print.PdfCreator
import android.text.TextUtils
import androidx.activity.ComponentActivity
import androidx.core.content.FileProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadGif
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.common.R
import com.soldedor.sac.common.databinding.DialogDownloadingBinding
import com.soldedor.sac.common.databinding.DialogExportSucBinding
import com.soldedor.sac.net.ApiService
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * A stateless singleton; each call builds its own dialog, DownloadManager and weak references, so
 * concurrent downloads share nothing but the cache folders.
 */
object DownloadUtils {

    /**
     * Returns the absolute paper folder for a subject, creating it if needed, or null when the
     * external cache dir is missing or the folder cannot be made; unlike getPdfDir the type is
     * used unmapped.
     */
    private fun Context.getPaperDir(type: String): String? {
        val externalCacheDir = externalCacheDir
        if (externalCacheDir == null || !externalCacheDir.exists()) return null
        val dir: String = getDirByType(type)
        val pathname = externalCacheDir.absolutePath + dir
        // The exists check must come first because mkdirs returns false for a folder that already
        // exists, which would wrongly yield null.
        if (!File(pathname).exists() && !File(pathname).mkdirs()) return null
        return pathname
    }

    /**
     * Same contract as getPaperDir, but the subject is first folded through getDirBySubject, so
     * unknown subjects share one folder.
     */
    private fun Context.getPdfDir(type: String): String? {
        val externalCacheDir = externalCacheDir
        if (externalCacheDir == null || !externalCacheDir.exists()) return null
        val dir: String = getDirBySubject(type)
        val pathname = externalCacheDir.absolutePath + dir
        if (!File(pathname).exists() && !File(pathname).mkdirs()) return null
        return pathname
    }

    private fun getDirByType(type: String): String = "/download/paper/${type}"

    /**
     * For example "sl" gives "/download/pdf/sl" and "abc" gives "/download/pdf/other"; the four
     * possible folders match getPdfSubjects, so getPdfFiles(context) can see every file stored
     * here.
     */
    private fun getDirBySubject(subject: String): String =
        "/download/pdf/${if (subject != "xc" && subject != "sl" && subject != "ms") "other" else subject}"

    /**
     * Asks the server to export a paper; the result is handled only in the empty callback, which
     * opens the export-complete dialog, while fail and exception show a toast and complete always
     * closes the progress dialog.
     */
    @JvmStatic
    fun exportPaper(activity: ComponentActivity, subject: String, id: Int) {
        val dialog = activity.createDownloadingDialog("正在为您导出试题")
        // The request block runs later inside the view model scope, so it reaches the activity and
        // dialog only through weak references and skips its work once they are collected.
        val activityRef: WeakReference<ComponentActivity> = WeakReference(activity)
        val dialogRef: WeakReference<BaseDialog> = WeakReference(dialog)
        val requestBlock: RequestListenerBuilder<Any>.() -> Unit = {
            before {
                dialogRef.get()?.show()
            }
            async {
                // Subject "sl" uses exportSLPaper; every other subject, including unknown ones,
                // uses exportChoicePaper.
                if (subject != "sl") ApiService.get().exportChoicePaper(id)
                else ApiService.get().exportSLPaper(id)
            }
            empty {
                val activity = activityRef.get() ?: return@empty
                BaseDialog.with(activity) {
                    window?.setBackgroundDrawable(background)
                    val binding = DialogExportSucBinding.inflate(layoutInflater)
                    setContentView(binding.root)
                    binding.checkBtn.background = ShapeUtils.createFillShape("#1F1F1F", 22)
                    // Closes the dialog and opens the /mine/download route with the subject and
                    // page 1.
                    binding.checkBtn.setOnClickListener2 {
                        dismiss()
                        ARouter.getInstance().build("/mine/download")
                            .withString("subject", subject)
                            .withInt("page", 1)
                            .navigation()
                    }
                    binding.cancelBtn.setOnClickListener2 { dismiss() }
                    show()
                }
            }
            fail { _, _ ->
                popToast("导出试题失败")
            }
            exception {
                popToast("导出试题失败")
            }
            complete {
                dialogRef.get()?.dismiss()
            }
        }
        // 监听请求状态，并在 viewModelScope 中执行请求
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<Any>()
        val listener = RequestListenerBuilder<Any>()
        // The block must be applied to the listener before observeState so the registered
        // callbacks exist when states arrive.
        listener.requestBlock()
        stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
        // The start state and the before callback, which shows the dialog, are fired by hand
        // before the request is launched.
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // Assigning the result to the live data lets the observer registered above dispatch it
            // to the empty, fail, exception and complete callbacks.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    /**
     * Opens a paper by URL: a null or empty URL only shows a toast, a cached file is previewed at
     * once, and otherwise it is downloaded or rendered and then previewed.
     */
    fun openPaper(activity: ComponentActivity, subject: String, id: Int, title: String, url: String?, onSuccess: ((subject: String, id: Int) -> Unit)?) {
        if (url.isNullOrEmpty()) {
            popToast("试卷不存在")
            return
        }
        val paperFile: File? = getPaperFile(activity, subject, url)
        // getPaperFile returns null when the cache folder is unavailable; that null target is then
        // passed on to the download or render step.
        if (paperFile != null && paperFile.exists()) {
            previewPdf(title, paperFile.absolutePath)
        } else {
            if (url.lowercase().endsWith(".pdf")) downloadPaper(activity, subject, id, title, url, onSuccess)
            else downLoadHtml(activity, subject, id, title, url, onSuccess)
        }
    }

    /**
     * Shows the dialog right away and, on success, runs the callback before previewing; once the
     * activity is gone, destroyed or finishing, both outcomes return without further action.
     */
    private fun downloadPaper(activity: ComponentActivity, subject: String, id: Int, title: String, url: String, downSucCallback: ((subject: String, id: Int) -> Unit)?) {
        val paperFile: File? = getPaperFile(activity, subject, url)
        val dialog = activity.createDownloadingDialog("试题下载中")
        dialog.show()
        val downloadManager = DownloadManager()
        val activityRef = WeakReference(activity)
        downloadManager.download(url, paperFile, object : DownloadManager.DownloadCallback {
            override fun onSuccess(file: File?) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                dialog.dismiss()
                downSucCallback?.invoke(subject, id)
                // Previews the file reported by DownloadManager, passing an empty path when it is
                // null.
                previewPdf(title, file?.absolutePath ?: "")
            }

            override fun onFailure(e: Exception?) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                dialog.dismiss()
                popToast("试题下载失败")
            }

            override fun onProgress(progress: Long, total: Long) {}
        })
    }

    /**
     * Renders the page at the URL into the paper file; the dialog is shown only when PdfCreator
     * reports the start.
     */
    private fun downLoadHtml(activity: ComponentActivity, subject: String, id: Int, title: String, url: String, downSucCallback: ((subject: String, id: Int) -> Unit)?) {
        val paperFile: File? = getPaperFile(activity, subject, url)
        val dialog = activity.createDownloadingDialog("试题下载中")
        val activityRef = WeakReference(activity)
        PdfCreator.create(activity, url, paperFile, object : PdfCreator.PdfCallback {
            override fun onPdfCreateStart() {
                dialog.show()
            }

            override fun onPdfCreateSuc() {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                dialog.dismiss()
                downSucCallback?.invoke(subject, id)
                // The success callback carries no file, so the preview uses the precomputed
                // paperFile path.
                previewPdf(title, paperFile?.absolutePath ?: "")
            }

            override fun onPdfCreateFail(error: String?) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                dialog.dismiss()
                popToast("试题下载失败")
            }
        })
    }

    @JvmStatic
    fun openPdf(activity: ComponentActivity, url: String, title: String, subject: String, shouldPreview: Boolean = true, onSuccess: (() -> Unit)?) {
        val pdfFile: File? = getPdfFile(activity, subject, title)
        if (pdfFile != null && pdfFile.exists()) {
            onSuccess?.invoke()
            if (shouldPreview) previewPdf(title, pdfFile.absolutePath)
        } else {
            val dialog = activity.createDownloadingDialog("资料下载中")
            dialog.show()
            val dialogRef = WeakReference(dialog)
            val downloadManager = DownloadManager()
            val activityRef = WeakReference(activity)
            downloadManager.download(url, pdfFile, object : DownloadManager.DownloadCallback {
                override fun onSuccess(file: File?) {
                    val activity = activityRef.get()
                    if (activity == null || activity.isDestroyed || activity.isFinishing) return
                    dialogRef.get()?.dismiss()
                    onSuccess?.invoke()
                    if (shouldPreview) previewPdf(title, file?.absolutePath ?: "")
                }

                override fun onFailure(e: Exception?) {
                    val activity = activityRef.get()
                    if (activity == null || activity.isDestroyed || activity.isFinishing) return
                    dialogRef.get()?.dismiss()
                    popToast("资料下载失败")
                }

                override fun onProgress(progress: Long, total: Long) {}
            })
        }
    }

    @JvmStatic
    fun downloadPdf(activity: ComponentActivity, subject: String, title: String, url: String, onStart: (() -> Unit)?, onSuccess: ((file: File?) -> Unit)?, onFail: (() -> Unit)?, onProgress: ((progress: Long, total: Long) -> Unit)? = null) {
        onStart?.invoke()
        val pdfFile: File? = getPdfFile(activity, subject, title)
        val downloadManager = DownloadManager()
        val activityRef = WeakReference(activity)
        downloadManager.download(url, pdfFile, object : DownloadManager.DownloadCallback {
            override fun onSuccess(file: File?) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                onSuccess?.invoke(file)
            }

            override fun onFailure(e: Exception?) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                onFail?.invoke()
            }

            // Progress is forwarded only while the activity is still alive, the same guard the
            // other callbacks use.
            override fun onProgress(progress: Long, total: Long) {
                val activity = activityRef.get()
                if (activity == null || activity.isDestroyed || activity.isFinishing) return
                onProgress?.invoke(progress, total)
            }
        })
    }

    /**
     * Shares an existing PDF through a content URI from the "<package>.fileprovider" authority;
     * the read-permission flag lets the chosen app open it, and a device without any app that can
     * take it gets a toast.
     */
    fun sharePdfToOtherApp(context: Context, fileToShare: File) {
        if (fileToShare.exists()) {
            val uri = FileProvider.getUriForFile(
                context,
                "${context.packageName}.fileprovider",
                fileToShare
            )
            val shareIntent = Intent(Intent.ACTION_SEND).apply {
                type = "application/pdf"
                putExtra(Intent.EXTRA_STREAM, uri)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            try {
                context.startActivity(Intent.createChooser(shareIntent, "分享 PDF 到"))
            } catch (e: ActivityNotFoundException) {
                Utils.toast("没有安装可以分享的应用")
            }
        } else {
            Utils.toast("文件不存在")
        }
    }

    /**
     * filePath pdf文件路径
     */
    @JvmStatic
    fun previewPdf(title: String, filePath: String) {
        // The receiving route reads the extras "pdfName" and "filePath".
        ARouter.getInstance()
            .build("/module/pdf/preview")
            .withString("pdfName", title)
            .withString("filePath", filePath)
            .navigation()
    }

    /**
     * Builds the progress dialog without showing it; callers decide when to show it.
     */
    private fun ComponentActivity.createDownloadingDialog(desc: String): BaseDialog = BaseDialog.with(this) {
        window?.setBackgroundDrawable(background)
        val binding = DialogDownloadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // This second background call replaces the first with a white shape of radius 15.
        window?.setBackgroundDrawable(ShapeUtils.createFillShape("#FFFFFF", 15))
        binding.loadingImage.loadGif(R.drawable.gif_loading_box)
        binding.textView.text = desc
    }

    /**
     * The order is fixed; getPdfSubjectsName maps these codes to display names in the same
     * positions.
     */
    fun getPdfSubjects(): List<String> = listOf("xc", "sl", "ms", "other")

    /**
     * Unknown codes map to the "other" name, so ["sl", "zz"] gives the sl name followed by the
     * other name.
     */
    fun getPdfSubjectsName(subjects: List<String>): List<String> = subjects.map {
        when (it) {
            "xc" -> "行测"
            "sl" -> "申论"
            "ms" -> "面试"
            else -> "其他"
        }
    }

    /**
     * Also returns false when the folder cannot be resolved.
     */
    fun isPdfFileExists(context: Context, subject: String, title: String): Boolean {
        val file = getPdfFile(context, subject, title)
        return file != null && file.exists()
    }

    fun getPaperFile(context: Context, subject: String, url: String): File? {
        // For subject "xc" the name is "xc_" plus 32 hex characters plus ".pdf", so the same URL
        // always maps to the same cache file.
        val name = "${subject}_${urlToMD5(url)}.pdf"
        val dir = context.getPaperDir(subject)
        return if (!TextUtils.isEmpty(dir)) File("$dir/$name") else null
    }

    /**
     * Lists the .pdf files directly in the subject's folder, not recursively; it returns an empty
     * list when the folder is unavailable or listFiles yields null.
     */
    fun getPdfFiles(context: Context, subject: String): List<File> {
        context.getPdfDir(subject)?.takeIf { it.isNotEmpty() }?.run {
            File(this).listFiles { file ->
                file.name.endsWith(".pdf")
            }?.run {
                // run is inline, so this return leaves getPdfFiles itself with the list.
                return toList()
            }
        }
        return emptyList()
    }

    /**
     * A downloaded pdf: its subject folder (type), the file and its title (desc, the name without
     * ".pdf").
     */
    data class PdfFile(val type: String, val file: File, val desc: String)

    /**
     * Every downloaded pdf of every subject folder.
     */
    fun getPdfFiles(context: Context): List<PdfFile> = getPdfSubjects().flatMap { subject ->
        getPdfFiles(context, subject).map { PdfFile(subject, it, it.nameWithoutExtension) }
    }

    fun getPdfFile(context: Context, subject: String, title: String): File? {
        // Slashes become underscores so a title cannot create subfolders: "A/B" becomes "A_B.pdf",
        // while "x.pdf" keeps its name unchanged.
        val t = if (title.contains("/")) title.replace("/", "_") else title
        val name = if (t.endsWith(".pdf")) t else t + ".pdf"
        val dir = context.getPdfDir(subject)
        return if (!TextUtils.isEmpty(dir)) File("$dir/$name") else null
    }

    /**
     * Hashes the URL's bytes with MD5 into 32 lowercase hex characters, or returns null when MD5
     * is unavailable.
     */
    private fun urlToMD5(url: String): String? {
        return try {
            // 创建MessageDigest实例
            val md = MessageDigest.getInstance("MD5")

            // 将输入字符串转换为字节，并计算哈希
            val bytes = md.digest(url.toByteArray())

            // 将字节转换为十六进制形式
            val sb = StringBuilder()
            for (b in bytes) {
                // The mask turns a negative byte into its unsigned value, so byte -1 becomes 255
                // and prints "ff", not "ffffffff".
                val hex = String.format("%02x", b.toInt() and 0xff)
                sb.append(hex)
            }
            sb.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
    }
}
