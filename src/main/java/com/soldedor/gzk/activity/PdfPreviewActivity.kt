/*
 * Shows one PDF in a viewer, taking it from a module node, a remote URL fetched through
 * DownloadUtils, or a local filePath. bindView picks the source, and each source renders through
 * previewPdf before setting the title and share target. Only the node source reports the component
 * finished and enables the collect toggle, whose state lives in isCollect and flips after a
 * successful server call.
 */
package com.soldedor.gzk.activity

import android.os.Bundle
import android.view.View
import com.soldedor.gzk.bean.ModulePDFList
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.API
import com.soldedor.gzk.net.ApiService
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.baseres.R
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.log
import com.soldedor.sac.module.databinding.ActivityPdfPreviewBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import java.io.File

class PdfPreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityPdfPreviewBinding

    /**
     * 模块PDF列表数据
     */
    @JvmField
    var node: ModulePDFList.Node? = null

    @JvmField
    var fileURL: String? = null

    @JvmField
    var pdfName: String? = null

    /**
     * 非学习模块内的PDF文件，隐藏底部收藏栏
     */
    @JvmField
    var isHideBottomBar = false

    /**
     * 科目，默认xc
     */
    @JvmField
    var subject = "xc"

    /**
     * app内的PDF文件路径
     */
    @JvmField
    var filePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.btnBack.setOnClickListener2 {
            finish()
        }
        // Binds the share button to a null file first, so taps do nothing until a loaded source
        // calls setShare again with a real file.
        setShare(null)
        setStatusBarWithKeyboard(binding.toolBar)
        bindView()
    }

    private var isCollect: Boolean = false//是否收藏

    private fun bindView() {
        // The local copy allows a smart cast; a node wins and returns before fileURL or filePath
        // is looked at.
        val node = node
        if (node != null) {
            fromPDFModule()
            return
        }

        val fileURL = fileURL
        // There is no else here: when both fileURL and filePath are set, both sources run in turn.
        if (fileURL != null) {
            fromScheme()
        }

        val filePath = filePath
        if (filePath != null) {
            fromApp()
        }

    }

    /**
     * 预览PDF模块中已下载的文件
     */
    private fun fromPDFModule() {
        // The file is looked up by subject and title, falling back to xc and an empty title when
        // the node lacks them.
        val pdfFile = DownloadUtils.getPdfFile(
            this, node?.subject ?: "xc", node?.title ?: ""
        )
        if (pdfFile?.exists() == true) {
            previewPdf(pdfFile)
            node?.let { node ->
                binding.tvTitle.text = node.title
                isCollect = node.is_fav
                setCollect()
                setShare(pdfFile)
            }
        } else {
            popToast("${pdfFile?.name ?: node?.title} 文件不存在")
        }
    }

    /**
     * 外部scheme方式启动预览
     */
    private fun fromScheme() {
        DownloadUtils.openPdf(
            this,
            fileURL ?: "",
            pdfName ?: "",
            subject,
            false
        ) {
            // Runs when DownloadUtils invokes the callback, resolving the file by the same subject
            // and pdfName that were passed to openPdf.
            val pdfFile = DownloadUtils.getPdfFile(
                this, subject, pdfName ?: ""
            )
            if (pdfFile?.exists() == true) {
                previewPdf(pdfFile)
                // The PDF is shown either way; the title and share target are set only when
                // pdfName is present.
                pdfName?.let { name ->
                    binding.tvTitle.text = name
                    setShare(pdfFile)
                }
            } else {
                popToast("${pdfFile?.name ?: pdfName} 文件不存在")
            }
        }
    }

    /**
     * app内启动预览
     */
    private fun fromApp() {
        // An absent path becomes File(""), which fails the exists check and ends in the toast.
        val file = File(filePath ?: "")
        if (file.exists()) {
            previewPdf(file)
            pdfName?.let { name ->
                binding.tvTitle.text = name
                setShare(file)
            }
        } else {
            popToast("${file.name ?: pdfName} 文件不存在")
        }
    }

    private fun setCollect() {
        // When isHideBottomBar is true the button is neither made visible nor given a click
        // handler.
        if (isHideBottomBar) {
            return
        }
        binding.collectBtn.visibility = View.VISIBLE
        bindCollect()
        binding.collectBtn.setOnClickListener2 {
            requestCollect()
        }
    }

    private fun setShare(file: File?) {
        // Each call replaces the previous listener, so the last file passed is the one shared.
        binding.shareBtn.setOnClickListener2 {
            sharePDF(file)
        }
    }

    private fun sharePDF(file: File?) {
        if (file?.exists() == true) {
            DownloadUtils.sharePdfToOtherApp(this, file)
        }
    }

    /**
     * 渲染PDF
     **/
    private fun previewPdf(pdfFile: File) {
        // Load results are only logged, so a failed load shows nothing to the user.
        binding.pdfView.fromFile(pdfFile).onLoad { pageCount ->
            log("PDF加载完成：$pageCount")
        }.onError {
            log("PDF加载失败：$it")
        }.load()

        // Completion is reported right after load() is called, without waiting for onLoad.
        node?.let {
            requestComponentFinish(it.component_id)
        }
    }


    /**
     * 上报完成学习
     **/
    private fun requestComponentFinish(resourceId: Int) {
        // The id is sent to analytics as a string tagged course_ware, then to the server through
        // API.componentFinish with an empty callback.
        MobEvent.get(GzkEvents::class.java).onBulkComponentFinish(
            "" + resourceId, "course_ware"
        )
        // 更新服务器状态
        API.componentFinish(this, resourceId, "") {}
    }

    private fun bindCollect() {
        binding.collectBtn.setImageResource(
            if (isCollect) {
                R.mipmap.ic_com_red_collect
            } else {
                R.mipmap.ic_com_black_collect
            }
        )
    }

    private fun requestCollect() {
        request<Boolean> {
            async {
                // 空的detail按0处理
                val detail = if (node?.detail.isNullOrEmpty()) 0 else node?.detail?.toInt() ?: 0
                // For example a detail of "12" is sent as 12; a missing module or component id is
                // sent as 0.
                ApiService.get().collectPDF(
                    detail, node?.module_id ?: 0, node?.component_id ?: 0
                )
            }
            success {
                //切换值
                isCollect = !isCollect
                bindCollect()
            }
            fail { code, msg ->
                //保持原值
                popToast("$msg")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.pdfView.recycle()
    }
}
