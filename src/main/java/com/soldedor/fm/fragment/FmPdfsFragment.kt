/*
 * Shows a paged list of PDF items obtained through FmService and opens a tapped PDF, first running
 * a permission check when the service is available. After the view is built, the fragment
 * registers with the router service. Once the service connects, it asks for the full list.
 * Responses arrive as messages in onMessage: the first result replaces the list and later pages
 * are appended. The trailing load-more footer asks FmService for further pages, and its state
 * comes from each response's "more" flag. Registration in onViewCreated is paired with
 * unregistration in onDestroy.
 */
package com.soldedor.fm.fragment

import android.app.Service
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.QuickAdapterHelper
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.soldedor.fm.entry.FmPdf
import com.soldedor.fm.service.FmService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.adapter.LoadMoreAdapter
import com.soldedor.sac.color
import com.soldedor.sac.down.DownloadUtils
import com.soldedor.sac.dp
import com.soldedor.sac.fm.databinding.EmptyFmAudiosBinding
import com.soldedor.sac.fm.databinding.FragmentFmAudiosBinding
import com.soldedor.sac.fm.databinding.ItemFmPdfBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.FmService as FmRouterService
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.fm.api.ApiService

class FmPdfsFragment : BaseFragment(), FmRouterService.ServiceUser {

    companion object {
        fun newInstance(): FmPdfsFragment {
            return FmPdfsFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private lateinit var binding: FragmentFmAudiosBinding
    private lateinit var emptyBinding: EmptyFmAudiosBinding
    private lateinit var adapter: PdfAdapter
    private lateinit var adapterHelper: QuickAdapterHelper
    /**
     * Set only in onServiceConnected, and null if the connected service is not an FmService; while
     * null, clicks skip the permission check.
     */
    private var fmService: FmService? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFmAudiosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val divider = DividerItemDecoration(color("#F7F7F7"), dp(1), false)
        binding.recyclerView.addItemDecoration(divider)
        // Both decorations apply to every row, drawn in the order they were added: the divider
        // first, then the margins.
        binding.recyclerView.addItemDecoration(MarginItemDecoration(0, Rect(20, 0, 20, 20)))

        adapter = PdfAdapter { pos, it -> onClickPdf(pos, it) }
        emptyBinding = EmptyFmAudiosBinding.inflate(layoutInflater)
        emptyBinding.root.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        // The empty view is registered here but only shown once bindPdfs turns on
        // isStateViewEnable for an empty result.
        adapter.stateView = emptyBinding.root

        val loadingAdapter = LoadMoreAdapter()
        loadingAdapter.setOnLoadMoreListener(object : TrailingLoadStateAdapter.OnTrailingListener {
            override fun onLoad() {
                // A normal load passes false, while the retry path below passes true.
                FmService.loadPdfMore(false)
            }

            override fun onFailRetry() {
                FmService.loadPdfMore(true)
            }
        })
        // The helper wraps the item adapter together with the trailing footer, so the recycler
        // view must use the combined adapter rather than adapter itself.
        adapterHelper = QuickAdapterHelper.Builder(adapter)
            .setTrailingLoadStateAdapter(loadingAdapter).build()
        binding.recyclerView.adapter = adapterHelper.adapter

        // The router lookup may return a different type, so registration only happens when the
        // result is an FmRouterService.
        val service = ARouter.getInstance().build("/fm/service").navigation()
        if (service is FmRouterService) service.registerServiceUser(this)
    }

    /**
     * When fmService is set and checkPermission returns false, the method returns and hands itself
     * over as a callback so the same click can be replayed later. With no service or a passed
     * check, the count request and the open happen at once.
     */
    fun onClickPdf(position: Int, pdf: FmPdf) {
        // Retry the click once the permission check has been passed
        fmService?.let { if (!it.checkPermission(pdf.is_vip) { onClickPdf(position, pdf) }) return }

        // The request's result is not read; the PDF opens whether or not it succeeds.
        addDownloadCount(pdf.id)
        DownloadUtils.openPdf(requireActivity(), pdf.pdf, pdf.name, "fm") { }
    }

    private fun addDownloadCount(pdfId: Int) {
        request<Any> {
            async { ApiService.get().addDownloadCount(pdfId) }
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Any other code is left to the base class alone.
        when (message.code) {
            "RESPONSE_ALL_PDF_LIST" -> {
                bindPdfs(message.getList("pdfs"), message.getBoolean("more"))
            }

            "RESPONSE_LOAD_PDF_MORE" -> {
                onLoadMore(message.getList("pdfs"), message.getBoolean("more"))
            }
        }
    }

    /**
     * Replaces the whole list. Ten items with more=true give NotLoading(false), so the footer can
     * trigger loadPdfMore, while more=false gives NotLoading(true) and ends paging. A null or
     * empty list sets None, which hides the footer.
     */
    private fun bindPdfs(list: List<FmPdf>?, hasMore: Boolean) {
        adapterHelper.trailingLoadState =
            if (list.isNullOrEmpty()) LoadState.None
            else LoadState.NotLoading(!hasMore)
        adapter.submitList(list)

        if (list.isNullOrEmpty()) {
            emptyBinding.desc.setText("没有找到相关的内容")
            adapter.isStateViewEnable = true
        }
    }

    private fun onLoadMore(list: List<FmPdf>?, hasMore: Boolean) {
        // An empty or null page adds no items; only the trailing state is updated.
        if (list.isNullOrEmpty()) {
            adapterHelper.trailingLoadState = LoadState.NotLoading(!hasMore)
            return
        }

        // If nothing has been bound yet, the page becomes the whole list instead of being
        // appended.
        if (adapter.items.isEmpty()) adapter.submitList(list)
        else adapter.addAll(list)

        adapterHelper.trailingLoadState = LoadState.NotLoading(!hasMore)
    }

    /**
     * Looks up the same route path as onViewCreated so this fragment is removed from the service
     * it registered with.
     */
    override fun onDestroy() {
        super.onDestroy()
        val service = ARouter.getInstance().build("/fm/service").navigation()
        if (service is FmRouterService) service.unregisterServiceUser(this)
    }

    override fun onServiceConnected(service: Service) {
        fmService = if (service is FmService) service else null
        // Clears the footer before requesting, so no load-more fires until the first list response
        // sets a new state.
        adapterHelper.trailingLoadState = LoadState.None
        FmService.getAllPdfList()
    }

    override fun onServiceDisconnected() {
    }

    /**
     * Each item click reports the position and its item to callback, which in this fragment is
     * onClickPdf.
     */
    private class PdfAdapter(callback: (position: Int, pdf: FmPdf) -> Unit) :
        BaseQuickAdapter<FmPdf, BaseViewHolder<ItemFmPdfBinding>>() {

        init {
            setOnItemClickListener { adapter, view, position ->
                callback(position, items[position])
            }
        }

        override fun onBindViewHolder(vh: BaseViewHolder<ItemFmPdfBinding>, position: Int, item: FmPdf?) {
            if (item == null) return
            val vip = item.is_vip
            // Exactly one of the two tags is visible per row, chosen by is_vip.
            vh.binding.freeTag.visibility = if (vip) View.GONE else View.VISIBLE
            vh.binding.vipTag.visibility = if (vip) View.VISIBLE else View.GONE
            vh.binding.title.text = item.name
            vh.binding.time.text = "更新时间：${item.publish_at}"
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemFmPdfBinding> {
            val binding = ItemFmPdfBinding.inflate(LayoutInflater.from(context), parent, false)
            val vh = BaseViewHolder(binding)
            // The tag backgrounds do not depend on the item, so they are set once per holder here
            // and binding only toggles visibility.
            binding.vipTag.background = ShapeUtils.createFillShape("#FFF1D0", 2)
            binding.freeTag.background = ShapeUtils.createStrokeShape("#FF3333", 2)
            return vh
        }
    }
}
