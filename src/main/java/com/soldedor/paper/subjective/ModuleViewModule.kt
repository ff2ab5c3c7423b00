package com.soldedor.paper.subjective

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.gzk.bean.GzkEssayAnswer
import com.soldedor.gzk.bean.SubjectScoreResult
import com.soldedor.gzk.dao.EssayAnswerDao
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.popToast
import com.soldedor.sac.utils.ShapeUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state of one essay paper session. init supplies the IDs, and loadPaper fills the
 * paper, the answers, the AI score and two per-question lists (pages and input_infos). Most other
 * methods read or write those lists by question position, so they expect loadPaper to have
 * finished.
 */
class ModuleViewModule : ViewModel() {
    /**
     * Set only by init; passed to the repository to submit, finish the component, redo and clear
     * marks.
     */
    var resourceId: Int = 0
        private set

    /**
     * Which panel a question shows. loadPaper gives unanswered questions MATERIAL and answered
     * ones ANALYSIS. setInsertAnswer switches a question to QUESTION, and the analysis callbacks
     * switch the current one to ANALYSIS.
     */
    enum class Page {
        MATERIAL,
        QUESTION,
        ANALYSIS
    }

    private val repository = ModuleRepository()

    private val _paper = MutableLiveData<EssayPaper>()
    val paper: MutableLiveData<EssayPaper>
        get() = _paper
    private val _answers = MutableLiveData<EssayPaperAnswer>()

    private val _aiScore = MutableLiveData<SubjectScoreResult>()
    val aiScore: MutableLiveData<SubjectScoreResult>
        get() = _aiScore

    /**
     * One entry per question, in the same order as the paper's questions. It is filled once in
     * loadPaper, so toggleQuestion and togglePage index out of range if they run before loading.
     */
    private val pages = ArrayList<Page>()

    private val _isLoaded = MutableLiveData<Boolean>()
    val isLoaded: LiveData<Boolean> = _isLoaded

    private val _position = MutableLiveData<Int>()
    /**
     * Index of the current question, shared by questions, pages and input_infos; first set in
     * loadPaper.
     */
    var position: LiveData<Int> = _position

    private val _page = MutableLiveData<Page>()
    val page: MutableLiveData<Page> = _page

    /**
     * Keys the local drafts kept through EssayAnswerDao, and the marks removed by clearPaperInfo.
     */
    var paperId: Int = 0
        private set

    private val _saveAnswer = MutableLiveData<Boolean>()
    val saveAnswer: MutableLiveData<Boolean> = _saveAnswer

    /**
     * A value of zero or less makes fetch create a new exam first; the new exam_id then replaces
     * this value through the newExamCallback.
     */
    var examId: Int = 0
        private set
    /**
     * When above zero, loadPaper trims the paper and the answers down to this one question, and
     * isMyCorrect returns true.
     */
    private var qid: Int = 0

    /**
     * One SubjectiveInputInfo per question, in question order, built in loadPaper from the local
     * drafts.
     */
    private val input_infos = ArrayList<SubjectiveInputInfo>()

    private val _toggleNextQuestion = MutableLiveData<Boolean>()
    val toggleNextQuestion: LiveData<Boolean> = _toggleNextQuestion

    /**
     * Pair of question position and text to insert.
     */
    private val _insert_answer = MutableLiveData<Pair<Int, String>>()
    val insert_answer: MutableLiveData<Pair<Int, String>>
        get() = _insert_answer

    /**
     * Besides publishing the text, this marks that position's page as QUESTION, so it changes both
     * pages and page.
     */
    fun setInsertAnswer(position: Int, insert: String) {
        _insert_answer.value = Pair(position, insert)
        togglePage(position,Page.QUESTION)
    }

    /**
     * isOthersSubmit is worked out before the request, from answers that do not yet include this
     * question. saveAnswer is reset to false right after the request starts, not when it finishes.
     */
    fun submitPaper(context: Context,qid:Int,answer:String,use_sec:Int,onSubmitStart: () -> Unit, onSubmitSuccess: () -> Unit, onSubmitFail: () -> Unit) {
        /**
         * 提交答案
         */
        val isOthersSubmit = isOthersSubmit(qid)
        repository.submitPaper(context,resourceId, paperId, examId, qid, answer,use_sec, isOthersSubmit, onSubmitStart, onSubmitSuccess, onSubmitFail)
        _saveAnswer.value = false
    }

    /**
     * True when every question except qid already has an answer. Example: with questions 1, 2 and
     * 3, submitting 2 gives true if the answers hold 1 and 3, and false if they hold only 1,
     * because the loop stops at question 3.
     */
    private fun isOthersSubmit(qid: Int): Boolean {
        // With no paper loaded, it reports true.
        val questions = _paper.value?.questions ?: return true
        for (question in questions) {
            /**
             * 非本题
             */
            if (question.id != qid) {
                /**
                 * 有本题答案
                 */
                val answers = _answers.value?.answers ?: return false
                if (answers.none { it.question_id == question.id }) {
                    /**
                     * 无本题答案，返回 false
                     */
                    return false
                }
            }
        }
        // Also reached for a single-question paper, since the loop never inspects answers; a paper
        // with no questions gets here too.
        return true
    }

    /**
     * Reloads the answers and then the AI score, and switches the current position to ANALYSIS
     * once the score arrives. clearPaperInfo runs as soon as the request is started, without
     * waiting for it.
     */
    fun checkAnswer(activity: BaseActivity) {
        repository.requestAnswer(activity,examId,{
            _answers.value = it
        },{
            _aiScore.value = it
            togglePage(_position.value ?: 0, Page.ANALYSIS)
        })
        repository.clearPaperInfo(resourceId,paperId,examId)
    }


    /**
     * Must be called before loadPaper. It only stores the IDs and does not reset pages or
     * input_infos.
     */
    fun init(resourceId: Int,paperId: Int,examId: Int,qid: Int) {
        this.resourceId = resourceId
        this.paperId = paperId
        this.examId = examId
        this.qid = qid
    }

    /**
     * A loading pop is shown first and dismissed at the end of the last callback. The chain goes:
     * new exam if needed, paper, answers, then AI score. All page setup waits for the AI score
     * callback, so by then the paper, and the answers if their request succeeded, are already
     * stored.
     */
    fun loadPaper(activity: BaseActivity) {
        /**
         * 显示 loading pop
         */
        val loadPop = BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000",12))

            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            setContentView(binding.root)
            showDelay(10000)
        }

        repository.fetch(activity,resourceId,paperId,examId,{ examId ->
            this.examId = examId
        },{ paper ->
            _paper.value = paper
        },{
            answers -> _answers.value = answers
        },{
            score -> _aiScore.value = score
            /**
             * 决定跳转哪一页
             */
            val firstPageIndex = if(qid > 0) {
                /**
                 * 经点评进入
                 */
                val question = _paper.value?.questions?.firstOrNull { it.id == qid }
                // Can be null when the reviewed question has no answer; the answer removeIf below
                // then empties the whole answer list.
                val answer = _answers.value?.answers?.firstOrNull { it.question_id == qid }
                if(question == null){
                    "\u672a\u627e\u5230\u5bf9\u5e94\u9898\u76ee".popToast()
                    loadPop.dismiss()
                    // Leaves only this lambda. The pop is dismissed, but isLoaded, pages and
                    // input_infos are never filled.
                    return@fetch
                }
                /**
                 * 删除其他答案
                 */
                removeIf(_answers.value?.answers) { !(answer != null && it.question_id == answer.question_id) }
                /**
                 * 删除其他问题
                 */
                removeIf(_paper.value?.questions) { it.id != question.id }

                0
            } else {
                val firstUnSubmitPosition = getFirstUnSubmitPosition()
                if (firstUnSubmitPosition != -1) {
                    firstUnSubmitPosition
                } else {
                    // The saved value comes from putLastPosition and is used as an index into
                    // pages below, so it must fit the current question count.
                    getLastPosition()
                }
            }
            _position.value = firstPageIndex
            /**
             * 加入 pages
             */
            pages.addAll(_paper.value!!.questions.map {
                val answer = _answers.value?.answers?.firstOrNull {answer ->
                    answer.question_id == it.id
                }
                if(answer == null) Page.MATERIAL else Page.ANALYSIS
            })
            _page.value = pages[firstPageIndex]

            /**
             * 获取本地答案
             */
            val localAnswers = repository.getLocalAnswers(paperId)
            /**
             * 加入 status
             */
            input_infos.addAll(_paper.value!!.questions.map {
                val localAnswer = localAnswers?.firstOrNull { localAnswer ->
                    localAnswer.question_id == it.id
                }
                SubjectiveInputInfo(
                    false,
                    0F,
                    100F,
                    100F,
                    localAnswer?.answer ?: "",
                    it.limit_words,
                    true,
                    false
                )
            })

            // Set last so observers see pages and input_infos already filled.
            _isLoaded.value = true
            /**
             * 关闭 loading
             */
            loadPop.dismiss()
        })
    }

    /**
     * Removing through the iterator lets elements be dropped while walking the list. A null list
     * does nothing.
     */
    fun <E> removeIf(collection: MutableList<E>?, filter: (E) -> Boolean) {
        if (collection == null)return
        val iterator = collection.iterator()
        while (iterator.hasNext()) {
            if (filter(iterator.next())) {
                iterator.remove()
            }
        }
    }


    /**
     * return : it index or -1
     */
    private fun getFirstUnSubmitPosition(): Int {
        // An absent answer list makes every question count as unanswered, which gives 0. The
        // result is -1 when the paper is null or every question has an answer.
        return _paper.value?.questions?.indexOfFirst { question ->
            _answers.value?.answers?.none { answer ->
                question.id == answer.question_id
            } ?: true
        } ?: -1
    }

    private fun getLastPosition(): Int {
        // Keyed by examId so each exam keeps its own position; 0 when nothing is saved.
        return MMKV.defaultMMKV().getInt("ESSAY_LAST_POSITION_$examId", 0)
    }

    fun putLastPosition() {
        // -1 stands for no position yet, in which case nothing is stored.
        val position = (_position.value ?: -1)
        if (position == -1)return
        MMKV.defaultMMKV().putInt("ESSAY_LAST_POSITION_$examId", position)
    }

    fun toggleQuestion(position: Int) {
        this._position.value = position
        // The position must index pages, which exist only after loading.
        this._page.value = pages[position]
    }

    /**
     * Returns false on the last question. Otherwise it only emits true and leaves the position for
     * the observer to change.
     */
    fun toggleNextQuestion():Boolean{
        if (this._position.value == this._paper.value!!.questions.size - 1)return false

        this._toggleNextQuestion.value = true
        return true
    }

    /**
     * Writes the page for that position even when it is not the current one, but always publishes
     * it as the current page.
     */
    fun togglePage(position: Int,page: Page) {
        this.pages[position] = page
        this._page.value = page
    }

    /**
     * otherWeight is always derived rather than passed in. Example: weightSum 100 with inputWeight
     * 30 gives 70; redo passes 100 and 0, giving 100.
     */
    fun setInputInfo(
        position: Int,
        visible: Boolean,
        weightSum: Float,
        inputWeight: Float,
        text: String
    ) {
        this.input_infos[position].visible = visible
        this.input_infos[position].weightSum = weightSum
        this.input_infos[position].inputWeight = inputWeight
        this.input_infos[position].otherWeight = weightSum - inputWeight
        this.input_infos[position].text = text
    }

    fun materialSaveAnswer() {
        this._saveAnswer.value = true
    }

    /**
     * Same chain as checkAnswer, but without clearing marks; onSuccess runs only after the AI
     * score arrives and the page is switched.
     */
    fun refreshAnswer( activity: BaseActivity,onSuccess: () -> Unit) {
        repository.requestAnswer(activity,examId,{
            _answers.value = it
        },{
            _aiScore.value = it
            togglePage(_position.value ?: 0, Page.ANALYSIS)
            onSuccess()
        })
    }

    /**
     * The local answer is removed and the page returned to MATERIAL only in the callback of the
     * first request. The other two requests start alongside it with no ordering between them.
     */
    fun redo(context: Context,position: Int) {
        // Only a null paper or question list returns here; a position out of range makes get throw
        // instead.
        val question = getQuestionByPosition(position) ?: return

        repository.redo(context,resourceId,examId,question.id){
            val answer = _answers.value?.answers?.firstOrNull { answer ->
                answer.question_id == question.id
            }
            _answers.value?.answers?.remove(answer)
            setInputInfo(position,false,100F,0F,"")
            togglePage(position,Page.MATERIAL)
        }
    }

    /**
     * Drafts are stored by paperId and question id, which loadPaper later reads back into
     * input_infos.
     */
    fun saveAnswerToLocal(position: Int,answer: String,use_sec: Int) {
        val id = getQuestionByPosition(position)?.id ?: return
        repository.saveAnswerToLocal(paperId,id,answer,use_sec)
    }

    fun getLocalAnswerByPosition(position: Int): GzkEssayAnswer? {
        if (getQuestionByPosition(position) == null) return null
        val id = getQuestionByPosition(position)!!.id
        return repository.getLocalAnswerByQid(paperId,id)
    }

    /**
     * Materials are indexed with the same position as questions. Empty text covers only a missing
     * paper, missing materials or a null entry.
     */
    fun getMaterialByPosition(position: Int): String {
        return paper.value?.materials?.get(position) ?: ""
    }

    fun getQuestionByPosition(position: Int): EssayPaper.Question? {
        return paper.value?.questions?.get(position)
    }

    /**
     * Falls back to question id 0, so a missing paper looks for an answer with question_id 0.
     */
    fun getAnswerByPosition(position: Int): EssayPaperAnswer.Answer? {
        val qid = (paper.value?.questions?.get(position)?.id ?: 0)
        return _answers.value?.answers?.firstOrNull { it.question_id == qid }
    }

    fun getInputInfo(position: Int): SubjectiveInputInfo {
        return this.input_infos[position]
    }

    fun isLastQuestion():Boolean{
        return this._position.value == this._paper.value!!.questions.size - 1
    }

    /**
     * One Boolean per question in paper order, true when an answer exists; every value is false
     * when answers are absent.
     */
    fun getSubmitInfos(): List<Boolean> {
        val ans = this._answers.value?.answers
        val submitInfos = this._paper.value!!.questions!!.map { paper ->
            ans?.any {
                it.question_id == paper.id
            } == true
        }
        return submitInfos
    }

    fun isMyCorrect():Boolean{
        return qid > 0
    }


    // 模块仓库
    private class ModuleRepository {
        // The requests the chain below sends, each through the helper that names its endpoint.
        private suspend fun CoroutineScope.fetchNewExam(paperId: Int, resourceId: Int) = createNewExamPaper(paperId, resourceId)
        private suspend fun fetchQuestion(paperId: Int) = fetchEssayPaper(paperId)
        private suspend fun CoroutineScope.fetchAnswer(examId: Int) = getEssayPaperAnswer(examId)
        private suspend fun fetchAiScore(examId: Int) = requestAiScoreResult(examId)
        private suspend fun submitAnswer(examId: Int, qid: Int, answer: String, useSec: Int) = saveEssayAnswer(examId, qid, answer, useSec)
        private suspend fun finishComponent(resourceId: Int, examId: Int) = ComponentFinishServiceCall(resourceId, examId)()
        private suspend fun redoQuestion(examId: Int, qid: Int) = redoEssaySaveAnswer(examId, qid)
        private suspend fun prepareRedo(resourceId: Int) = redoClearComponent(resourceId)
        private suspend fun prepareRedoExam(examId: Int) = redoTkSlReDo(examId)

        fun fetch(
            activity: BaseActivity,
            resourceId: Int,
            paperId: Int,
            examId: Int,
            newExamCallback: (Int) -> Unit,
            questionCallback: (EssayPaper) -> Unit,
            answerCallback: (EssayPaperAnswer) -> Unit,
            aiCallback: (SubjectScoreResult) -> Unit
        ) {
            // Both branches end in the same paper, answers and AI score chain; only the first also
            // creates an exam.
            if(examId <= 0)requestNewExam(activity,resourceId,paperId,newExamCallback,questionCallback,answerCallback,aiCallback)
            else requestQuestion(activity,paperId,examId,questionCallback,answerCallback,aiCallback)
        }

        private fun requestNewExam(
            activity: BaseActivity,
            resourceId:Int,
            paperId: Int,
            newExamCallback: (Int) -> Unit,
            questionCallback: (EssayPaper) -> Unit,
            answerCallback: (EssayPaperAnswer) -> Unit,
            aiCallback: (SubjectScoreResult) -> Unit
            ) {
            activity.request {
                async { fetchNewExam(paperId,resourceId) }
                success {
                    newExamCallback(it.exam_id)
                    // Continues the chain with the new exam_id instead of the examId passed to
                    // fetch.
                    requestQuestion(activity, paperId,it.exam_id, questionCallback,answerCallback, aiCallback)
                }
            }
        }

        private fun requestQuestion(
            activity: BaseActivity,
            paperId: Int,
            examId: Int,
            questionCallback: (EssayPaper) -> Unit,
            answerCallback: (EssayPaperAnswer) -> Unit,
            aiCallback: (SubjectScoreResult) -> Unit
        ) {
            activity.request {
                async { fetchQuestion(paperId) }
                success {
                    questionCallback(it)
                    // Answers are requested only after the paper callback, so the view model has
                    // the questions before the answers arrive.
                    requestAnswer(activity, examId, answerCallback, aiCallback)
                }
            }
        }


        /**
         * Public, because checkAnswer and refreshAnswer reuse it to reload the answers and the AI
         * score without fetching the paper again.
         */
        fun requestAnswer(
            activity: BaseActivity,
            examId: Int,
            answerCallback: (EssayPaperAnswer) -> Unit,
            aiCallback: (SubjectScoreResult) -> Unit
        ) {
            activity.request {
                async { fetchAnswer(examId) }
                success {
                    answerCallback(it)
                    // The AI score request starts only after the answers have been delivered.
                    getAiScoreResult(activity,examId, aiCallback)
                }
            }
        }

        private fun getAiScoreResult(
            activity: Activity,
            examId: Int,
            aiCallback: (SubjectScoreResult) -> Unit
        ) {
            activity.request {
                async { fetchAiScore(examId) }
                success {
                    aiCallback(it)
                }
            }
        }

        fun submitPaper(
            context: Context,
            resourceId:Int,
            paperId: Int,
            examId: Int,
            qid: Int,
            answer: String,
            use_sec:Int,
            isOthersSubmit:Boolean,
            onSubmitStart: () -> Unit,
            onSubmitSuccess: () -> Unit,
            onSubmitFail: () -> Unit
        ) {
            // The success and empty branches do the same work: delete the local draft, then either
            // finish the component or report success.
            context.request {
                before { onSubmitStart() }
                async {
                    submitAnswer(examId, qid, answer,use_sec)
                }
                success {
                    /**
                     * 删除答案
                     */
                    EssayAnswerDao().apply {
                        delete(paperId,qid)
                        close()
                    }
                    /**
                     * 调用组件完成接口
                     */
                    if(isOthersSubmit) componentFinish(context,resourceId,examId,onSubmitSuccess,onSubmitFail)
                    else onSubmitSuccess()
                }
                empty {
                    /**
                     * 删除答案
                     */
                    EssayAnswerDao().apply {
                        delete(paperId,qid)
                        close()
                    }
                    /**
                     * 调用组件完成接口
                     */
                    if(isOthersSubmit) componentFinish(context,resourceId,examId,onSubmitSuccess,onSubmitFail)
                    else onSubmitSuccess()
                }
                fail { _, _ ->
                    onSubmitFail()
                }
            }

        }

        /**
         * resultId receives resourceId from submitPaper. The event is logged before the request,
         * whatever its outcome, and onSubmitSuccess is run from the empty branch.
         */
        private fun componentFinish(
            context: Context,
            resultId:Int,
            examId: Int,
            onSubmitSuccess: () -> Unit,
            onSubmitFail: () -> Unit
        ) {

            MobEvent.get(GzkEvents::class.java).onBulkComponentFinish(resultId.toString(),"essay_paper")

            context.request {
                async { finishComponent(resultId,examId) }
                empty { onSubmitSuccess() }
                fail { _, _ -> onSubmitFail() }
            }
        }

        fun saveAnswerToLocal(paperId: Int,qid:Int,answer: String,use_sec: Int) {
            EssayAnswerDao().apply {
                save(paperId,qid,answer,use_sec)
                close()
            }
        }

        /**
         * The list is read before close and then returned; it may be null.
         */
        fun getLocalAnswers(paperId:Int):List<GzkEssayAnswer>?{
            return EssayAnswerDao().run {
                val list = getByPaperId(paperId)
                close()
                list
            }
        }

        fun getLocalAnswerByQid(paperId: Int, qid: Int): GzkEssayAnswer? {
            return EssayAnswerDao().run {
                val model = get(paperId,qid)
                close()
                model
            }
        }

        /**
         * 清除本地标记
         */
        fun clearPaperInfo(resourceId: Int,paperId: Int,examId: Int) {
            // Marks are deleted by resourceId and paperId.
            SubjectiveMarkDao().apply {
                deleteMarks(resourceId,paperId)
                close()
            }
        }

        /**
         * Starts three requests at once. Only the per-question redo drives the callback, on either
         * success or empty.
         */
        fun redo(context: Context, resourceId: Int,examId: Int, qid: Int, callback: () -> Unit) {
            context.request {
                async { redoQuestion(examId, qid) }
                success { callback() }
                empty { callback() }
            }
            context.request {
                async { prepareRedo(resourceId) }
            }
            context.request {
                async { prepareRedoExam(examId) }
            }
        }

    }


}
