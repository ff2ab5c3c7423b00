/*
 * Shows the user's collected series and modules, reloading them each time the fragment resumes or
 * is shown again. requestCollect runs ApiService.get().getCollections() in the view-model scope
 * and sends the result to bindEmpty or bindView. bindView fills a horizontal series list and a
 * tabbed pager of modules sorted by id. Adapters, item decorations and the tab helper are created
 * on the first bind only; later binds just submit new lists. EditViewModel is handed to every
 * module page's MyModuleAdapter, so the edit toggle reaches all of them, and the series dialog's
 * callback triggers a fresh request.
 */
package com.soldedor.study.fragment

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseDifferAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.mystudy.databinding.FragmentMyCollectBinding
import com.soldedor.sac.mystudy.databinding.FragmentMyFavModuleBinding
import com.soldedor.sac.mystudy.databinding.ItemMyCollectSeriesBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.sac.view.TabLayoutHelper
import com.soldedor.study.adapter.MyModuleAdapter
import com.soldedor.study.dialog.MySeriesDialog
import com.soldedor.study.entry.FavEntry
import com.soldedor.study.entry.FavModule
import com.soldedor.study.entry.FavSeries
import com.soldedor.study.request.ApiService
import kotlinx.coroutines.launch

class MyCollectFragment : BaseFragment() {

    companion object {
        fun newInstance(): MyCollectFragment {
            return MyCollectFragment()
        }
    }

    /**
     * Fragment-scoped instance; ViewPager2Adapter passes this same object to each page's
     * MyModuleAdapter.
     */
    private val viewModel by viewModels<EditViewModel>()

    private lateinit var binding: FragmentMyCollectBinding
    private var tabLayoutHelper: TabLayoutHelper? = null
    /**
     * Current edit mode for module items; only the editBtn listener flips it, and it then pushes
     * the new value into viewModel.
     */
    private var editStatus = false
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMyCollectBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Reloads on every resume so that changes made on other screens appear here.
        requestCollect()
    }

    /**
     * A fragment shown again through show/hide gets no new onResume, so the reload is repeated
     * here when it becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            requestCollect()
        }
    }

    private var isFirstRequest = false
    /**
     * Drives the listener by hand. The before hook runs at once, the observer is registered, then
     * a coroutine runs the async block through executeHttp and stores the result in liveData,
     * where the observer given building can act on it.
     */
    private fun requestCollect() {
        val scope = getViewModelScope()
        scope.getViewModel()
        val liveData = StateLiveData<FavEntry>()
        val building = RequestListenerBuilder<FavEntry>()
        building.before {
            if (isFirstRequest) {
                binding.emptyContainer.root.visibility = View.GONE
                binding.content.visibility = View.GONE
                isFirstRequest = false
            }
        }
        building.async { ApiService.get().getCollections() }
        // The empty screen appears only when both lists are null or empty. For example, no series
        // but two modules goes to bindView, which hides rvSeries and shows the tabs.
        building.success { t: FavEntry ->
            if (t.series.isNullOrEmpty()) {
                if (t.module.isNullOrEmpty()) {
                    bindEmpty()
                } else {
                    bindView(t)
                }
            } else {
                bindView(t)
            }
        }
        // A failed request shows the same empty screen as a response with no data.
        building.fail { _, _ -> bindEmpty() }

        liveData.observeState(scope.getOwner(), building, null)

        // The observer is attached before the coroutine starts, so the value set inside it is
        // delivered.
        building.mStartListenerAction?.invoke()

        scope.launch {
            liveData.value = getRepository().executeHttp {
                building.mAsync.invoke(this)
            }
        }
    }

    /**
     * Hides the content and shows the empty section. Its button sends a "goModule" message through
     * EventBusUtils, and the listener is reassigned on every call.
     */
    private fun bindEmpty() {
        binding.emptyContainer.root.visibility = View.VISIBLE
        binding.content.visibility = View.GONE

        binding.emptyContainer.goMain.setOnClickListener2 {
            EventBusUtils.sendMessage(this, "goModule") {

            }
        }
    }

    private lateinit var seriesAdapter: SeriesAdapter
    private lateinit var viewPager2Adapter: ViewPager2Adapter
    private fun bindView(data: FavEntry) {
        binding.content.visibility = View.VISIBLE
        binding.emptyContainer.root.visibility = View.GONE

        if (!data.series.isNullOrEmpty()) {
            binding.rvSeries.visibility = View.VISIBLE
            // A null layoutManager marks the first bind. Without this check, each reload would
            // stack another MarginItemDecoration. seriesAdapter is assigned only in this branch,
            // so later binds depend on it.
            if (binding.rvSeries.layoutManager == null) {
                binding.rvSeries.layoutManager =
                    LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.rvSeries.addItemDecoration(
                    MarginItemDecoration(
                        16,
                        Rect(16, 0, 16, 0)
                    )
                )
                // After the series dialog acts, the whole collection is fetched again.
                seriesAdapter = SeriesAdapter(requireActivity()) {
                    requestCollect()
                }
                binding.rvSeries.adapter = seriesAdapter
            }

            seriesAdapter.submitList(data.series)
        } else {
            binding.rvSeries.visibility = View.GONE
        }

        if (!data.module.isNullOrEmpty()) {
            binding.tabLayout.visibility = View.VISIBLE
            binding.viewPager2.visibility = View.VISIBLE
            binding.editBtn.visibility = View.VISIBLE
            binding.moduleEmpty.root.visibility = View.GONE
            // The module pager is set up only once; later calls just refresh its data
            if (binding.viewPager2.adapter == null) {

                // The editBtn listener is attached inside this once-only branch, so each tap
                // toggles the state a single time.
                viewPager2Adapter = ViewPager2Adapter(requireActivity(), viewModel)
                binding.viewPager2.adapter = viewPager2Adapter
                binding.editBtn.setOnClickListener2 {
                    editStatus = !editStatus
                    // The label switches between two fixed texts according to the new editStatus.
                    binding.editBtn.text = if (editStatus) "\u53d6\u6d88" else "\u7f16\u8f91"
                    viewModel.setEditStatus(editStatus)
                }
            }

            // Titles and pages are both sorted by id, so tab i matches page i. Modules with ids 3
            // and 1 give tab and page order 1, 3.
            val titles: List<String> = data.module.sortedBy { it.id }.map { it.name }
            // The helper is kept across reloads, and bind runs each time with the fresh titles.
            if (tabLayoutHelper == null) {
                tabLayoutHelper = TabLayoutHelper()
            }
            tabLayoutHelper?.bind(
                requireContext(),
                binding.tabLayout,
                binding.viewPager2,
                titles,
                defBackground = "#FFFFFF"
            )

            viewPager2Adapter.submitList(data.module.sortedBy {
                it.id
            })
        } else {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager2.visibility = View.GONE
            binding.editBtn.visibility = View.GONE
            binding.moduleEmpty.root.visibility = View.VISIBLE
            // Shows the module-empty section, whose button sends the same "goModule" message as
            // bindEmpty.
            binding.moduleEmpty.goMain.setOnClickListener2 {
                EventBusUtils.sendMessage(this, "goModule") {

                }
            }
        }
    }

    /**
     * Each page is a vertical RecyclerView of one module's entries, and all pages share the
     * fragment's EditViewModel.
     */
    class ViewPager2Adapter(
        private val activity: FragmentActivity,
        private val viewModel: EditViewModel
    ) :
        BaseDifferAdapter<FavModule, BaseViewHolder<FragmentMyFavModuleBinding>>(FavModule.DiffCallback()) {
        override fun onBindViewHolder(
            holder: BaseViewHolder<FragmentMyFavModuleBinding>,
            position: Int,
            item: FavModule?
        ) {
            // A null item leaves the page's previous list in place.
            item ?: return
            // The root is the RecyclerView given a MyModuleAdapter in onCreateViewHolder, so this
            // cast matches.
            val adapter = holder.binding.root.adapter as MyModuleAdapter
            adapter.submitList(item.list)
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<FragmentMyFavModuleBinding> {
            val vb =
                FragmentMyFavModuleBinding.inflate(LayoutInflater.from(context), parent, false)
            // The layout manager and decoration are set when the view holder is created, so
            // recycled pages don't add them again.
            vb.root.layoutManager = LinearLayoutManager(context)
            vb.root.addItemDecoration(
                MarginItemDecoration(
                    12,
                    Rect(
                        0,
                        16,
                        0,
                        16

                    )
                )
            )
            vb.root.adapter = MyModuleAdapter(activity, viewModel)
            return BaseViewHolder(vb)
        }
    }

    class EditViewModel() : ViewModel() {
        /**
         * Has no value until the first edit toggle, and it is written only through setEditStatus.
         */
        var editLiveData: MutableLiveData<Boolean> = MutableLiveData()

        fun setEditStatus(status: Boolean) {
            editLiveData.value = status
        }
    }


    class SeriesAdapter(
        activity: FragmentActivity,
        callback: () -> Unit
    ) : BaseDifferAdapter<FavSeries, BaseViewHolder<ItemMyCollectSeriesBinding>>(
        FavSeries.DiffCallback()
    ) {

        init {
            // A click opens MySeriesDialog for that series. If the position has no item, it passes
            // 0 and an empty name, and forwards the fragment's reload callback.
            setOnItemClickListener { _, _, position ->
                MySeriesDialog(activity, getItem(position)?.id ?: 0,
                    getItem(position)?.short_name ?: "", callback).show()
            }
        }
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMyCollectSeriesBinding>,
            position: Int,
            item: FavSeries?
        ) {
            item ?: return
            with(holder.binding) {
                name.text = item.short_name
                desc.text = item.name
                // Shows module_num followed by a fixed suffix.
                moduleNum.text = "${item.module_num}\u4e2a\u6a21\u5757"
                // A null cate_ico is passed to loadImage as an empty string.
                bgView.loadImage(item.cate_ico ?: "", 12.dp())
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMyCollectSeriesBinding> {
            val vb = ItemMyCollectSeriesBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(vb)
        }
    }
}
