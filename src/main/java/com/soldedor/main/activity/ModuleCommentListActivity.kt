/*
 * Shows a paged list of comments for the module with id mId. onCreate fills the fields from the
 * intent, builds the views and requests page 1; each "more" click requests the next page, appends
 * it, and hides the button once the server reports no further pages. Deleting goes through an
 * event: the adapter's callback sends a "del" message, onMessage confirms in a dialog, calls the
 * server, then drops the matching row. mType picks the bottom button's label and route, and the
 * button slides away while the list scrolls.
 */
package com.soldedor.main.activity

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.adapter.ModuleCommentAdapter
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.main.databinding.ActivityModuleCommentListBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.toast
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class ModuleCommentListActivity : BaseActivity() {

    /**
     * Module id from the "id" extra; it is sent with each comment request and passed on by both
     * bottom-button routes.
     */
    @JvmField
    var mId = 0

    /**
     * 1: bottom button opens the module detail, 2: bottom button starts learning
     */
    @JvmField
    var mType = 0

    /**
     * Read only when mType is 2, where it is forwarded to "/module/main".
     */
    @JvmField
    var isMatch = false

    private lateinit var binding: ActivityModuleCommentListBinding

    /**
     * Null until initView runs; the safe calls on it do nothing before then.
     */
    private var adapter: ModuleCommentAdapter? = null

    /**
     * Next page to request; it advances only on success, so a failed load asks for the same page
     * again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initView and requestComment, since both read mId and mType.
        ARouter.getInstance().inject(this)
        binding = ActivityModuleCommentListBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar, "#F5F5F5")
        setContentView(binding.root)
        initView()
        // Runs after initView so the adapter already exists when results are appended.
        requestComment()

    }

    private fun requestComment() {
        // Records the callbacks for one page request; applying it to the builder below stores them
        // before the result is observed.
        val function: RequestListenerBuilder<SeriesComments>.() -> Unit = {
            async {
                // Sends the current page; success advances it, so the first call asks for page 1
                // and each "more" click after a loaded page asks for the next one.
                ApiService.get().getModuleComment(mId, null, page)
            }
            success {
                page++
                binding.toolbar.binding.tvTitle.text = "模块评价（${it.number}）"
                // Appends rather than replaces, so the loaded pages accumulate in order.
                adapter?.addAll(it.list)
                binding.moreContainer.visibility = if (it.is_more) View.VISIBLE else View.GONE
            }
            empty {

            }
        }
        val activity: ComponentActivity = this
        // Only a BaseActivity provides a status page to drive
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<SeriesComments>()
        val builder = RequestListenerBuilder<SeriesComments>()
        builder.function()
        // Connects the result holder to the recorded callbacks and the status page, so the later
        // assignment to data reaches them.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        // Puts the status page into its start state before the request runs.
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The async block runs inside executeHttp, and its result is assigned to data, which
            // the observer registered above receives.
            data.value = getRepository().executeHttp {
                builder.mAsync.invoke(this@launch)
            }
        }
    }

    /**
     * The adapter's delete button sends "del" with the comment id; after confirmation the comment
     * is removed on the server and then from the list.
     */
    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Any other message code is ignored here.
        if (message.code != "del") return
        val id = message.getInt("id")
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            setContentView(DialogDelCommentBinding.inflate(this.layoutInflater).apply {
                btnCancel.setOnClickListener2 { dismiss() }
                btnSure.setOnClickListener2 {
                    // The dialog closes before the request starts, so its outcome does not depend
                    // on the dialog.
                    dismiss()
                    request<List<Any>> {
                        async { ApiService.get().removeModuleComment(id) }
                        // The empty callback marks the deletion as done; the loop removes only the
                        // first row whose item id matches, treating a missing item as id 0.
                        empty {
                            for (index in 0 until (adapter?.itemCount ?: 0)) {
                                if (id == (adapter?.getItem(index)?.id ?: 0)) {
                                    adapter?.removeAt(index)
                                    break
                                }
                            }
                        }
                        // Server failures show a toast only when a message is provided.
                        fail { _, msg -> if (msg != null) toast(msg) }
                    }
                }
            }.root)
            show()
        }
    }

    private fun initView() {
        // Gives the "more" area a white gradient that runs from bottom to top, going from fully
        // opaque to transparent.
        binding.moreContainer.background = ShapeUtils.createGradientColor(arrayOf("#FFFFFFFF", "#EBFFFFFF", "#00FFFFFF"), floatArrayOf(0f, 0f, 8f, 8f),
                GradientDrawable.Orientation.BOTTOM_TOP)
        binding.btnMore.background = ShapeUtils.createStrokeShape(color("#FFFF3333"), 16)
        // Each click requests whichever page is stored in page.
        binding.btnMore.setOnClickListener2 {
            requestComment()
        }

        binding.bottomBtn.background = ShapeUtils.createFillShape("#FF202020", dp(25))
        // Any other mType leaves the bottom button without a label or click handler.
        when(mType) {
            1 -> {
                binding.bottomBtn.text = "查看模块"
                binding.bottomBtn.setOnClickListener2 {
                    ARouter.getInstance().build("/main/detail")
                            .withInt("id", mId)
                            .navigation()
                }
            }
            2 -> {
                binding.bottomBtn.text = "开始学习"
                binding.bottomBtn.setOnClickLoginListener {
                    ARouter.getInstance().build("/module/main")
                            .withInt("module_id", mId)
                            .withBoolean("is_match", isMatch)
                            .navigation()

                }
            }
        }


        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(color("#FFE5E5E5"), dp(0.5f), false))
        binding.recyclerView.addItemDecoration(MarginItemDecoration(56, Rect(0, 20, 0, 20)))
        // The adapter's delete callback sends its id as a "del" event, which onMessage handles,
        // instead of deleting directly.
        adapter = ModuleCommentAdapter {
            EventBusUtils.sendMessage(this, "del") {
                putInt("id", it.toInt())
            }
        }
        binding.recyclerView.adapter = adapter

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Hides the bottom button while the list moves and brings it back when scrolling
            // stops; both transitions take 100 ms.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState==RecyclerView.SCROLL_STATE_IDLE) {
                    binding.bottomBtn.animate().translationY(0f).setDuration(100).start()
                } else {
                    val params = binding.bottomBtn.layoutParams as ViewGroup.MarginLayoutParams
                    // The offset is the bottom margin plus the button's height, so with a 20 px
                    // margin and a 50 px height it shifts 70 px and ends fully below its resting
                    // edge.
                    val y = params.bottomMargin + binding.bottomBtn.height
                    binding.bottomBtn.animate().translationY(y.toFloat()).setDuration(100).start()
                }
            }
        })
    }
}
