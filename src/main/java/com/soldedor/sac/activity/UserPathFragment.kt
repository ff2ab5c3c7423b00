package com.soldedor.sac.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.bold
import com.soldedor.sac.color
import com.soldedor.sac.databinding.FragmentUserPathBinding
import com.soldedor.sac.databinding.ItemUserPathBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.UserSource
import com.soldedor.sac.event.AppEvents
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.underLine
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class UserPathFragment : BaseFragment() {

    /**
     * Assigned in onCreateView and read by onViewCreated, bindView and the click handlers, so none
     * of them may run before the view is created.
     */
    private lateinit var binding: FragmentUserPathBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated without attaching to the container, and its root becomes the
        // fragment's view.
        binding = FragmentUserPathBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.skipBtn.background = ShapeUtils.createFillShape("#0B000000", 16)
        // The skip path goes to the main page before the skip event is recorded, and it sends no
        // request.
        binding.skipBtn.setOnClickListener2 {
            enterMainPage()
            MobEvent.get(AppEvents::class.java).onBulkChannelSkipClick()
        }
        val scope = viewModelScope
        // touch the scope's view model before observing
        scope.viewModel
        // Observation is registered on the state holder before the coroutine starts, so the result
        // assigned later in launch reaches the listener.
        val stateLiveData = StateLiveData<UserSource>()
        val listener = RequestListenerBuilder<UserSource>().apply {
            async { ApiService.get().getUserSource() }
            success { bindView(it) }
        }
        stateLiveData.observeState(scope.owner, listener, null)
        // The start action is invoked here by hand, before the request begins.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // The block given to async runs through executeHttp inside the scope's coroutine, and
            // whatever executeHttp returns becomes the LiveData value, which the observer passes
            // on to success.
            stateLiveData.value = repository.executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun bindView(source: UserSource) {
        // The last two arguments to underLine are 2 and length + 2; for number 128 that gives 2
        // and 5, the digits that follow the two-character prefix "第 ".
        val prefixSpan = SpannableStringBuilder().append("第 ")
            .bold(source.number.toString(), 34)
            .underLine("#FC9391".color(), 6.dp(), 2, source.number.toString().length + 2)
            .append("「准上岸选手」")
        binding.number.text = prefixSpan
        // Lays the source choices out in two columns.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(20, 16, null))
        val adapter = SourceAdapter(source.source_list)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            // Finds the index of the item that was selected before this tap, or -1 if none was.
            var lastPosition = -1
            adapter.datas.forEachIndexed { index, data ->
                if (data.isSelected) {
                    lastPosition = index
                }
            }
            // Toggles the tapped item and clears the previous choice, so at most one item is
            // selected; tapping item 3 while item 1 is selected gives lastPosition 1, selects 3
            // and clears 1, while tapping 3 again gives lastPosition 3 and only deselects it.
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            if (lastPosition != -1 && lastPosition != position) {
                adapter.datas[lastPosition].isSelected = false
                adapter.notifyItemChanged(lastPosition)
            }
            // Submit is enabled only while some item is selected.
            binding.submitBtn.isEnabled = adapter.datas.find { it.isSelected } != null
        }
        binding.recyclerView.adapter = adapter
        binding.submitBtn.setOnClickListener2 {
            // -1 stands for no selection.
            val submitId = adapter.datas.find { it.isSelected }?.id ?: -1
            submitSource(submitId)
        }
    }

    private fun submitSource(id: Int) {
        // With -1 no request or select event is sent and the page is left at once.
        if (id == -1) {
            enterMainPage()
            return
        }
        MobEvent.get(AppEvents::class.java).onBulkChannelSelectClick(id)
        val scope = viewModelScope
        // touch the scope's view model before observing
        scope.viewModel
        val stateLiveData = StateLiveData<Any>()
        val listener = RequestListenerBuilder<Any>().apply {
            async { ApiService.get().submitUserSource(id) }
            // Only the empty callback is set, so the main page is entered only when the submit
            // response lands in the empty state.
            empty { enterMainPage() }
        }
        stateLiveData.observeState(scope.owner, listener, null)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = repository.executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun enterMainPage() {}

    /**
     * Selection lives in each item's mutable isSelected flag, and datas is the same list given to
     * the base adapter, so the fragment's changes to it show after notifyItemChanged.
     */
    private class SourceAdapter(val datas: List<UserSource.Source>) :
        BaseQuickAdapter<UserSource.Source, BaseViewHolder<ItemUserPathBinding>>(datas) {
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemUserPathBinding>,
            position: Int,
            item: UserSource.Source?
        ) {
            // Rows with a null item are left as they are.
            item ?: return
            holder.binding.root.run {
                text = item.title
                // A selected item gets light text on a filled shape; an unselected item gets dark
                // text on an outlined shape with the same corner radius.
                setTextColor((if (item.isSelected) "#FFFFFF" else "#333333").color())
                background = if (item.isSelected) {
                    ShapeUtils.createFillShape("#FF3333", 24)
                } else {
                    ShapeUtils.createStrokeShape("#000000", 24)
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemUserPathBinding> {
            return BaseViewHolder<ItemUserPathBinding>(
                ItemUserPathBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }

}
