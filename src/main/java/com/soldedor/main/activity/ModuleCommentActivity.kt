/*
 * Shows a module's comments for the id in mId. onCreate injects that id, styles the bottom bar and
 * requests the module's summary; on success bindView fills the header and builds three
 * ModuleCommentFragment pages behind a tab bar. onMessage reacts to bus messages by sliding the
 * bottom bar in or out, or by starting deletion: a confirm dialog, then a remove request whose
 * empty result tells each attached fragment to drop that comment. Both requests register their
 * listener on a StateLiveData and set the status page before launching the HTTP call in the
 * view-model scope.
 */
package com.soldedor.main.activity

import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.main.fragment.ModuleCommentFragment
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.baseres.databinding.DialogDelCommentBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.main.databinding.ActivityModuleCommentBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class ModuleCommentActivity : BaseActivity() {


    private lateinit var binding: ActivityModuleCommentBinding

    /**
     * Set once a comment-page jump succeeds and cleared in onResume, so each jump causes one
     * reload of the fragments.
     */
    private var shouldResetComments = false

    /**
     * Kept as a plain JVM field so the generated injector can assign it directly; both requests
     * and every fragment read it.
     */
    @JvmField
    var mId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleCommentBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // Must run before requestComment, which sends mId to the API.
        ARouter.getInstance().inject(this)
        binding.bottomDis.rewardBtn.isVisible = false
        binding.bottomDis.commentBtn.background =
            ShapeUtils.createFillShape("#FF202020", dp(25))
        requestComment()
    }

    override fun onResume() {
        super.onResume()
        if (shouldResetComments) {
            // Reaches only fragments currently attached to this manager; the pager limit set in
            // bindView keeps all three attached.
            supportFragmentManager.fragments.filterIsInstance<ModuleCommentFragment>().forEach {
                it.resetComment()
            }
            shouldResetComments = false
        }
    }

    private fun requestComment() {
        val activity: ComponentActivity = this
        val rootView = (activity as? BaseActivity)?.rootView
        activity.getViewModelScope().apply {
            getViewModel()
            val liveData = StateLiveData<SeriesComments>()
            RequestListenerBuilder<SeriesComments>().apply {
                async {
                    ApiService.get().getModuleComment(mId, null, 1)
                }
                success {
                    bindView(it)
                }
                empty {

                }
            }.also {
                // Observing before launch makes the later liveData assignment reach the success
                // and empty callbacks.
                liveData.observeState(getOwner(), it, rootView)
                rootView?.setStatus(StatusPageLayout.Status.START)
            }.run {
                mStartListenerAction?.invoke()
                launch {
                    // executeHttp wraps the builder's async block, and its result is posted to
                    // liveData for the observer above.
                    liveData.value = getRepository().executeHttp {
                        mAsync(this)
                    }
                }
            }
        }
    }

    /**
     * Assigned only in bindView, so the pager adapter must not be used before the first successful
     * response.
     */
    private lateinit var fragments: MutableList<ModuleCommentFragment>

    private fun bindView(comments: SeriesComments) {
        binding.let { dis ->
            dis.score.text = comments.avg_score.toString()
            dis.name.text = comments.title
            // Counts only the entries in this response's list, e.g. a 20-item list shows 20.
            dis.num.text = "${comments.list.size}人参与评价"
            val bottomBinding = dis.bottomDis
            bottomBinding.commentBtn.setOnClickListener2 {
                val schemeService = ARouter.getInstance().build("/scheme/service").navigation()
                        as? SchemeService
                // With no scheme service found, the click does nothing and shouldResetComments
                // stays false.
                schemeService ?: return@setOnClickListener2
                // A null like_url is passed on as an empty string.
                schemeService.jump(this@ModuleCommentActivity, comments.like_url ?: "")
                shouldResetComments = true
            }
            fragments = mutableListOf<ModuleCommentFragment>()
            // Page order here must match the tab titles below: null, "1", "0" pair with the first,
            // second and third title.
            fragments.add(ModuleCommentFragment.newInstance(null, mId))
            fragments.add(ModuleCommentFragment.newInstance("1", mId))
            fragments.add(ModuleCommentFragment.newInstance("0", mId))
            // A limit equal to the page count (3) keeps every page alive, so the fragment-manager
            // loops in onResume and requestDelComment reach all of them.
            dis.viewPager2.offscreenPageLimit = fragments.size
            dis.viewPager2.adapter = object : FragmentStateAdapter(this@ModuleCommentActivity) {
                override fun getItemCount(): Int {
                    return fragments.size
                }

                override fun createFragment(position: Int): ModuleCommentFragment {
                    // Hands the pager the held instance for a page it has to create.
                    return fragments[position]
                }
            }
            dis.tabLayout.setupWithViewPager(
                dis.viewPager2,
                listOf("综合", "夸奖", "吐槽")
            )
        }

    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "show_bottom_btn" -> {
                // Zero translation returns the bar to its laid-out position.
                binding.bottomDis.root.animate().translationY(0f).setDuration(100).start()
            }
            "hide_bottom_btn" -> {
                val param = binding.bottomDis.root.layoutParams as ViewGroup.MarginLayoutParams
                // Height plus bottom margin moves the bar fully off the bottom, e.g. 120px + 16px
                // gives a 136px shift.
                val margin = binding.bottomDis.root.height + param.bottomMargin
                binding.bottomDis.root.animate().translationY(margin.toFloat())
                    .setDuration(100).start()
            }
            "del" -> {
                // The comment id travels in the message's "id" value.
                delComment(message.getInt("id"))
            }
        }
    }

    private fun delComment(id: Int) {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            setContentView(DialogDelCommentBinding.inflate(this.layoutInflater).apply {
                btnCancel.setOnClickListener2 {
                    dismiss()
                }
                btnSure.setOnClickListener2 {
                    dismiss()
                    // The dialog closes before the request starts, so a failure surfaces only as a
                    // toast.
                    requestDelComment(id)
                }
            }.root)
            show()
        }
    }

    private fun requestDelComment(id: Int) {
        val activity: ComponentActivity = this
        val rootView = (activity as? BaseActivity)?.rootView
        activity.getViewModelScope().apply {
            getViewModel()
            val liveData = StateLiveData<List<Any>>()
            RequestListenerBuilder<List<Any>>().apply {
                async {
                    ApiService.get().removeModuleComment(id)
                }
                // The deletion is applied locally only in the empty callback; each fragment
                // removes the id rather than reloading.
                empty {
                    supportFragmentManager.fragments.filterIsInstance<ModuleCommentFragment>().forEach {
                        it.delComment(id)
                    }
                }
                // Failures without a message are ignored silently.
                fail { _, value ->
                    if (value != null) {
                        toast(value)
                    }
                }
            }.also {
                liveData.observeState(getOwner(), it, rootView)
                rootView?.setStatus(StatusPageLayout.Status.START)
            }.run {
                mStartListenerAction?.invoke()
                launch {
                    liveData.value = getRepository().executeHttp {
                        mAsync(this)
                    }
                }
            }
        }
    }

}
