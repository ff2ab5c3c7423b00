/*
 * Loads the PDF resources of one module and shows them in a list where each row can be opened or
 * selected for download. On a successful request, a background thread marks each item as
 * downloaded if its file already exists, and then the list is bound on the UI thread. The screen
 * has two modes that are always switched together: bindToolbar changes the toolbar controls and
 * changePDFList sets the adapter's default flag. In the default mode, tapping a row opens it; in
 * selection mode, tapping toggles rows that are not yet downloaded, and the bottom button
 * downloads the selected ones. onResume rechecks the row opened last, because opening it may have
 * stored the file.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.ModulePdfResource
import com.soldedor.gzk.bean.ModulePdfResources
import com.soldedor.gzk.net.ApiService
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.R
import com.soldedor.sac.baseres.databinding.EmptyContentComViewBinding
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.module.databinding.ActivityModulePdfResourcesBinding
import com.soldedor.sac.module.databinding.ItemModulePdfResourceDefaultBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import kotlin.concurrent.thread
import kotlinx.coroutines.launch

class ModulePdfResourcesActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "id")
    var moduleId = 0

    private lateinit var binding: ActivityModulePdfResourcesBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModulePdfResourcesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        // The list and every click listener are bound only after this request succeeds, so before
        // that the buttons have no handlers.
        getPdfResources()
    }


    override fun onResume() {
        super.onResume()
        (binding.recyclerView.adapter as? PdfAdapter)?.let { adapter ->
            adapter.checkDownload()
            if (adapter.isAllDownloaded()) {
                bindToolbar(true)
            }
        }
    }


    private fun getPdfResources() {
        // The same loading popup is shown by the before action and dismissed on failure or after
        // the file checks on success.
        val pop = BasePop.with(this) {
            setBackgroundDrawable(
                ShapeUtils.createFillShape(
                    "#AF000000",
                    12
                )
            )
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
        }
        val listener: RequestListenerBuilder<ModulePdfResources>.() -> Unit = {
            before {
                pop.show()
            }
            async {
                ApiService.get().getModulePdfResources(moduleId)
            }
            success {
                // Checking file existence touches storage, so it runs off the main thread; the
                // popup stays up until runOnUiThread binds the list.
                thread {
                    it.list.forEach { module ->
                        module.isDownload =
                            DownloadUtils.isPdfFileExists(this@ModulePdfResourcesActivity, module.subject, module.title)
                    }
                    runOnUiThread {
                        bindView(it.list)
                        pop.dismiss()
                    }
                }
            }
            fail { error, code ->
                pop.dismiss()
            }
        }

        // Observe the request state, notify the start listener, then run the call on the view model scope
        val statusLayout: StatusPageLayout? = rootView
        val scope = getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<ModulePdfResources>()
        val builder = RequestListenerBuilder<ModulePdfResources>()
        // The builder must receive its actions before observeState registers it, or the observer
        // would have no success or fail handlers to call.
        builder.listener()
        stateLiveData.observeState(scope.getOwner(), builder, statusLayout)
        statusLayout?.setStatus(StatusPageLayout.Status.START)
        // The start action, which shows the popup, is invoked here by hand before the call is
        // launched.
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // Assigning the repository result to the LiveData is what hands it to the observer
            // registered with the builder above.
            stateLiveData.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }


    private fun bindView(pdfs: List<ModulePdfResource>) {
        // The adapter must exist before bindToolbar runs, because bindToolbar asks it whether
        // everything is downloaded.
        initPDFList(pdfs)
        bindToolbar(true)

        binding.topDownloadBtn.setOnClickListener2 { onClickToolbarDownload() }
        binding.selectAllBtn.setOnClickListener2 { onClickSelectAll() }
        binding.toolBar.setBackListener { onClickBack() }
        binding.downloadBtn.setOnClickListener2 { onClickBottomDownload() }
    }


    /**
     * True gives the browsing mode, with the back icon and the top download button; false gives
     * selection mode, with the close icon, select-all and the bottom download button.
     */
    private fun bindToolbar(isDefault: Boolean) {
        if (isDefault) {
            binding.toolBar.binding.btnBack.setImageDrawable(Utils.getDrawable(R.mipmap.ic_com_black_back))

            // When there is no adapter yet, this falls back to false, so the top download button
            // stays visible.
            val isHided = (binding.recyclerView.adapter as? PdfAdapter)?.isAllDownloaded() ?: false
            binding.topDownloadBtn.visibility = if (isHided) View.GONE else View.VISIBLE
            binding.selectAllBtn.visibility = View.GONE
            binding.downloadBtn.visibility = View.GONE

        } else {
            binding.toolBar.binding.btnBack.setImageDrawable(Utils.getDrawable(R.mipmap.ic_com_black_close))

            binding.topDownloadBtn.visibility = View.GONE
            binding.selectAllBtn.visibility = View.VISIBLE
            binding.downloadBtn.background = ShapeUtils.createFillShape("#202020", 24)
            binding.downloadBtn.visibility = View.VISIBLE
        }
    }


    private fun initPDFList(pdfs: List<ModulePdfResource>) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(0, Rect(0, 10, 0, 80)))
        // The callback receives the number of selected items that are not downloaded; a positive
        // count puts that number in the title, and zero restores the default title.
        val adapter = PdfAdapter(pdfs, ::onOpenPdf) { count ->
            binding.toolBar.binding.tvTitle.text = if (count > 0) {
                "已选择" + count + "个文件"
            } else {
                "讲义/配套资料"
            }
        }

        val emptyView = EmptyContentComViewBinding.inflate(layoutInflater, null, false)
        emptyView.descText.text = "讲义/资料暂未上传"
        // The adapter shows this view in place of rows when the list is empty.
        adapter.stateView = emptyView.root
        adapter.isStateViewEnable = true

        binding.recyclerView.adapter = adapter
    }


    private fun changePDFList(isDefault: Boolean) {
        (binding.recyclerView.adapter as? PdfAdapter)?.apply {
            // Selections are cleared before the flag changes, because the setter then rebinds
            // every row and leaves no stale checkmarks.
            if (isDefault) items.forEach { it.isSelected = false }
            this.default = isDefault
        }
    }


    private fun onClickBack() {
        // The visibility of the select-all button is what marks selection mode, so back first
        // leaves that mode before it closes the screen.
        if (binding.selectAllBtn.visibility == View.VISIBLE) {
            bindToolbar(true)
            changePDFList(true)
            binding.toolBar.binding.tvTitle.text = "讲义/配套资料"

        } else {
            finish()
        }
    }


    private fun onClickToolbarDownload() {
        binding.topDownloadBtn.visibility = View.GONE
        binding.selectAllBtn.visibility = View.VISIBLE
        binding.toolBar.binding.btnBack.setImageDrawable(Utils.getDrawable(R.mipmap.ic_com_black_close))

        // bindToolbar(false) sets the same views again and also styles and shows the bottom
        // download button.
        bindToolbar(false)
        changePDFList(false)
    }


    private fun onClickSelectAll() {
        (binding.recyclerView.adapter as? PdfAdapter)?.toggleSelectAll()
    }


    /**
     * Downloads every selected item in parallel and uses a single popup for the whole batch.
     */
    private fun onClickBottomDownload() {
        val adapter = binding.recyclerView.adapter as? PdfAdapter ?: return
        val list = adapter.getSelectPdfs()
        if (list.isEmpty()) {
            popToast("请选择要下载的文件")
            return
        }

        // Both success and failure increase count, so the popup closes once every download has
        // finished either way; for example, with 3 selected, 2 successes and 1 failure, the third
        // callback brings count to 3.
        var count = 0
        val size = list.size
        val pop = BasePop.with(this) {
            setBackgroundDrawable(
                ShapeUtils.createFillShape(
                    "#AF000000",
                    12
                )
            )
            val b = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(b.root)

            b.textView.visibility = View.VISIBLE
            b.textView.text = "正在下载..."
        }

        list.forEach {
            DownloadUtils.downloadPdf(
                this,
                it.subject,
                it.title,
                it.file_url,
                {
                    // Each download reports a start, and the check shows the popup only on the
                    // first one.
                    if (pop.isShowing.not()) {
                        pop.show()
                    }
                },
                { uri ->
                    adapter.updateDownloaded(it)
                    count++
                    if (count == size) {
                        if (pop.isShowing) pop.dismiss()

                        // The screen returns to browsing mode only when no undownloaded items are
                        // left; after a partial failure it stays in selection mode.
                        if (adapter.isAllDownloaded()) {
                            bindToolbar(true)
                            changePDFList(true)
                        }
                    }
                },
                {
                    count++
                    if (count == size) {
                        if (pop.isShowing) {
                            pop.dismiss()
                        }
                    }
                })
        }
    }


    private fun onOpenPdf(pdf: ModulePdfResource) {
        // The download state of the opened file is picked up later by checkDownload in onResume.
        DownloadUtils.openPdf(this, pdf.file_url, pdf.title, pdf.subject) {}
    }




    /**
     * Holds the resource list; the default flag decides whether a tap opens an item or toggles its
     * selection, and openPdfPosition remembers which row was opened so it can be rechecked.
     */
    private class PdfAdapter(
        pdfs: List<ModulePdfResource>,
        openPdfCallback: (ModulePdfResource) -> Unit,
        val selectPdfCallback: (Int) -> Unit
    ) :
        BaseQuickAdapter<ModulePdfResource, BaseViewHolder<ItemModulePdfResourceDefaultBinding>>(
            pdfs
        ) {

        /**
         * A value of -1 means no opened row is waiting to be rechecked.
         */
        var openPdfPosition = -1

        init {
            setOnItemClickListener { adapter, view, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                if (default) {
                    openPdfPosition = position
                    openPdfCallback.invoke(item)
                } else {
                    // Downloaded rows ignore taps in selection mode, so only undownloaded items
                    // can become selected.
                    if (item.isDownload) return@setOnItemClickListener
                    item.isSelected = item.isSelected.not()
                    notifyItemChanged(position)
                    // The reported count leaves out downloaded items, matching the count that
                    // updateDownloaded sends.
                    selectPdfCallback.invoke(getSelectPdfs().count { module -> module.isDownload.not() })
                }
            }
        }


        /**
         * Builds a new list on each call, in adapter order.
         */
        fun getSelectPdfs() = items.filter { it.isSelected }


        /**
         * An empty list also counts as all downloaded, which hides the top download button.
         */
        fun isAllDownloaded() = items.count { it.isDownload.not() } == 0


        fun checkDownload() {
            // The position is reset after each check, so a resume with no PDF opened skips the
            // file lookup.
            if (openPdfPosition == -1) return

            val pdf = getItem(openPdfPosition) ?: return
            val isDownload = DownloadUtils.isPdfFileExists(context, pdf.subject, pdf.title)
            if (pdf.isDownload != isDownload) {
                pdf.isDownload = isDownload
                notifyItemChanged(openPdfPosition)
            }

            openPdfPosition = -1
        }


        fun updateDownloaded(pdf: ModulePdfResource) {
            pdf.isDownload = true
            pdf.isSelected = false
            // The row to refresh is located by the item instance itself.
            val position = items.indexOfFirst { it === pdf }
            // If the item is no longer in the list, only the title count is updated.
            if (position != -1) {
                notifyItemChanged(position)
            }
            selectPdfCallback.invoke(getSelectPdfs().count { it.isDownload.not() })
        }


        /**
         * Marks every undownloaded item as selected and never clears a selection; for example,
         * with 5 items of which 2 are downloaded, it reports 3.
         */
        fun toggleSelectAll() {
            var count = 0
            items.forEach {
                if (it.isDownload) return@forEach
                it.isSelected = true
                count++
            }

            // Every row may have changed, so the whole range is rebound.
            notifyItemRangeChanged(0, itemCount)
            selectPdfCallback.invoke(count)
        }


        /**
         * Changing the mode rebinds all rows so that their right-side indicators switch between
         * the open arrow and the selection marks.
         */
        var default = true
            set(value) {
                field = value
                notifyItemRangeChanged(0, itemCount)
            }
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModulePdfResourceDefaultBinding>,
            position: Int,
            item: ModulePdfResource?
        ) {
            item ?: return
            val binding = holder.binding
            // An empty cover string uses the built-in PDF icon instead of loading an image.
            if (item.cover.isEmpty()) {
                binding.icon.setImageResource(R.mipmap.ic_module_live_pdf)
            } else {
                binding.icon.loadImage(item.cover)
            }
            binding.name.text = item.title
            // The subtitle joins the creation time and size as they arrive from the server,
            // without any formatting.
            binding.subTitle.text = item.create_time + "   " + item.size

            // All four indicators are hidden first because recycled holders keep their old
            // visibility; then exactly one is shown, and the downloaded label wins over either
            // mode.
            binding.rightDefault.visibility = View.GONE
            binding.rightUnSelect.visibility = View.GONE
            binding.rightSelected.visibility = View.GONE
            binding.downloadedText.visibility = View.GONE
            if (item.isDownload) {
                binding.downloadedText.visibility = View.VISIBLE
            } else {
                if (default) {
                    binding.rightDefault.visibility = View.VISIBLE
                } else {
                    if (item.isSelected) {
                        binding.rightSelected.visibility = View.VISIBLE
                    } else {
                        binding.rightUnSelect.visibility = View.VISIBLE
                    }
                }
            }

        }


        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemModulePdfResourceDefaultBinding> {
            return BaseViewHolder(
                ItemModulePdfResourceDefaultBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
    }
}
