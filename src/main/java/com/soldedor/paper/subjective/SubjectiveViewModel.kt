/*
 * Holds the shared state of one subjective paper session: the visible page, the ids, the loaded
 * paper, the user's answers, the time already spent per question, and one-shot signals that
 * screens send each other. Loading starts at requestQuestion, which creates an exam when none
 * exists, then fetches the paper, then the saved answers, with each step started from the previous
 * request's success callback. On the success path the paper is published only after the answers
 * and times are stored, so observers of paper can read getMyAnswer and getInitUseSec straight
 * away. The remaining members are setters whose LiveData other screens observe.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldedor.gzk.bean.EssayNewPaper
import com.soldedor.gzk.bean.EssayPaper
import com.soldedor.gzk.bean.EssayPaperAnswer
import com.soldedor.paper.entry.SubjectiveInputInfo
import com.soldedor.paper.entry.SubjectivePaperInfo
import com.soldedor.sac.net.request

class SubjectiveViewModel : ViewModel() {

    /**
     * Screens of the session; the page LiveData starts at COVER.
     */
    enum class Page { COVER, PAPER, MATERIAL, QUESTION; }

    private val _page = MutableLiveData(Page.COVER)
    val page: MutableLiveData<Page>
        get() = _page

    fun setPage(page: Page) {
        this._page.value = page
    }



    private val _resourceId = MutableLiveData<Int>()
    val resourceId: MutableLiveData<Int>
        get() = _resourceId


    private val _paperId = MutableLiveData<Int>()
    val paperId: MutableLiveData<Int>
        get() = _paperId


    private val _examId = MutableLiveData<Int>()
    val examId: MutableLiveData<Int>
        get() = _examId


    private val _paper = MutableLiveData<EssayPaper>()
    val paper: MutableLiveData<EssayPaper>
        get() = _paper


    /**
     * One (questionId, answer text) pair per question of the paper. It is changed in place and
     * never exposed as LiveData, so edits notify no one.
     */
    private val _answers = MutableLiveData<MutableList<Pair<Int, String>>>()


    internal var type: Int = 0

    fun getType(): Int {
        return this.type
    }

    fun setType(type: Int) {
        this.type = type
    }


    /**
     * The ids are stored before any request, so they are readable while loading runs. An examId of
     * zero or less means there is no exam yet.
     */
    fun requestQuestion(activity: Activity,
                        resourceId: Int,
                        paperId: Int,
                        examId: Int) {
        _resourceId.value = resourceId
        _paperId.value = paperId
        _examId.value = examId

        // Without an existing exam, one is created before the paper is loaded
        if (examId <= 0) {
            createNewExam(activity,
                resourceId,
                paperId)
        } else {
            getPaper(activity,
                paperId,
                examId)
        }
    }


    private fun createNewExam(activity: Activity,
                              resourceId: Int,
                              paperId: Int) {
        // The new exam id replaces the stored one and is passed on, so getPaper never runs with
        // the non-positive id.
        activity.request<EssayNewPaper> {
            async {
                createNewExamPaper(paperId, resourceId)
            }
            success {
                _examId.value = it.exam_id
                getPaper(activity,
                    paperId,
                    it.exam_id)
            }
        }
    }

    private fun getPaper(activity: Activity,
                         paperId: Int,
                         examId: Int) {
        activity.request<EssayPaper> {
            async {
                getPaperFetch(this@SubjectiveViewModel, examId, paperId)
            }
            success {
                getAnswer(activity,
                    examId,
                    it)
            }
        }
    }

    /**
     * Runs after the paper arrives and gives every paper question an entry, using "" where no
     * answer is saved. Example: questions 1, 2 and 3 with a saved answer for 2 only give [(1,""),
     * (2,text), (3,"")].
     */
    private fun getAnswer(
        activity: Activity,
        examId: Int,
        paper: EssayPaper,
    ) {
        activity.request<EssayPaperAnswer> {
            async {
                getEssayPaperAnswer(examId)
            }
            success { answers ->
                val questionAnswerMap = mutableListOf<Pair<Int, String>>()
                paper.questions.forEach {
                    // If several saved answers share a question id, the first one is used.
                    val answer = answers.answers.firstOrNull { answerItem ->
                        answerItem.question_id == it.id
                    }?.answer ?: ""
                    questionAnswerMap.add(Pair(it.id, answer))
                }
                _answers.value = questionAnswerMap

                // Each load starts a fresh list, so a later load (the activity made again with this
                // view model kept) does not count the stored times twice.
                _init_use_secs.value = mutableListOf()
                answers.answers.forEach {
                    // Every saved answer adds its time, including answers whose question is not in
                    // this paper.
                    _init_use_secs.value!!.add(QuestionSec(it.question_id, it.use_sec))
                }


                _paper.value = paper


            }
            // With no saved answers, the times list is left as it was, so getInitUseSec gives 0
            // unless an earlier load filled it.
            empty {
                _paper.value = paper

                val questionAnswerMap = mutableListOf<Pair<Int, String>>()
                paper.questions.forEach { question ->
                    questionAnswerMap.add(Pair(question.id, ""))
                }
                _answers.value = questionAnswerMap
            }
        }
    }

    fun getMyAnswer(questionId: Int): String {
        return _answers.value?.firstOrNull { it.first == questionId }?.second ?: ""
    }

    private val _init_use_secs = MutableLiveData<MutableList<QuestionSec>>()

    fun getInitUseSec(questionId: Int): Int{
        // The last entry for a question wins, while getInitTotalUseSec sums all entries. Example:
        // entries (5,30) and (5,40) give 40 here and 70 as the total.
        return _init_use_secs.value?.lastOrNull { it.question_id == questionId }?.use_sec ?: 0
    }

    fun getInitTotalUseSec(): Int {

        var total = 0
        _init_use_secs.value?.forEach {
            total += it.use_sec
        }
        return total
    }


    fun getMyAnswers(): List<Pair<Int, String>>? {
        return _answers.value
    }

    /**
     * Removes the old pair and appends a new one, so the edited question moves to the end of the
     * list. An unknown id adds a new pair. Before any load, _answers is null and nothing changes.
     */
    fun setMyAnswer(questionId: Int, myAnswer: String) {
        val answer = _answers.value?.firstOrNull { it.first == questionId }
        _answers.value?.remove(answer)
        _answers.value?.add(Pair(questionId, myAnswer))
    }

    /**
     * Only zero-length text counts as empty, so an answer of spaces counts as answered.
     */
    fun getEmptyAnswerCount(): Int {
        var count = 0
        _answers.value?.forEach {
            if (it.second.isEmpty()) {
                count += 1
            }
        }
        return count
    }

    private val _paper_cover = MutableLiveData<SubjectivePaperInfo>()
    val paper_cover: MutableLiveData<SubjectivePaperInfo>
        get() = _paper_cover

    /**
     * Independent of the question flow; only a successful response updates the cover.
     */
    fun requestCover(activity: Activity, paperId: Int) {
        activity.request<SubjectivePaperInfo> {
            async { requestSubjectivePaperInfo(paperId) }
            success { _paper_cover.value = it }
        }
    }

    private val _question_jump_position = MutableLiveData<Int>()
    val question_jump_position: MutableLiveData<Int>
        get() = _question_jump_position

    fun setJumpQuestion(position: Int){
        _question_jump_position.value = position
    }

    private val _insert_answer = MutableLiveData<Pair<Int, String>>()

    val insert_answer: MutableLiveData<Pair<Int, String>>
        get() = _insert_answer

    fun setInsertAnswer(position: Int, insert: String) {
        _insert_answer.value = Pair(position, insert)
    }


    private val _reset_status_bar = MutableLiveData<Boolean>()
    val reset_status_bar: MutableLiveData<Boolean>
        get() = _reset_status_bar

    /**
     * It always posts true, and LiveData notifies observers on every set, so each call signals
     * again even though the value is unchanged.
     */
    fun setStatusBar() {
        _reset_status_bar.value = true
    }

    /**
     * Starts at 0, the first question.
     */
    private val _current_question_position = MutableLiveData(0)
    val current_question_position: MutableLiveData<Int>
        get() = _current_question_position

    fun setCurrentQuestionPosition(position: Int){
        _current_question_position.value = position
    }

    private val _submit_paper = MutableLiveData<Boolean>()
    val submit_paper: MutableLiveData<Boolean>
        get() = _submit_paper

    /**
     * Like setStatusBar, it posts true every time, so each call reaches the observers.
     */
    fun submitPaper(){
        _submit_paper.value = true
    }


    private val _input_info = MutableLiveData<SubjectiveInputInfo>()
    val input_info: MutableLiveData<SubjectiveInputInfo>
        get() = _input_info

    fun setInputInfo(info: SubjectiveInputInfo){
        _input_info.value = info
    }
}
