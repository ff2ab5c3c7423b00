/*
 * Shows one tab of downloaded items as a grouped list, where each group header is followed by its
 * logs, and supports multi-select deletion. For type "paper" the list comes from the server, and
 * each log is checked against its local file to get a status and size; for type "pdf" it is built
 * from local PDFs. In both cases, groups with no logs are dropped before the list reaches the
 * nested adapter. The activity-scoped view model's delete flag switches selection mode on and off.
 * Selection lives on each ExportLog's isSelected, and the fragment keeps its select-all icon and
 * count label in step with the adapter's counts after every click.
 */
package com.soldedor.mine.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedLinearItemDecoration
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.soldedor.mine.activity.MyDownloadActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.baseres.R
import com.soldedor.sac.dp
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.entry.ExportLog
import com.soldedor.sac.entry.ExportRecord
import com.soldedor.sac.entry.ExportRecords
import com.soldedor.sac.mine.databinding.DialogDeleteDownloadBinding
import com.soldedor.sac.mine.databinding.FragmentMyDownloadSubBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColor
import com.soldedor.sac.utils.ShapeUtils
import java.io.File
import java.text.DecimalFormat
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch

/**
 * Needs both "type" and "subject" arguments, so create it through newInstance; onViewCreated
 * returns before building the list if either is missing.
 */
class MyDownloadSubFragment : BaseFragment() {
    private lateinit var type: String
    internal lateinit var subject: String
    private lateinit var binding: FragmentMyDownloadSubBinding

    private lateinit var downloadAdapter: DownloadAdapter

    /**
     * Scoped to the activity, so every sub-fragment of the same activity observes the same delete
     * flag.
     */
    private val viewModel by activityViewModels<MyDownloadActivity.MyDownloadViewModel>()

    companion object {
        fun newInstance(type: String, subject: String): MyDownloadSubFragment {
            return MyDownloadSubFragment().apply {
                arguments = Bundle().apply {
                    putString("type", type)
                    putString("subject", subject)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMyDownloadSubBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // From here on, the arguments decide the data source (type) and the subject used for
        // server calls, file paths and PDF filtering.
        type = arguments?.getString("type") ?: return
        subject = arguments?.getString("subject") ?: return

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        downloadAdapter = DownloadAdapter(requireActivity(), binding.recyclerView, ::onClickItem)
        binding.recyclerView.addItemDecoration(DownloadDecoration(downloadAdapter))
        binding.recyclerView.adapter = downloadAdapter

        initBottom()

        getLogs()

        // Entering delete mode shows the bottom bar and the row check boxes together; leaving it
        // hides both.
        viewModel.delete.observe(viewLifecycleOwner) {
            binding.bottomLayout.visibility = if (it) View.VISIBLE else View.GONE
            downloadAdapter.setSelectable(it)
        }
    }

    private fun getLogs() {
        // Both loaders call this action, so empty groups are pruned in place here before the
        // adapter gets the list; any type other than "paper" or "pdf" loads nothing.
        val action: (ExportRecords) -> Unit = { obj ->
            //移除其中log为空的
            val iterator = obj.groups.iterator()
            while (iterator.hasNext()) {
                if (iterator.next().logs.isEmpty()) {
                    iterator.remove()
                }
            }

            downloadAdapter.setDatas(obj.groups)
        }
        if (type == "paper") {
            getLogsFromServer(action)
        } else if (type == "pdf") {
            getLogsFromLocal(action)
        }
    }

    private fun getLogsFromServer(onSuccess: (ExportRecords) -> Unit) {
        viewModelScope.request<ExportRecords> {
            async { DownloadHttpProxy.getHttpProxy(subject).getPaperLogs() }
            // Each log's status, size and file are set in place on the received objects, so the
            // adapter sees them through datas.
            success { datas ->
                lifecycleScope.launch {
                    val groups = datas.groups.asFlow().map { group ->
                        group.logs.asFlow().map { log ->
                            //根据log生成文件和状态
                            setFileStatusAndSize(log)
                            log
                        }.toList()
                        group
                    }.filter {
                        //移除其中log为空的
                        it.logs.isNotEmpty()
                    }.toList()

                    onSuccess(datas)

                }
            }
        }
    }

    /**
     * Prefers pdf_h5 over pdf to find the local paper file; a null file or a missing file gives
     * status 2 and "0MB", while an existing file gives status 0 and its formatted size.
     */
    internal fun setFileStatusAndSize(log: ExportLog) {
        val pdfUrl = log.pdf_h5 ?: log.pdf ?: ""
        val paperFile = DownloadUtils.getPaperFile(requireContext(), subject, pdfUrl)

        log.status = when (paperFile?.exists()) {
            true -> 0
            else -> 2
        }
        log.size = when (paperFile?.exists()) {
            true -> getFileSize(paperFile)
            else -> "0MB"
        }
        log.file = paperFile

    }

    /**
     * All PDFs whose type equals subject go into a single group with an empty group name, marked
     * isLocal; if none match, that group is empty and gets pruned, so the empty view shows.
     */
    private fun getLogsFromLocal(onSuccess: (ExportRecords) -> Unit) {
        lifecycleScope.launch {
            val pdfs = DownloadUtils.getPdfFiles(requireContext())
            val filterPdfs = pdfs.filter { it.type == subject }
            val logs = filterPdfs.map { ExportLog(file = it.file, title = it.desc, isLocal = true, subject = subject) }
                .toMutableList()
            val log = ExportRecords(groups = mutableListOf(ExportRecord(group = "", logs = logs)))
            onSuccess(log)
        }

    }

    /**
     * Sizes below 1024 KB are shown in KB, others in MB, for example 512000 bytes gives 500 KB,
     * shown as "500KB", and 1572864 bytes gives 1536 KB, so 1.5 MB, shown as "1.5MB". A null,
     * missing or non-regular file gives "0MB".
     */
    internal fun getFileSize(file: File?): String {
        if (file != null && file.exists() && file.isFile) {
            val lenKb = file.length() / 1024f
            val lenMB = lenKb / 1024f
            return when {
                lenKb < 1024f -> "${formatNumber(lenKb)}KB"
                else -> "${formatNumber(lenMB)}MB"
            }
        }
        return "0MB"
    }

    private fun formatNumber(number: Float): String {
        // The "#.##" pattern keeps at most two decimals and drops trailing zeros, so 1.50 is shown
        // as "1.5" and 2.0 as "2".
        val df = DecimalFormat("#.##")
        return df.format(number)
    }

    /**
     * Mirrors whether every log is selected; it drives the select-all icon and the count that
     * onClickSelectAll writes.
     */
    private var isSelectAll = false

    private fun initBottom() {
        binding.deleteBtn.background = ShapeUtils.createFillShape("#FF3333", 22)

        binding.selectAll.setOnClickListener2 {
            onClickSelectAll()
        }
        binding.deleteBtn.setOnClickListener2 {
            showDeleteDialog()
        }

    }

    /**
     * With nothing selected it only shows a toast; otherwise a confirm dialog shows the selected
     * count, and only its delete button runs onClickDelete, after closing the dialog.
     */
    private fun showDeleteDialog() {
        val count = downloadAdapter.getSelectCount()
        if (count == 0) {
            popToast("请选择要删除的文件")
        } else {
            BaseDialog.with(requireContext()) {
                window?.setBackgroundDrawable(background)
                val deleteBinding = DialogDeleteDownloadBinding.inflate(layoutInflater)
                this.setContentView(deleteBinding.root)

                deleteBinding.cancelBtn.background = ShapeUtils.createFillShape("#F5F5F5", 22)
                deleteBinding.deleteBtn.background = ShapeUtils.createFillShape("#FF3333", 22)

                val hightStr = "${count}个文件"
                val text = "删除文件后不可恢复\n是否确认删除" + hightStr
                deleteBinding.desc.text = text

                deleteBinding.cancelBtn.setOnClickListener2 {
                    this.dismiss()
                }
                deleteBinding.deleteBtn.setOnClickListener2 {
                    dismiss()
                    onClickDelete()
                }

                this.show()
            }
        }
    }

    /**
     * getDatas returns the adapter's own list, so selected logs are removed from what the adapter
     * shows, and their ids and files are collected on the way. After the UI is updated and delete
     * mode is left, paper ids go to the server and the collected files are deleted from disk; null
     * files are skipped.
     */
    private fun onClickDelete() {
        val datas = downloadAdapter.getDatas() ?: return

        val idSpannable = SpannableStringBuilder()
        val files = mutableListOf<File?>()
        datas.forEach {
            val iterator = it.logs.iterator()
            while (iterator.hasNext()) {
                val log = iterator.next()
                if (log.isSelected) {
                    // Ids are joined with a trailing comma, for example ids 5 and 9 give "5,9,",
                    // and the last comma is cut below to give "5,9".
                    idSpannable.append(log.id.toString()).append(",")
                    files.add(log.file)
                    iterator.remove()
                }
            }
        }

        //移除其中log为空的
        val iterator = datas.iterator()
        // Dropping a group's last log leaves its header behind, so empty groups are removed before
        // refreshing.
        while (iterator.hasNext()) {
            if (iterator.next().logs.isEmpty()) {
                iterator.remove()
            }
        }
        if (datas.isEmpty()) {
            downloadAdapter.showEmptyView(true)
        } else {
            downloadAdapter.notifyDataChanged()
        }

        // Clearing the flag sends the observer through setSelectable(false), which hides the check
        // boxes; the remaining logs are all unselected, since only selected ones were removed.
        setSelectAll(false)
        setSelectNum(0)
        viewModel.setDelete(false)

        if (type == "paper") {
            // The server call runs only if at least one id was appended; its result is not
            // handled.
            if (idSpannable.endsWith(",")) {
                idSpannable.delete(idSpannable.length - 1, idSpannable.length)

                val id = idSpannable.toString()
                viewModelScope.request<Any> {
                    async { DownloadHttpProxy.getHttpProxy(subject).delPrintLog(id) }
                }
            }
        }

        //删除本地保存的
        files.forEach { it?.delete() }
    }

    /**
     * Select-all flips the flag first, so the count and the per-row toggle below use the new
     * value, for example 7 logs and turning it on shows 7.
     */
    private fun onClickSelectAll() {
        setSelectAll(!isSelectAll)
        setSelectNum(if (isSelectAll) downloadAdapter.getLogCount() else 0)
        downloadAdapter.toggleSelect(isSelectAll)
    }

    private fun setSelectAll(selectAll: Boolean) {
        isSelectAll = selectAll
        binding.selectAllIcon.setImageResource(if (isSelectAll) R.mipmap.ic_green_checked else R.mipmap.ic_gray_cb)
    }

    /**
     * A count of zero hides the label instead of showing "0".
     */
    private fun setSelectNum(count: Int) {
        binding.selectNum.text = SpannableStringBuilder()
            .append("已选")
            .textColor("（$count）", "#FF3333")
        binding.selectNum.visibility = if (count == 0) View.GONE else View.VISIBLE
    }

    /**
     * In selection mode a tap toggles that log; otherwise it opens the item.
     */
    private fun onClickItem(groupPosition: Int, childPosition: Int, log: ExportLog) {
        if (downloadAdapter.isSelectable()) {
            log.isSelected = !log.isSelected
            downloadAdapter.notifyChildChanged(groupPosition, childPosition)
            setSelectNum(downloadAdapter.getSelectCount())

            // Keeps the select-all icon in step with the counts: with 3 logs, selecting the third
            // gives 3 == 3, so the icon turns on, and deselecting any log when all were selected
            // turns it off.
            if (downloadAdapter.getSelectCount() == downloadAdapter.getLogCount() && !isSelectAll) {
                setSelectAll(true)
            } else if (downloadAdapter.getSelectCount() != downloadAdapter.getLogCount() && isSelectAll) {
                setSelectAll(false)
            }
        } else {
            if (type == "paper") {//打开
                DownloadUtils.openPaper(
                    requireActivity(), log.subject, log.id, log.title, log.pdf ?: log.pdf_h5
                        ?: ""
                ) { subject, id ->
                    if (log.status != 0) {
                        // When the open callback runs for a log not at status 0, the file is
                        // checked again on disk and the row is rebound, so a newly present file
                        // shows its size and arrow icon.
                        setFileStatusAndSize(log)
                        downloadAdapter.notifyChildChanged(groupPosition, childPosition)
                    }
                }
            } else {
                // Local PDFs are opened by title and subject with an empty URL, and the callback
                // does nothing.
                DownloadUtils.openPdf(requireActivity(), "", log.title, log.subject) {

                }
            }

        }
    }

    /**
     * All dividers are transparent, so they act only as spacing: dp(6) above headers and dp(10)
     * below footers.
     */
    private class DownloadDecoration(adapter: DownloadAdapter) :
        AbsGroupedLinearItemDecoration(adapter) {
        override fun getHeaderDividerSize(groupPosition: Int): Int = dp(6)

        override fun getHeaderDivider(groupPosition: Int): Drawable =
            ColorDrawable(Color.TRANSPARENT)

        override fun getFooterDividerSize(groupPosition: Int): Int = dp(10)

        override fun getFooterDivider(groupPosition: Int): Drawable =
            ColorDrawable(Color.TRANSPARENT)

        override fun getChildDividerSize(groupPosition: Int, childPosition: Int): Int {
            // The last child of a group gets dp(24) below it and other children get dp(12), which
            // separates groups more than rows.
            return dp(if (childPosition == mAdapter.getChildrenCount(groupPosition) - 1) 24 else 12)
        }

        override fun getChildDivider(groupPosition: Int, childPosition: Int): Drawable =
            ColorDrawable(Color.TRANSPARENT)

    }

    /**
     * Adapter for groups of ExportRecord, each with a header row and one row per log and no footer
     * rows; it holds the list that the fragment later changes in place.
     */
    private class DownloadAdapter(
        context: Context,
        private val recyclerView: RecyclerView,
        private val onClickItem: (Int, Int, ExportLog) -> Unit
    ) :
        GroupedRecyclerViewAdapter(context) {

        private var datas: MutableList<ExportRecord>? = null

        private var selectable = false

        init {
            // Looks up the log by group and child position in the current list and forwards it
            // only if both positions resolve.
            setOnChildClickListener { _, _, groupPosition, childPosition ->
                val log = datas?.get(groupPosition)?.logs?.get(childPosition)
                if (log != null) {
                    onClickItem(groupPosition, childPosition, log)
                }
            }
        }

        fun setDatas(datas: MutableList<ExportRecord>?) {
            this.datas = datas
            // A null or empty list shows the empty_my_download view instead of rows.
            if (this.datas?.size ?: 0 == 0) {
                showEmptyView(true)
            } else {
                notifyDataChanged()
            }
        }

        fun getDatas(): MutableList<ExportRecord>? {
            return datas
        }

        override fun getEmptyView(parent: ViewGroup?): View {
            return LayoutInflater.from(mContext)
                .inflate(com.soldedor.sac.mine.R.layout.empty_my_download, parent, false)
        }

        override fun hasFooter(groupPosition: Int): Boolean = false

        override fun getFooterLayout(viewType: Int): Int = 0

        override fun hasHeader(groupPosition: Int): Boolean = true

        override fun getHeaderLayout(viewType: Int): Int = com.soldedor.sac.mine.R.layout.item_my_download_header

        override fun getGroupCount(): Int = datas?.size ?: 0

        override fun getChildrenCount(groupPosition: Int): Int {
            return datas?.get(groupPosition)?.logs?.size ?: 0
        }

        override fun getChildLayout(viewType: Int): Int = com.soldedor.sac.mine.R.layout.item_my_download_child

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            holder?.setText(
                com.soldedor.sac.mine.R.id.title,
                datas?.get(groupPosition)?.group ?: ""
            )
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val holder = super.onCreateViewHolder(parent, viewType)
            if (viewType == TYPE_CHILD) {
                holder.itemView.findViewById<RelativeLayout>(com.soldedor.sac.mine.R.id.container)
                    ?.apply {
                        layoutParams.apply {
                            // Child rows are sized from the RecyclerView width minus dp(32), read
                            // when each holder is created.
                            width = recyclerView.width - dp(32)
                            layoutParams = this
                        }
                    }
            }

            return holder
        }

        override fun onBindChildViewHolder(
            holder: BaseViewHolder?,
            groupPosition: Int,
            childPosition: Int
        ) {
            holder ?: return
            val log = datas?.get(groupPosition)?.logs?.get(childPosition) ?: return

            holder.setVisible(com.soldedor.sac.mine.R.id.selectBtn, if (selectable) View.VISIBLE else View.GONE)
            holder.setImageResource(
                com.soldedor.sac.mine.R.id.selectBtn,
                if (log.isSelected) R.mipmap.ic_green_checked else R.mipmap.ic_gray_cb
            )

            // Status 0 shows an arrow, 1 a pause icon and any other value a start icon; the size
            // text below is shown only for status 0, otherwise the ti_num count.
            holder.setImageResource(
                com.soldedor.sac.mine.R.id.rightIcon,
                if (log.status == 0) R.mipmap.ic_right_arrow
                else if (log.status == 1) com.soldedor.sac.mine.R.mipmap.ic_mine_pdf_pause
                else com.soldedor.sac.mine.R.mipmap.ic_mine_pdf_start
            )

            holder.setText(com.soldedor.sac.mine.R.id.title, log.title)
            holder.setText(com.soldedor.sac.mine.R.id.pdfSize, if (log.status == 0) log.size else ("${log.ti_num}题"))
            holder.setText(com.soldedor.sac.mine.R.id.createTime, log.create_at)

        }

        /**
         * Rebinds every row so the check boxes appear or disappear at once.
         */
        fun setSelectable(selectable: Boolean) {
            this.selectable = selectable
            notifyDataChanged()
        }

        fun isSelectable() = selectable

        /**
         * Counts logs across all groups, and a null list gives 0; getSelectCount counts only the
         * selected ones.
         */
        fun getLogCount(): Int {
            return datas?.sumOf { it.logs.size } ?: 0
        }

        fun getSelectCount(): Int {
            return datas?.sumOf { it.logs.count { log -> log.isSelected } } ?: 0
        }

        /**
         * Only rows whose state actually changes are notified, so turning all on when 2 of 5 are
         * already selected rebinds 3 rows.
         */
        fun toggleSelect(select: Boolean) {
            datas?.forEachIndexed { index, exportRecord ->
                exportRecord.logs.forEachIndexed { index2, exportLog ->
                    if (exportLog.isSelected != select) {
                        exportLog.isSelected = select
                        notifyChildChanged(index, index2)
                    }
                }
            }
        }

    }
}
