/*
 * Hosts one objective paper session: it reads route extras, makes sure an exam id exists, then
 * places a cover fragment and/or the answering or analysis fragment into fragment_container.
 * Control runs onCreate, then createExam (only when exam_id is 0), then bindView, then
 * getPaperInfo (paper mode only), then showCover and/or showPaper. Each network step chains to the
 * next from its success block. exam_id is the state these steps share, and it is saved across
 * recreation so an exam that was already created is reused. The companion launchers open this
 * screen through the router with extras named after the autowired fields.
 */
package com.soldedor.paper.objective

import android.content.Context
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.net.ApiService
import com.soldedor.paper.entry.CreateExamInfo
import com.soldedor.paper.entry.PaperInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityObjectivePaperBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch

@Route(path = "/paper/objective/paper")
class ObjectivePaperActivity : BaseActivity() {

    /**
     * Chooses whether PaperInfo is fetched and which launcher showPaper uses; it stays in paper
     * mode when the route carries no mode extra.
     */
    @JvmField
    @Autowired
    var mode = ObjectivePaperFragment.MODE_PAPER

    @JvmField
    @Autowired
    var resource_id = 0

    @JvmField
    @Autowired
    var paper_id = 0

    /**
     * Zero means no exam yet: onCreate then creates one before showing anything, and the id the
     * server returns replaces it.
     */
    @JvmField
    @Autowired
    var exam_id = 0

    /**
     * True selects the result launchers in showPaper and skips the cover in getPaperInfo.
     */
    @JvmField
    @Autowired
    var isAnalysis = false

    /**
     * Only the multiple and paper result launchers send this, and only the matching result
     * fragments receive it; it stays 0 otherwise.
     */
    @JvmField
    @Autowired
    var position = 0

    @JvmField
    @Autowired
    var subject = "xc"

    /**
     * Activity-scoped; supplies the last quit position and the showPaper flag that getPaperInfo
     * reads.
     */
    private val objectiveViewModel by viewModels<ObjectiveViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityObjectivePaperBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar, "#F2F2F2")
        // The saved exam_id takes precedence over the injected one, so an exam created before
        // recreation (say id 57) is reused rather than created by a second createPaperExam call.
        if (savedInstanceState != null) {
            exam_id = savedInstanceState.getInt("exam_id", exam_id)
            val restored = supportFragmentManager.findFragmentById(R.id.fragment_container)
            // A restored cover has lost the showPaper observer that carried paperInfo, so it is
            // removed synchronously and the flow below adds it again with a fresh observer.
            if (restored is ObjectivePaperCoverFragment) {
                supportFragmentManager.beginTransaction().remove(restored).commitNow()
            } else if (restored != null) {
                // Only the cover and paper fragments are ever added here, so this is the paper
                // view; the fragment manager keeps it and no request is repeated.
                return
            }
        }
        if (exam_id == 0) {
            createExam()
        } else {
            bindView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("exam_id", exam_id)
    }

    // 创建考试
    private fun createExam() {
        // The success step stores the new exam id before calling bindView, so the later requests
        // and onSaveInstanceState see it.
        val function: RequestListenerBuilder<CreateExamInfo>.() -> Unit = {
            async { ApiService.get().createPaperExam(paper_id, resource_id) }
            success { info ->
                exam_id = info.exam_id
                bindView()
            }
        }
        val baseActivity = this as? BaseActivity
        // The observer is registered before the coroutine assigns data.value, so the result is
        // delivered to it; rootView is put in START status before the request begins.
        if (baseActivity != null) {
            val rootView = baseActivity.rootView
            val viewModelScope = getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<CreateExamInfo>()
            val builder = RequestListenerBuilder<CreateExamInfo>()
            // This must run before the builder is read below, since it supplies the async block
            // that is later invoked as mAsync.
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            // The request runs in the view-model scope; executeHttp wraps the call made by mAsync,
            // and its result becomes data's value, which reaches the observer registered above.
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<CreateExamInfo>()
            val builder = RequestListenerBuilder<CreateExamInfo>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
    }

    /**
     * Only paper mode fetches PaperInfo, and only that mode dereferences it in showPaper; other
     * modes go straight to showPaper(null).
     */
    private fun bindView() {
        if (mode == ObjectivePaperFragment.MODE_PAPER) {
            getPaperInfo()
        } else {
            showPaper(null)
        }
    }

    // 显示试卷信息
    private fun getPaperInfo() {
        val function: RequestListenerBuilder<PaperInfo>.() -> Unit = {
            async { ApiService.get().getPaperInfo(paper_id, exam_id) }
            success { paperInfo ->
                val position = objectiveViewModel.getLastQuitePosition(paper_id)
                // Example: a first attempt with last position 0 and isAnalysis false shows the
                // cover; a last position of 4, or any analysis run, opens the paper at once.
                if (!isAnalysis && position == 0) {
                    showCover(paperInfo)
                    // The paper waits until showPaper emits true; it is then added over the cover
                    // in the same container, using the paperInfo captured here.
                    objectiveViewModel.showPaper.observe(this@ObjectivePaperActivity, Observer {
                        if (it) {
                            showPaper(paperInfo)
                        }
                    })
                } else {
                    showPaper(paperInfo)
                }
            }
        }
        val baseActivity = this as? BaseActivity
        // Same request pipeline as createExam, typed for PaperInfo.
        if (baseActivity != null) {
            val rootView = baseActivity.rootView
            val viewModelScope = getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<PaperInfo>()
            val builder = RequestListenerBuilder<PaperInfo>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, rootView)
            rootView?.setStatus(StatusPageLayout.Status.START)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        } else {
            val viewModelScope = getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<PaperInfo>()
            val builder = RequestListenerBuilder<PaperInfo>()
            builder.function()
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }
    }

    /**
     * commitNow puts the cover in place synchronously, so findFragmentById in onCreate can find it
     * after recreation.
     */
    private fun showCover(paperInfo: PaperInfo) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(
            R.id.fragment_container, ObjectivePaperCoverFragment.newInstance(
                paperInfo.name, paperInfo.sub_title, paperInfo.desc
            )
        )
        transaction.commitNow()
    }

    // mode 1: multiple, mode 2: paper, any other mode: exercise
    private fun showPaper(paperInfo: PaperInfo?) {
        // Modes not matched below fall to the exercise launchers. Result variants pass position
        // only for multiple and paper. Paper variants need the non-null paperInfo that only
        // getPaperInfo supplies.
        val fragment = when (mode) {

            ObjectivePaperFragment.MODE_MULTIPLE -> {
                if (isAnalysis) {
                    ObjectivePaperFragment.launchMultipleResult(resource_id, paper_id, exam_id, position, subject)
                } else {
                    ObjectivePaperFragment.launchMultiple(resource_id, paper_id, exam_id, subject)
                }
            }

            ObjectivePaperFragment.MODE_PAPER -> {
                if (isAnalysis) {
                    ObjectivePaperFragment.launchPaperResult(resource_id, paper_id, exam_id, position, paperInfo!!, subject)
                } else {
                    ObjectivePaperFragment.launchPaper(resource_id, paper_id, exam_id, paperInfo!!, subject)
                }
            }

            else -> {
                if (isAnalysis) {
                    ObjectivePaperFragment.launchExerciseResult(resource_id, paper_id, exam_id, subject)
                } else {
                    ObjectivePaperFragment.launchExercise(resource_id, paper_id, exam_id, subject)
                }
            }
        }
        // add rather than replace: a cover shown earlier stays in the container underneath the new
        // fragment.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, fragment)
        transaction.commitNow()
    }


    /**
     * Each launcher opens this activity's route with extras named after the autowired fields;
     * result variants set isAnalysis true and the others set it false. Passing examId 0 makes the
     * new screen create an exam before loading anything.
     */
    companion object {
        fun launchSingle(
            resourceId: Int,
            paperId: Int,
            examId: Int,
            subject: String
        ) {
            // No position is sent here or by the other non-result launchers, so the field keeps
            // its default of 0.
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_SINGLE)
                .withInt("resource_id", resourceId)
                .withInt("paper_id", paperId).withInt("exam_id", examId).withBoolean("isAnalysis", false)
                .withString("subject", subject).navigation()
        }

        fun launchSingleResult(
            context: Context,
            resourceId: Int,
            paperId: Int,
            examId: Int,
            subject: String
        ) {
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_SINGLE)
                .withInt("resource_id", resourceId).withInt("paper_id", paperId)
                .withInt("exam_id", examId).withBoolean("isAnalysis", true).withString("subject", subject)
                .navigation()
        }

        fun launchMultiple(
            resourceId: Int,
            paperId: Int,
            examId: Int,
            subject: String
        ) {
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_MULTIPLE)
                .withInt("resource_id", resourceId).withInt("paper_id", paperId)
                .withInt("exam_id", examId).withBoolean("isAnalysis", false).withString("subject", subject)
                .navigation()
        }

        fun launchMultipleResult(
            resourceId: Int,
            paperId: Int,
            examId: Int,
            position: Int,
            subject: String
        ) {
            // This position is forwarded to launchMultipleResult in showPaper.
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_MULTIPLE)
                .withInt("resource_id", resourceId).withInt("exam_id", examId)
                .withInt("paper_id", paperId).withInt("position", position)
                .withBoolean("isAnalysis", true).withString("subject", subject).navigation()
        }

        fun launchPaper(
            resourceId: Int,
            paperId: Int,
            examId: Int,
            subject: String
        ) {
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_PAPER)
                .withInt("resource_id", resourceId).withInt("paper_id", paperId)
                .withInt("exam_id", examId).withString("subject", subject).withBoolean("isAnalysis", false)
                .navigation()
        }

        fun launchPaperResult(
            resourceId: Int,
            paperId: Int,
            examId: Int,
            position: Int,
            subject: String
        ) {
            // The new screen still fetches PaperInfo in paper mode, and isAnalysis true makes it
            // skip the cover.
            ARouter.getInstance().build("/paper/objective/paper")
                .withInt("mode", ObjectivePaperFragment.MODE_PAPER)
                .withInt("resource_id", resourceId)
                .withInt("exam_id", examId).withInt("paper_id", paperId)
                .withInt("position", position).withString("subject", subject)
                .withBoolean("isAnalysis", true).navigation()
        }
    }
}
