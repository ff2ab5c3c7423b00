/*
 * Shows one piece of reading material and lets the reader mark ranges of it or quote a selection
 * into an answer. onViewCreated puts the text into the RichTextView and starts a SelectTextHelper.
 * The helper restores saved marks keyed by resource id, paper id and material position, then turns
 * each selection or each tap on a mark into a popup. Mark actions paint the view first and then
 * write the change through SubjectiveMarkDao. Quoting goes back through OnRefCallback to
 * onRefText, which moves the shared SubjectiveViewModel to the question page with the text to
 * insert.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.bean.Mark
import com.soldedor.gzk.bean.RichTextBackground
import com.soldedor.gzk.dialog.EssayMarkDelRefPop
import com.soldedor.gzk.dialog.EssaySelectPop
import com.soldedor.gzk.fragment.OnRefCallback
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.RichTextView
import com.soldedor.gzk.view.text.SelectAbility
import com.soldedor.gzk.view.text.TextLayoutUtil
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentSubjectiveMaterialChildBinding
import com.soldedor.sac.module.databinding.PopEssaySelectBinding
import com.soldedor.sac.popToast

class SubjectiveMaterialChildFragment : BaseFragment(), OnRefCallback {

    /**
     * Scoped to the host activity, so this fragment reads and drives the same paper, page and
     * answer state as the screens around it.
     */
    private val subjectiveViewModel by activityViewModels<SubjectiveViewModel>()

    private lateinit var binding: FragmentSubjectiveMaterialChildBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubjectiveMaterialChildBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These keys match those written by newInstance; without arguments the view shows empty
        // text at position 0.
        val text = arguments?.getString("material") ?: ""
        val position = arguments?.getInt("position") ?: 0
        binding.tvContent.setContent(text)
        // Missing resource or paper ids fall back to 0, which then keys the mark lookup. The from
        // value 0 is stored with every mark this helper saves.
        SelectTextHelper(subjectiveViewModel.resourceId.value ?: 0, subjectiveViewModel.paperId.value ?: 0, position, 0, binding.tvContent, this).start()
    }

    override fun onRefText(text: String?) {
        // Despite its name, size is a list with one flag per answer, true where that answer is
        // non-empty. If the view model has no answers, quoting does nothing.
        val size = subjectiveViewModel.getMyAnswers()?.map { it.second.isNotEmpty() } ?: return
        val paper = subjectiveViewModel.paper.value
        val qSize = paper?.questions?.size ?: 0
        // With exactly one question there is nothing to choose, so the text goes to question 0.
        // Otherwise the card dialog gets the flags and reports the picked index.
        if (qSize == 1) {
            refAnswer(0, text ?: "")
        } else {
            SubjectiveRefCardDialog(requireActivity(), size) {
                refAnswer(it, text)
            }.show()
        }
    }

    /**
     * The page switches to QUESTION before the jump target and the text for answer jump are set.
     * Null text becomes an empty string.
     */
    private fun refAnswer(jump: Int, text: String?) {
        subjectiveViewModel.setStatusBar()
        subjectiveViewModel.setPage(SubjectiveViewModel.Page.QUESTION)
        subjectiveViewModel.setJumpQuestion(jump)
        subjectiveViewModel.setInsertAnswer(jump, text ?: "")
    }

    /**
     * Bridges the text view, its selection handling and the two popups. It keeps the popup for the
     * current selection so that a new selection can dismiss the old one.
     */
    private class SelectTextHelper constructor(
        private val resourceId: Int, private val paperId: Int, private val position: Int, private val from: Int, private val textView: RichTextView, private val callback: OnRefCallback?
    ) : SelectAbility.OnSelectCallback, RichTextView.OnClickBackground, EssaySelectPop.Callback {

        private val context: Context
            get() = textView.context

        private var selectAbility: SelectAbility? = null
        private var pop: EssaySelectPop? = null

        fun start() {
            selectAbility = SelectAbility.with(textView).bgColor("#FFF0F0").cursorColor("#FF3333").selectCallback(this)
            selectAbility?.apply()
            textView.addOnClickBackground(this)
            // Saved types are turned back into styles with getStyle. A null or empty list adds
            // nothing.
            getMarks()?.takeIf {
                it.isNotEmpty()
            }?.map {
                RichTextBackground(it.start(), it.end(), it.color(), -1, RichTextBackground.getStyle(it.type))
            }?.let {
                textView.addBackgrounds(it)
            }
        }

        override fun onSelectedText(start: Int, end: Int) {
            val popBinding = PopEssaySelectBinding.inflate(LayoutInflater.from(context))
            // calcPopPosition fills point and returns isTopMiddle. The first two entries become
            // the popup's x and y, and the third is passed to the popup unchanged.
            val point = FloatArray(3)
            val widthPx = Utils.dp2px(context, 287f)
            val heightPx = Utils.dp2px(context, 120F)
            val isTopMiddle = TextLayoutUtil.calcPopPosition(context, textView, widthPx, heightPx, start, end, point)
            // Dismisses any popup from an earlier selection before the reference is replaced.
            onCancelSelect()
            // The popup is told whether textView reports a mark within the selected range.
            pop = EssaySelectPop(popBinding, widthPx, heightPx, point[2], isTopMiddle, textView.containsBackground(start, end), start, end, this)
            pop?.showAtLocation(textView, Gravity.NO_GRAVITY, point[0].toInt(), point[1].toInt())
        }

        override fun onCancelSelect() {
            pop?.run {
                dismiss()
            }
        }

        /**
         * The three mark handlers differ only in style. Each paints the range, resets the
         * selection with false, then persists the mark, so the view and the stored marks stay in
         * step.
         */
        override fun onClickBgMark(start: Int, end: Int, color: Int) {
            textView.addBackground(RichTextBackground(start, end, color, -1, RichTextBackground.Style.BG))
            selectAbility!!.handleDefaultState(false)
            saveMark(start, end, color, RichTextBackground.Style.BG)
        }

        override fun onClickDashLineMark(start: Int, end: Int, color: Int) {
            textView.addBackground(RichTextBackground(start, end, color, -1, RichTextBackground.Style.DASH))
            selectAbility!!.handleDefaultState(false)
            saveMark(start, end, color, RichTextBackground.Style.DASH)
        }

        override fun onClickFillLineMark(start: Int, end: Int, color: Int) {
            textView.addBackground(RichTextBackground(start, end, color, -1, RichTextBackground.Style.LINE))
            selectAbility!!.handleDefaultState(false)
            saveMark(start, end, color, RichTextBackground.Style.LINE)
        }

        /**
         * The stored mark is matched by the same start and end pair that the view removes.
         */
        override fun onClickDeleteMark(start: Int, end: Int) {
            textView.removeBackground(start, end)
            selectAbility!!.handleDefaultState(true)
            delMark(start, end)
        }

        override fun onClickCopy(start: Int, end: Int) {
            textView.copyText(start, end)
            popToast("复制成功")
            selectAbility!!.handleDefaultState(true)
        }

        override fun onClickRef(start: Int, end: Int) {
            selectAbility!!.handleDefaultState(true)
            // end is exclusive here, as elsewhere. A range running past the text is dropped
            // without notice.
            if (callback != null && start >= 0 && end <= textView.text.length) {
                val charSequence = textView.text.subSequence(start, end)
                callback.onRefText(charSequence.toString())
            }
        }

        /**
         * Tapping an existing mark opens a larger 330 by 124 dp popup showing the marked text. Its
         * two actions route back into onClickDeleteMark and onClickRef with the mark's own range.
         */
        override fun onClickBackground(data: RichTextBackground) {
            val point = FloatArray(3)
            val widthPx = Utils.dp2px(context, 330F)
            val heightPx = Utils.dp2px(context, 124F)
            val isTopMiddle = TextLayoutUtil.calcPopPosition(context, textView, widthPx, heightPx, data.startPosition, data.endPosition, point)

            val text = textView.text.subSequence(data.startPosition, data.endPosition)
            val pop = EssayMarkDelRefPop(context, widthPx, heightPx, text.toString(), isTopMiddle, point[2], object : EssayMarkDelRefPop.Callback {
                override fun onClickDelMark() {
                    this@SelectTextHelper.onClickDeleteMark(data.startPosition, data.endPosition)
                }

                override fun onClickRef() {
                    this@SelectTextHelper.onClickRef(data.startPosition, data.endPosition)
                }
            })
            pop.showAtLocation(textView, Gravity.NO_GRAVITY, point[0].toInt(), point[1].toInt())
        }

        /**
         * Each DAO method here opens its own SubjectiveMarkDao and closes it before returning.
         * apply closes the DAO and still returns the fetched list.
         */
        fun getMarks(): List<Mark>? {
            val markDao = SubjectiveMarkDao()
            return markDao.getMarks(resourceId, paperId, position).apply {
                markDao.close()
            }
        }

        fun saveMark(start: Int, end: Int, color: Int, type: RichTextBackground.Style) {
            val markDao = SubjectiveMarkDao()
            // The style is stored through getType and read back in start through getStyle, so the
            // two mappings must agree.
            markDao.saveMark(resourceId, paperId, position, Mark(from, start, end, color, RichTextBackground.getType(type)))
            markDao.close()
        }

        fun delMark(start: Int, end: Int) {
            val markDao = SubjectiveMarkDao()
            markDao.deleteMark(resourceId, paperId, position, start, end)
            markDao.close()
        }
    }

    companion object {
        /**
         * Builds the arguments that onViewCreated reads. Position is both the material index and
         * part of the mark key.
         */
        fun newInstance(material: String, position: Int): SubjectiveMaterialChildFragment {
            val bundle = Bundle()
            bundle.putInt("position", position)
            bundle.putString("material", material)
            return SubjectiveMaterialChildFragment().apply {
                arguments = bundle
            }
        }
    }
}
