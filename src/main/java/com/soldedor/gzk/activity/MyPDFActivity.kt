/*
 * Shows the user's collected PDFs in a grouped three-column grid, with a filter by question type.
 * Every onResume refetches the list for the intent's id and the current qtypeId. The filter types
 * are fetched once, behind a loading popup, and then the dialog opens. Choosing a type stores
 * qtypeId and title, then refetches with isFilter true. The header shows the title and the total
 * item count.
 */
package com.soldedor.gzk.activity

import android.os.Bundle
import android.view.LayoutInflater
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.soldedor.gzk.adapter.MyPDFAdapter
import com.soldedor.gzk.bean.ModulePdfQtypes
import com.soldedor.gzk.bean.MyCollectPDF
import com.soldedor.gzk.dialog.PdfFilterDialog
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.module.databinding.ActivityMyPdfBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class MyPDFActivity : BaseActivity() {
    private lateinit var binding: ActivityMyPdfBinding
    var id = 0
    var qtypeId = 0
    private var pdfAdapter: MyPDFAdapter? = null
    private var qtypes: ModulePdfQtypes? = null
    private var title = "全部资料"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyPdfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBarWithKeyboard(binding.toolBar, "#F2F2F2")
        // id stays fixed for the activity; qtypeId starts at 0 and changes only through the filter
        // dialog.
        id = intent.getIntExtra("id", 0)
        pdfAdapter = MyPDFAdapter(this, emptyList())
        // The grouped layout manager takes the adapter as well as the span count of 3.
        val gridLayoutManager = GroupedGridLayoutManager(this, 3, pdfAdapter)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.adapter = pdfAdapter
        bindFilter()
    }

    override fun onResume() {
        super.onResume()
        // With isFilter false, resuming never shows the reset toast.
        getMyPdf(false)
    }

    private fun getMyPdf(isFilter: Boolean) = request<List<MyCollectPDF>> {
        async { ApiService.get().getMyCollect(id, qtypeId) }
        success {
            pdfAdapter?.datas = it
            // Leaving the empty state goes through showEmptyView(false); otherwise a plain data
            // refresh is enough.
            if (pdfAdapter?.isShowEmptyView == true) {
                pdfAdapter?.showEmptyView(false)
            } else {
                pdfAdapter?.notifyDataChanged()
            }
            // Sums items across all groups, e.g. groups of 2 and 3 items give "（5个）".
            var count = 0
            it.forEach { item ->
                count += item.list.size
            }
            binding.filterTitle.text = "$title（${count}个）"
            // The toast appears only after a dialog choice whose id is 0.
            if (isFilter && qtypeId == 0) {
                popToast("重置成功")
            }
        }
        empty {
            binding.filterTitle.text = "$title（0个）"
            // Clears stale data so the empty view does not sit over old items.
            pdfAdapter?.datas = emptyList()
            pdfAdapter?.showEmptyView(true)
        }
    }

    private fun getModulePDFQtypes() {
        val loading = BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val loadingBinding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(loadingBinding.root)
        }
        request<ModulePdfQtypes> {
            before {
                loading.show()
            }
            async { ApiService.get().getMyModulePDFQtypes() }
            success {
                qtypes = it
                // qtypes is now set, so this call opens the dialog; if the request fails, the next
                // click retries.
                onClickFilter()
            }
            complete {
                loading.dismiss()
            }
        }
    }

    private fun bindFilter() {
        binding.filterContainer.setOnClickListener2 {
            onClickFilter()
        }
    }

    private fun onClickFilter() {
        // The filter types are loaded on first use; the dialog opens once they arrive
        val qtypes = this.qtypes ?: return getModulePDFQtypes()
        PdfFilterDialog(this, qtypes) { id, title ->
            this.qtypeId = id
            this.title = title
            getMyPdf(true)
        }.show()
    }
}
