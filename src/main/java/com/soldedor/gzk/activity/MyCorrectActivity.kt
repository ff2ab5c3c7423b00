/*
 * Reads a moduleId from the launching intent, fetches that module's corrected items and lists them
 * in a RecyclerView with two row layouts. requestCorrect fills a RequestListenerBuilder with
 * callbacks and binds it to a StateLiveData observed through the view-model scope. It then marks
 * the status page as started and runs the builder's async block inside the repository's
 * executeHttp on a coroutine, assigning the result to the LiveData. The adapter must exist before
 * requestCorrect runs, because the success and empty callbacks use it.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.ModuleCorrect
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.color
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.AtivityModuleCorrectBinding
import com.soldedor.sac.module.databinding.EmptyMyCorrectBinding
import com.soldedor.sac.module.databinding.ItemMyCorrectChildBinding
import com.soldedor.sac.module.databinding.ItemMyCorrectTopBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class MyCorrectActivity : BaseActivity() {
    private lateinit var adapter: CorrectAdapter
    /**
     * Stays 0 when the intent has no "moduleId" extra. The async block reads it when the request
     * runs, not when the block is built.
     */
    private var moduleId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = AtivityModuleCorrectBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        moduleId = intent.getIntExtra("moduleId", 0)
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@MyCorrectActivity)
            addItemDecoration(MarginItemDecoration(12, Rect(16, 0, 16, 0)))
            // The activity field is assigned first and then handed to the RecyclerView, so the
            // callbacks in requestCorrect and the list share one adapter instance.
            this@MyCorrectActivity.adapter = CorrectAdapter().apply {
                // The empty layout is attached as the adapter's state view here, but it is only
                // turned on by the empty callback in requestCorrect.
                val stateView = EmptyMyCorrectBinding.inflate(layoutInflater).root
                this.stateView = stateView
            }
            adapter = this@MyCorrectActivity.adapter
        }
        requestCorrect()
    }

    private fun requestCorrect() {
        val activity: ComponentActivity = this
        // Only collects callbacks on the builder: async supplies the call, success replaces the
        // adapter's whole list, and empty switches on the state view set in onCreate.
        val function: RequestListenerBuilder<List<ModuleCorrect>>.() -> Unit = {
            async {
                ApiService.get().getModuleCorrect(moduleId)
            }
            success { list ->
                adapter.submitList(list)
            }
            empty { adapter.isStateViewEnable = true }
        }
        // Only a sac BaseActivity has a status page layout to show the loading state on.
        val rootView: StatusPageLayout? = (activity as? com.soldedor.sac.BaseActivity)?.rootView
        val viewModelScope = getViewModelScope(activity)
        getViewModel(viewModelScope)
        val data = StateLiveData<List<ModuleCorrect>>()
        val builder = RequestListenerBuilder<List<ModuleCorrect>>()
        function(builder)
        // The builder is registered with the LiveData here, before the coroutine assigns a value.
        // rootView is null when this is not a sac BaseActivity, and then no status page is driven.
        data.observeState(getOwner(viewModelScope), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The safe call skips this when no start action has been set on the builder.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The receiver that executeHttp gives its lambda is passed to mAsync, so the async
            // block above runs inside the repository's request handling. Its result becomes the
            // LiveData value that observeState reacts to.
            data.value = getRepository().executeHttp {
                builder.mAsync.invoke(this)
            }
        }
    }

    private class CorrectAdapter : BaseMultiItemAdapter<ModuleCorrect>() {
        private val TOP_TYPE = 1
        private val ITEM_TYPE = 2

        init {
            // Only type "paper" gets the header row; every other type value uses the child row.
            onItemViewType { position, list ->
                if (list[position].type == "paper") TOP_TYPE else ITEM_TYPE
            }
            // This literal must stay equal to TOP_TYPE, or header rows would find no matching
            // listener.
            addItemType(1, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<ModuleCorrect, BaseViewHolder<ItemMyCorrectTopBinding>> {
                override fun onBind(
                    holder: BaseViewHolder<ItemMyCorrectTopBinding>,
                    position: Int,
                    item: ModuleCorrect?
                ) {
                    // A null item leaves the recycled row showing whatever it was last bound to.
                    item ?: return
                    holder.binding.apply {
                        name.text = item.title
                        num.text = "已批改题数量：${item.num}题"
                        // Each value that the ring animation reports is written into progressText,
                        // so the number follows the ring.
                        ringView.setProgressAndStartAni(item.score_rate.toInt()) {
                            progressText.text = it.toString()
                        }
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder<ItemMyCorrectTopBinding> {
                    val binding = ItemMyCorrectTopBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    // The stroke background is set once per created holder, not on every bind.
                    binding.num.background = ShapeUtils.createStrokeShape("#FFCCC8C8", 3)
                    return BaseViewHolder(binding)
                }
            })
            // This literal must stay equal to ITEM_TYPE.
            addItemType(2, object :
                BaseMultiItemAdapter.OnMultiItemAdapterListener<ModuleCorrect, BaseViewHolder<ItemMyCorrectChildBinding>> {
                init {
                    // Registered during adapter construction, so it covers every child row. A
                    // position with no item is ignored.
                    addOnItemChildClickListener(R.id.child) { _, _, position ->
                        val item = getItem(position) ?: return@addOnItemChildClickListener
                        // Passes the item's four ids as int extras to the subjective-paper route.
                        ARouter.getInstance().build("/paper/subjective/module")
                            .withInt("resourceId", item.resource_id)
                            .withInt("examId", item.exam_id)
                            .withInt("paperId", item.paper_id)
                            .withInt("qid", item.qid)
                            .navigation()
                    }
                }

                override fun onBind(
                    holder: BaseViewHolder<ItemMyCorrectChildBinding>,
                    position: Int,
                    item: ModuleCorrect?
                ) {
                    item ?: return
                    holder.binding.apply {
                        name.text = item.title
                        this.submitTime.text = "交卷时间：${item.submit_time}"
                        score.text = "总分：${item.sum_score}分"
                        // Only status 1 shows the score. Any other status, including unknown
                        // values, shows the in-progress text, and the colour on the next line
                        // follows the same test.
                        status.text =
                            if (item.status == 1) ("${item.score}分") else "批改中..."
                        status.setTextColor(color(if (item.status == 1) "#FFFF8C2F" else "#FF179E7E"))
                    }
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): BaseViewHolder<ItemMyCorrectChildBinding> {
                    val binding = ItemMyCorrectChildBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return BaseViewHolder(binding)
                }
            })
        }
    }
}
