/*
 * Shows the comments and rating screen for a series or a module. It reads the routed id and type
 * and requests the first page of comments. It then fills the score header and builds a two-tab
 * pager of CommentFragment instances. Messages slide the comment input in or out, or start a
 * delete that is confirmed in a dialog and then removed from every attached CommentFragment. A
 * comment from the submit screen comes back through onActivityResult, is added to each
 * CommentFragment, and then a success popup shows.
 */
package com.soldedor.main.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.fragment.CommentFragment
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.main.databinding.ActivitySeriesCommentBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.toast
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class SeriesCommentActivity : BaseActivity() {

    private lateinit var binding: ActivitySeriesCommentBinding

    /**
     * Routed comment target id; it stays 0 unless injection finds an "id" extra.
     */
    @JvmField
    @Autowired(name = "id")
    var mId = 0

    /**
     * Any value other than "series" switches the title and score labels to the module wording.
     */
    @JvmField
    @Autowired(name = "type")
    var type = "series"

    /**
     * Assigned only in bindView, so it stays uninitialized until the first comment request
     * succeeds.
     */
    lateinit var fragments: MutableList<CommentFragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySeriesCommentBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // Injection must come before the label choices below, because they read type; moved later,
        // they would always see the default "series".
        ARouter.getInstance().inject(this)
        binding.toolbar.binding.tvTitle.text = if (type == "series") {
            "系列评论"
        } else {
            "模块评论"
        }
        binding.scoreText.text = if (type == "series") {
            "系列评分"
        } else {
            "模块评分"
        }
        binding.inputComment.background = ShapeUtils.createFillShape("#FF202020", 24)
        // Request code 10086 must match the check in onActivityResult, or the submitted comment is
        // never added to the lists.
        binding.inputComment.setOnClickLoginListener {
            ARouter.getInstance().build("/main/submit/comment")
                .withInt("id", mId)
                .withString("type", type)
                .navigation(this, 10086)
        }
        requestComment()
    }

    /**
     * Loads page 1 of comments for mId and type, with an empty string as the last argument. Only a
     * success result fills the screen; an empty result leaves it unchanged.
     */
    private fun requestComment() {
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<SeriesComments>.() -> Unit = {
            async { ApiService.get().getComment(mId, type, 1, "") }
            success { comments ->
                bindView(comments)
            }
            empty { }
        }
        // A BaseActivity shows the request state on its status page
        if ((activity as? BaseActivity) != null) {
            val rootView = (activity as BaseActivity).rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<SeriesComments>()
            val builder = RequestListenerBuilder<SeriesComments>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            // The status is set to START before the coroutine launches the call, whose result is
            // assigned to data, which observeState tied to builder above.
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        } else {
            // Same flow without a status page: observeState gets null as the view and no status is
            // set.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<SeriesComments>()
            val builder = RequestListenerBuilder<SeriesComments>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
    }

    private fun bindView(bean: SeriesComments) {
        binding.score.text = bean.avg_score.toString()
        binding.name.text = bean.title
        // Counts only the entries in the returned list; for example, a response holding 12
        // comments shows "12人参与评价".
        binding.num.text = "${bean.list.size}人参与评价"
        fragments = mutableListOf()
        fragments.add(CommentFragment.newInstance(type, mId, false))
        fragments.add(CommentFragment.newInstance(type, mId, true))
        // getItemCount is fixed at 2 to match the two fragments added above; the tab labels follow
        // the same order, with the false instance first and the true one second.
        binding.viewPager2.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return 2
            }

            override fun createFragment(position: Int): CommentFragment {
                return fragments[position]
            }
        }
        val list = listOf("综合", "最新")
        binding.tabLayout.setupWithViewPager(binding.viewPager2, list)
    }

    /**
     * Builds a popup with a translucent dark rounded background and the success text, then hands
     * it to showDelay with an empty callback.
     */
    private fun showSuccess() {
        BasePop.with(this) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val popBinding = PopSuccessBinding.inflate(LayoutInflater.from(context))
            setContentView(popBinding.root)
            popBinding.text.text = "评价成功"
            showDelay {}
        }
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "show_bottom_btn" -> {
                binding.inputComment.animate()
                    .translationY(0f)
                    .setDuration(100)
                    .start()
            }
            "hide_bottom_btn" -> {
                // Moves the input down by its height plus its bottom margin so it clears its
                // resting spot; for example, 48 px tall with a 16 px margin moves 64 px, and
                // show_bottom_btn returns it to 0.
                val height =
                    binding.inputComment.layoutParams as ViewGroup.MarginLayoutParams
                val bottom = binding.inputComment.height + height.bottomMargin
                binding.inputComment.animate()
                    .translationY(bottom.toFloat())
                    .setDuration(100)
                    .start()
            }
            "del" -> {
                // The id to delete comes from the message; nothing is removed until the dialog is
                // confirmed.
                val delId = message.getInt("id")
                delComment(delId)
            }
        }
    }

    private fun delComment(id: Int) {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val delBinding = DialogDelCommentBinding.inflate(layoutInflater)
            setContentView(delBinding.root)
            delBinding.btnCancel.setOnClickListener2 {
                dismiss()
            }
            delBinding.btnSure.setOnClickListener2 {
                // The dialog closes before the request starts, so a failure is reported only by
                // the toast set up in requestDelComment.
                dismiss()
                requestDelComment(id)
            }
            show()
        }
    }

    /**
     * A successful delete arrives as the empty callback, which removes the id from every attached
     * CommentFragment; a failure toasts its message only when it is non-null.
     */
    private fun requestDelComment(id: Int) {
        val activity: ComponentActivity = this
        val function: RequestListenerBuilder<List<Any>>.() -> Unit = {
            async { ApiService.get().removeComment(id) }
            empty {
                supportFragmentManager.fragments.filterIsInstance<CommentFragment>().forEach {
                    it.delComment(id)
                }
            }
            fail { _, msg ->
                msg?.toast()
            }
        }
        // A BaseActivity shows the request state on its status page
        if ((activity as? BaseActivity) != null) {
            val rootView = (activity as BaseActivity).rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<List<Any>>()
            val builder = RequestListenerBuilder<List<Any>>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<List<Any>>()
            val builder = RequestListenerBuilder<List<Any>>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync.invoke(this) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only an OK result for request 10086; a missing "comment" extra leaves everything
        // unchanged.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            data?.getParcelableExtra<Comment?>("comment")?.let {
                supportFragmentManager.fragments.filterIsInstance<CommentFragment>().forEach { fragment ->
                    fragment.addComment(it)
                }
                // Queued on the root view so the popup opens after this callback and the fragment
                // updates have finished.
                binding.root.post {
                    showSuccess()
                }
            }
        }
    }

}
