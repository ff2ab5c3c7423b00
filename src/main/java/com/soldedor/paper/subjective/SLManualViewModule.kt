/*
 * Drives a screen for one manually graded essay question. The nested Repository loads the exam,
 * paper, material points, server answer and grading state through the activity's request helper,
 * and each callback starts the next request. The view model turns the resulting Status into
 * LiveData for the page, bottom button, local draft, corrected flag and correction step. init must
 * run before any other call, because every request reads the lateinit activity reference. Local
 * drafts are stored through EssayAnswerDao, apart from the server answers.
 */
package com.soldedor.paper.subjective

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldedor.gzk.bean.CorrectLeftNumResult
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.GzkEssayAnswer
import com.soldedor.gzk.bean.ManualCompletedResult
import com.soldedor.gzk.bean.MaterialPoints
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.dao.EssayAnswerDao
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.paper.entry.SLManualScoreStatusV2
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.tk.bean.CreateSLExamInfo
import java.lang.ref.WeakReference

class SLManualViewModule : ViewModel() {
    /**
     * Set by changeAnswer, cleared by redo and read through isRef(); nothing in this class acts on
     * it otherwise.
     */
    private var _isRef: Boolean = false

    /**
     * Outcome that fetch passes to its callback: NOT_SUBMIT when the server answers have no entry
     * for qid, CORRECTING when submitted but not complete, CORRECTED when complete.
     */
    enum class Status {
        //未提交
        NOT_SUBMIT,

        //已提交，在批改中
        CORRECTING,

        //已完成
        CORRECTED,
    }

    /**
     * fetch picks QUESTION for NOT_SUBMIT and ANALYSIS for the other statuses; changeAnswer and
     * redo both switch back to QUESTION.
     */
    enum class Page {
        MATERIAL,
        QUESTION,
        ANSWER,
        ANALYSIS,
    }

    /**
     * UN_SUBMIT_START is set after a fetch with no submission and after redo, UN_SUBMIT_INPUT by
     * changeAnswer and SUBMIT_DO_AGAIN after a fetch that finds a submission; UN_SUBMIT_SAVE is
     * only set from outside through updateBottomBtnStyle.
     */
    enum class BottomBtnStyle {
        UN_SUBMIT_START,
        UN_SUBMIT_INPUT,
        UN_SUBMIT_SAVE,
        SUBMIT_DO_AGAIN
    }

    /**
     * Holds the state of one question (qid) in one exam. Each request is issued through the weak
     * activity reference, so once the activity is gone the request is skipped and its callback
     * never runs.
     */
    class Repository {
        private var paperAnswer: EssayPaperAnswer? = null

        internal var paper: EssayPaper? = null
        /**
         * Stays 0 until fetchLeftCorrectNum succeeds.
         */
        private var correctLeftNum: Int = 0
        private var scoreResult: SubjectScoreResult? = null

        private var correctStep: SLManualScoreStatusV2? = null

        /**
         * Calling any fetch or request before init throws, since this is read before every
         * request.
         */
        private lateinit var activityRef: WeakReference<BaseActivity>
        var paperId: Int = 0
            private set
        var examId: Int = 0
            private set
        var resourceId: Int = 0
            private set
        var isCorrected: Boolean = false
            private set
        /**
         * Set from the answer lookup in fetch, set true after a successful submit and cleared by
         * redo; redo uses it to decide whether the exam must be reset on the server.
         */
        private var isSubmit: Boolean = false
        /**
         * A value of 0 means no question chosen yet; fetch then replaces it with the first
         * question's id.
         */
        internal var qid: Int = 0
        var materialPoints: MaterialPoints? = null
            private set
        var suggestModules: ManualRecommentModules? = null
            private set

        fun init(
            activity: BaseActivity,
            resourceId: Int,
            paperId: Int,
            examId: Int,
            qid: Int
        ) {
            this.activityRef = WeakReference(activity)
            this.resourceId = resourceId
            this.paperId = paperId
            this.examId = examId
            this.qid = qid
        }

        fun getPaper() = paper
        /**
         * These lookups match by qid and return null until their data is loaded or when no entry
         * has that id.
         */
        fun getQuestion() = paper?.questions?.find { it.id == qid }
        fun getAnswer() = paperAnswer?.answers?.find { it.question_id == qid }
        fun getCorrectResult() = scoreResult?.list?.find { it.question_id == qid }
        fun getCorrectStep() = correctStep
        fun getLeftCorrectCount() = correctLeftNum

        /**
         * Only the first material is used, or null when the list is empty.
         */
        fun getMaterial() = paper?.materials?.getOrNull(0)

        /**
         * Opens, reads and closes a DAO on every call; drafts are keyed by paperId and qid, not by
         * examId.
         */
        fun getLocalAnswer(): GzkEssayAnswer? {
            val dao = EssayAnswerDao()
            val answer = dao.get(this.paperId, this.qid)
            dao.close()
            return answer
        }

        fun saveAnswerToLocal(answer: String, use_sec: Int) {
            val dao = EssayAnswerDao()
            dao.save(this.paperId, this.qid, answer, use_sec)
            dao.close()
        }

        // Loads exam, paper, material points and answer one after another, then reports the status
        fun fetch(
            next: (Status) -> Unit
        ) {
            // A non-positive examId means no exam yet, so one is created first; fetch re-enters
            // only if a positive id came back, otherwise the chain stops and next is never called.
            if (examId <= 0) {
                return fetchNewExam(fun() {
                    if (examId <= 0) return
                    fetch(next)
                })
            }
            // After the paper loads, a missing qid defaults to the first question's id, or stays 0
            // if the paper has no questions.
            if (paper == null) {
                return fetchQuestion(fun() {
                    val papers = paper ?: return
                    if (qid == 0)
                        qid = papers.questions?.getOrNull(0)?.id ?: 0
                    fetch(next)
                })
            }
            // If material points still failed to load, the chain stops here without reporting a
            // status.
            if (materialPoints == null) {
                return fetchMaterialPoints(fun() {
                    if (materialPoints == null) return
                    fetch(next)
                })
            }
            // Fired without waiting, so the left count may arrive after next has already run.
            fetchLeftCorrectNum()
            return fetchAnswer(fun() {
                // If fetchAnswer failed, paperAnswer keeps its earlier value (null on the first
                // load), which yields NOT_SUBMIT.
                val answer = paperAnswer?.answers?.find { it.question_id == qid }
                this.isSubmit = answer != null
                if (!isSubmit) {
                    next(Status.NOT_SUBMIT)
                } else {
                    // The completion flag picks the branch: incomplete loads the correction step,
                    // complete loads the score result.
                    fetchCompleted(fun() {
                        if (!isCorrected)
                            fetchCorrectStep(fun() {
                                next(Status.CORRECTING)
                            })
                        else
                            fetchCorrectResult(fun() {
                                // Suggestions are requested only when a score result loaded;
                                // CORRECTED is reported either way.
                                if (scoreResult != null) {
                                    fetchSuggestModule(fun() {
                                        next(Status.CORRECTED)
                                    })
                                    return
                                }
                                next(Status.CORRECTED)
                            })
                    })
                }
            })
        }

        fun fetchNewExam(next: (() -> Unit)? = null) {
            // Only a success handler is given, so on failure next is not invoked and fetch stops
            // at this step.
            activityRef.get()?.request<EssayNewPaper> {
                async { SubjectiveApi.createNewExam(resourceId, paperId) }
                success {
                    examId = it.exam_id
                    next?.invoke()
                }
            }
        }

        /**
         * next is passed to complete rather than success, which is why fetch's callback re-checks
         * paper before going on.
         */
        fun fetchQuestion(next: (() -> Unit)? = null) {
            activityRef.get()?.request<EssayPaper> {
                async { SubjectiveApi.getPaper(paperId) }
                success {
                    paper = it
                }
                complete {
                    next?.invoke()
                }
            }
        }

        fun fetchAnswer(next: (() -> Unit)? = null) {
            activityRef.get()?.request<EssayPaperAnswer> {
                async { SubjectiveApi.getAnswer(examId) }
                success {
                    paperAnswer = it
                }
                complete {
                    next?.invoke()
                }
            }
        }

        /**
         * On failure isCorrected keeps its previous value, so a failed check on a fresh repository
         * reads as not corrected.
         */
        fun fetchCompleted(next: (() -> Unit)? = null) {
            activityRef.get()?.request<ManualCompletedResult> {
                async { SubjectiveApi.getManualCompleted(examId, qid) }
                success {
                    this@Repository.isCorrected = it.is_complete
                }
                complete {
                    next?.invoke()
                }
            }
        }

        fun fetchCorrectStep(next: (() -> Unit)? = null) {
            activityRef.get()?.request<SLManualScoreStatusV2> {
                async { SubjectiveApi.getManualScoreStatus(examId, qid) }
                success {
                    correctStep = it
                }
                complete {
                    next?.invoke()
                }
            }
        }

        /**
         * On failure the result is cleared and the server message, if any, is shown as a toast, so
         * fetch still reports CORRECTED but skips suggestions.
         */
        fun fetchCorrectResult(next: (() -> Unit)? = null) {
            activityRef.get()?.request<SubjectScoreResult> {
                async { SubjectiveApi.getScoreResult(examId) }
                success {
                    scoreResult = it
                }
                fail { _, msg ->
                    scoreResult = null
                    msg?.popToast()
                }
                complete {
                    next?.invoke()
                }
            }
        }

        /**
         * The submit reply is handled in empty, as no body is expected. The local draft and the
         * paper's marks are deleted first, then the component is finished; onSuccess runs only
         * after both requests succeed, and onFail after either fails.
         */
        fun requestSubmit(
            answer: String,
            seconds: Int,
            onStart: () -> Unit,
            onSuccess: () -> Unit,
            onFail: () -> Unit
        ) {
            activityRef.get()?.request<Any> {
                before { onStart() }
                async { SubjectiveApi.submitAnswer(examId, qid, answer, seconds) }
                empty {
                    this@Repository.isSubmit = true
                    val dao = EssayAnswerDao()
                    dao.delete(this@Repository.paperId, qid)
                    dao.close()
                    val markDao = SubjectiveMarkDao()
                    markDao.deleteMarks(this@Repository.resourceId, this@Repository.paperId)
                    markDao.close()
                    requestComponentFinish(onSuccess, onFail)
                }
                fail { _, _ -> onFail() }
            }
        }

        private fun requestComponentFinish(
            onSubmitSuccess: () -> Unit,
            onSubmitFail: () -> Unit
        ) {
            // The analytics event is sent before the finish request, whatever its result.
            MobEvent.get(GzkEvents::class.java).onBulkComponentFinish(
                this.resourceId.toString(),
                "essay_paper"
            )
            activityRef.get()?.request<Any> {
                async { SubjectiveApi.componentFinish(resourceId, examId) }
                empty { onSubmitSuccess() }
                fail { _, _ -> onSubmitFail() }
            }
        }

        fun requestMark(
            markValue: Int,
            next: (() -> Unit)? = null
        ) {
            // Values outside 0..2 are ignored without a request; 0 maps to "enlightening", 1 to
            // "easy" and 2 to "worthless".
            if (markValue < 0 || markValue > 2) return
            val mark = when (markValue) {
                0 -> "enlightening"
                1 -> "easy"
                else -> "worthless"
            }
            activityRef.get()?.request<Any> {
                async { SubjectiveApi.mark(examId, qid, mark) }
                empty { }
                complete { next?.invoke() }
            }
        }

        fun fetchMaterialPoints(next: (() -> Unit)? = null) {
            activityRef.get()?.request<MaterialPoints> {
                // Uses the paper's first material id, or 0 when the paper or its id list is
                // missing.
                async { SubjectiveApi.getMaterialPoints(paper?.materials_ids?.getOrNull(0) ?: 0) }
                success {
                    materialPoints = it
                }
                complete {
                    next?.invoke()
                }
            }
        }

        fun fetchSuggestModule(next: (() -> Unit)? = null) {
            activityRef.get()?.request<ManualRecommentModules> {
                async { SubjectiveApi.getSuggestModules(examId, qid) }
                success {
                    suggestModules = it
                }
                complete {
                    next?.invoke()
                }
            }
        }

        /**
         * For a submitted exam, the reset and the new exam are requested one after the other
         * without waiting on the reset. Local state is cleared and examId replaced only when
         * createExam succeeds, so the callback never runs if it fails. For an unsubmitted exam,
         * state is cleared at once and examId is kept.
         */
        fun redo(
            callback: () -> Unit
        ) {
            if (isSubmit) {
                activityRef.get()?.request<Any> {
                    async { SubjectiveApi.resetExam(examId) }
                }
                activityRef.get()?.request<CreateSLExamInfo> {
                    async { SubjectiveApi.createExam(resourceId, paperId) }
                    success {
                        this@Repository.paperAnswer = null
                        this@Repository.isSubmit = false
                        this@Repository.correctStep = null
                        this@Repository.isCorrected = false
                        this@Repository.scoreResult = null
                        this@Repository.examId = it.exam.id
                        callback()
                    }
                }
            } else {
                this@Repository.paperAnswer = null
                this@Repository.isSubmit = false
                this@Repository.correctStep = null
                this@Repository.isCorrected = false
                this@Repository.scoreResult = null
                callback()
            }
        }

        /**
         * Has no callback; the count is only stored for leftCorrectCount to read.
         */
        fun fetchLeftCorrectNum() {
            activityRef.get()?.request<CorrectLeftNumResult> {
                async { SubjectiveApi.getCorrectLeftNum(examId, qid) }
                success {
                    correctLeftNum = it.num
                }
            }
        }
    }

    private val repository = Repository()
    private val _insertAnswer = MutableLiveData<String>()
    val insertAnswer: MutableLiveData<String> = _insertAnswer

    private val _page = MutableLiveData<Page>()
    val  page : LiveData<Page> = _page

    private val _isCorrected = MutableLiveData<Boolean>()
    val isCorrected: LiveData<Boolean> = _isCorrected

    private val _correctStep = MutableLiveData<Int>()
    val correctStep: LiveData<Int> = _correctStep

    private val _bottomBtnStyle = MutableLiveData<BottomBtnStyle>()
    val bottomBtnStyle: LiveData<BottomBtnStyle> = _bottomBtnStyle

    private val _localAnswer = MutableLiveData<String>()
    val localAnswer: LiveData<String> = _localAnswer
    fun isRef() = _isRef


    /**
     * Puts text into the answer, for example a reference answer when isRef is true, and switches
     * to the input button and the question page.
     */
    fun changeAnswer(insertAnswer: String, isRef: Boolean){
        this._isRef = isRef
        this._insertAnswer.value = insertAnswer
        this._bottomBtnStyle.value = BottomBtnStyle.UN_SUBMIT_INPUT
        this._page.value = Page.QUESTION
    }

    fun updatePage(page: Page) {
        this._page.value = page
    }

    fun updateBottomBtnStyle(style: BottomBtnStyle) {
        this._bottomBtnStyle.value = style
    }

    /**
     * Starts loading at once, so observers get the first status as soon as the request chain
     * finishes.
     */
    fun init(
        activity: BaseActivity,
        resourceId: Int,
        paperId: Int,
        examId: Int,
        qid: Int
    ) {
        repository.init(
            activity, resourceId, paperId, examId, qid
        )
        fetch()
    }

    /**
     * Runs only when the repository reports a status; if a step in the chain stops, none of this
     * LiveData is updated.
     */
    fun fetch() {
        repository.fetch {
            _page.value = when (it) {
                Status.NOT_SUBMIT -> Page.QUESTION
                else -> Page.ANALYSIS
            }
            _bottomBtnStyle.value = when (it) {
                Status.NOT_SUBMIT -> BottomBtnStyle.UN_SUBMIT_START
                else -> BottomBtnStyle.SUBMIT_DO_AGAIN
            }
            // The draft is read from the DAO on every fetch and is null when none is saved.
            _localAnswer.value = repository.getLocalAnswer()?.answer
            _isCorrected.value = repository.isCorrected
            // Shows 0 when no correction step has loaded.
            _correctStep.value = repository.getCorrectStep()?.step ?: 0
        }
    }

    val resourceId get() = repository.resourceId
    val paperId get() = repository.paperId
    fun getExamId() = repository.examId
    val paper get() = repository.getPaper()
    val question get() = repository.getQuestion()
    fun getAnswer() = repository.getAnswer()
    fun getCorrectResult() = repository.getCorrectResult()

    /**
     * Reads 0 until the count request has succeeded.
     */
    val leftCorrectCount get() = repository.getLeftCorrectCount()

    val material get() = repository.getMaterial()

    val materialPoints get() = repository.materialPoints

    fun getSuggestModules() = repository.suggestModules

    val localAnswer_2 get() = repository.getLocalAnswer()

    fun getCorrectStep_2() = repository.getCorrectStep()

    /**
     * Saves to the DAO and mirrors the text into localAnswer so observers see it without another
     * read.
     */
    fun saveLocalAnswer(answer: String, use_sec: Int) {
        repository.saveAnswerToLocal(answer, use_sec)
        _localAnswer.value = answer
    }

    fun submit(
        answer: String,
        seconds: Int,
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onFail: () -> Unit
    ) {
        repository.requestSubmit(answer, seconds, onStart, onSuccess, onFail)
    }

    fun mark(
        position: Int
    ) {
        // The mark's result is ignored; the empty callback only satisfies the parameter.
        repository.requestMark(position) {
        }
    }

    /**
     * The UI reset happens only when the repository calls back, which for a submitted exam needs
     * createExam to succeed. The local answer LiveData is cleared to an empty string while the DAO
     * draft is left as it is.
     */
    fun redo() {
        repository.redo {
            _isRef = false
            _isCorrected.value = false
            _correctStep.value = 0
            _bottomBtnStyle.value = BottomBtnStyle.UN_SUBMIT_START
            _localAnswer.value = ""
            _page.value = Page.QUESTION
        }
    }
}
