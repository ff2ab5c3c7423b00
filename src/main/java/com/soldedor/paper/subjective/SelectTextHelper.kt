/*
 * Lets a user select text in a rich text view and mark the range with a background, dash-line or
 * fill-line style, delete marks, copy text or send it to a reference callback. start() attaches
 * the selection ability, registers for background taps and redraws saved marks. A selection opens
 * an EssaySelectPop whose buttons land in the onClick methods, while a tap on an existing mark
 * opens an EssayMarkDelRefPop. Each mark change updates the view, calls handleDefaultState and
 * writes through a fresh SubjectiveMarkDao keyed by resourceId, paperId and position.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.soldedor.gzk.bean.Mark
import com.soldedor.gzk.bean.RichTextBackground
import com.soldedor.gzk.dialog.EssayMarkDelRefPop
import com.soldedor.gzk.dialog.EssaySelectPop
import com.soldedor.gzk.fragment.OnRefCallback
import com.soldedor.gzk.utils.Utils
import com.soldedor.gzk.view.RichTextView
import com.soldedor.gzk.view.text.SelectAbility
import com.soldedor.gzk.view.text.TextLayoutUtil
import com.soldedor.sac.popToast
import com.soldedor.sac.module.databinding.PopEssaySelectBinding

class SelectTextHelper(
    private val resourceId: Int,
    private val paperId: Int,
    private val position: Int,
    private val from: Int,
    private val textView: RichTextView,
    private val callback: OnRefCallback?
) : SelectAbility.OnSelectCallback, RichTextView.OnClickBackground, EssaySelectPop.Callback {

    /**
     * Set by start(). The pop handlers dereference it with !!, so start() must run before any pop
     * button is pressed.
     */
    private var selectAbility: SelectAbility? = null
    val context: Context
        get() = textView.context

    /**
     * Holds the latest selection pop so that onCancelSelect can dismiss it. It is replaced on each
     * new selection.
     */
    private var pop: EssaySelectPop? = null

    fun start() {
        selectAbility = SelectAbility.with(textView)
            .bgColor("#FFF0F0")
            .cursorColor("#FF3333")
            .selectCallback(this)
        selectAbility?.apply()
        textView.addOnClickBackground(this)
        // takeIf skips the view update when nothing is stored. Otherwise each Mark's start, end,
        // colour and stored type become one background, and all of them are added in a single
        // call.
        getMarks().takeIf { it.isNotEmpty() }?.map {
            it.run {
                RichTextBackground(
                    start(),
                    end(),
                    color(),
                    -1,
                    RichTextBackground.getStyle(type)
                )
            }
        }?.let {
            textView.addBackgrounds(it)
        }
    }

    override fun onSelectedText(start: Int, end: Int) {
        val popViewBinding = PopEssaySelectBinding.inflate(LayoutInflater.from(context))
        // calcPopPosition fills arr: entries 0 and 1 become the x and y passed to showAtLocation,
        // and entry 2 is handed to the pop.
        val arr = FloatArray(3)
        val popWidth = Utils.dp2px(context, 287.0f)
        val popHeight = Utils.dp2px(context, 120.0f)
        val position = TextLayoutUtil.calcPopPosition(context, textView, popWidth, popHeight, start, end, arr)
        // Dismisses any pop still showing before the field is pointed at the new one, so the older
        // pop is not left open.
        onCancelSelect()
        pop = EssaySelectPop(
            popViewBinding,
            popWidth,
            popHeight,
            arr[2],
            position,
            textView.containsBackground(start, end),
            start,
            end,
            this
        )
        pop?.showAtLocation(
            textView,
            Gravity.NO_GRAVITY,
            arr[0].toInt(),
            arr[1].toInt(),
        )
    }

    override fun onCancelSelect() {
        pop?.dismiss()
    }

    /**
     * The three mark handlers differ only in style. Each one draws the range at once, passes false
     * to handleDefaultState and persists the same range, colour and style.
     */
    override fun onClickBgMark(start: Int, end: Int, color: Int) {
        val data = RichTextBackground(
            start,
            end,
            color,
            -1,
            RichTextBackground.Style.BG
        )
        textView.addBackground(data)
        selectAbility!!.handleDefaultState(false)
        saveMark(start, end, color, RichTextBackground.Style.BG)
    }

    override fun onClickDashLineMark(start: Int, end: Int, color: Int) {
        val data = RichTextBackground(
            start,
            end,
            color,
            -1,
            RichTextBackground.Style.DASH
        )
        textView.addBackground(data)
        selectAbility!!.handleDefaultState(false)
        saveMark(start, end, color, RichTextBackground.Style.DASH)
    }

    override fun onClickFillLineMark(start: Int, end: Int, color: Int) {
        val data = RichTextBackground(
            start,
            end,
            color,
            -1,
            RichTextBackground.Style.LINE
        )
        textView.addBackground(data)
        selectAbility!!.handleDefaultState(false)
        saveMark(start, end, color, RichTextBackground.Style.LINE)
    }

    /**
     * Removes the range by exact start and end from both the view and the store. It passes true to
     * handleDefaultState, unlike the mark handlers.
     */
    override fun onClickDeleteMark(start: Int, end: Int) {
        textView.removeBackground(start, end)
        selectAbility!!.handleDefaultState(true)
        delMark(start, end)
    }

    /**
     * Copying changes no stored data. It only copies, shows a toast and passes true to
     * handleDefaultState.
     */
    override fun onClickCopy(start: Int, end: Int) {
        textView.copyText(start, end)
        popToast("复制成功")
        selectAbility!!.handleDefaultState(true)
    }

    override fun onClickRef(start: Int, end: Int) {
        // This runs before the null check, so the selection state is updated even when no callback
        // is set.
        selectAbility!!.handleDefaultState(true)
        if (callback == null) return
        // end is taken as the exclusive end index. A range that falls outside the
        // text sends nothing.
        if (start >= 0 && end <= textView.text.length) {
            val sequence = textView.text.subSequence(start, end)
            callback.onRefText(sequence.toString())
        }
    }

    /**
     * Tapping an existing mark opens a larger pop (330 by 124 dp, against 287 by 120 dp for a new
     * selection), positioned from the mark's stored range.
     */
    override fun onClickBackground(data: RichTextBackground) {
        val arr = FloatArray(3)
        val popWidth = Utils.dp2px(context, 330.0f)
        val popHeight = Utils.dp2px(context, 124.0f)
        val position = TextLayoutUtil.calcPopPosition(
            context,
            textView,
            popWidth,
            popHeight,
            data.startPosition,
            data.endPosition,
            arr
        )
        // subSequence requires the stored range to lie within the current text.
        val sequence = textView.text.subSequence(data.startPosition, data.endPosition).toString()
        // This pop is a local and is never stored in the pop field, so onCancelSelect does not
        // dismiss it. Its buttons route back into onClickDeleteMark and onClickRef with the mark's
        // range.
        val pop = EssayMarkDelRefPop(context, popWidth, popHeight, sequence, position, arr[2],
            object : EssayMarkDelRefPop.Callback {
                override fun onClickDelMark() {
                    onClickDeleteMark(
                        start = data.startPosition,
                        end = data.endPosition
                    )
                }

                override fun onClickRef() {
                    // The explicit receiver selects the helper's two-argument onClickRef rather
                    // than the Callback's own method.
                    this@SelectTextHelper.onClickRef(
                        start = data.startPosition,
                        end = data.endPosition
                    )
                }
            })
        pop.showAtLocation(textView, Gravity.NO_GRAVITY, arr[0].toInt(), arr[1].toInt())
    }

    fun getMarks(): List<Mark> {
        return SubjectiveMarkDao().run {
            // close() runs inside apply on the returned value, so the DAO is closed whether or not
            // the lookup gave null. A null result becomes an empty list.
            getMarks(resourceId, paperId, position).apply {
                close()
            }
        } ?: emptyList()
    }

    /**
     * Stores a Mark that puts the helper's from value first. The style is converted to a stored
     * type with getType, and start() reads it back through getStyle.
     */
    fun saveMark(
        start: Int,
        end: Int,
        color: Int,
        type: RichTextBackground.Style
    ) {
        SubjectiveMarkDao().run {
            saveMark(
                resourceId, paperId,
                position = position,
                mark = Mark(
                    from,
                    start,
                    end,
                    color,
                    RichTextBackground.getType(type)
                )
            )
            close()
        }
    }

    /**
     * Opens its own DAO, deletes by the helper's key plus the given start and end, and then closes
     * the DAO.
     */
    fun delMark(start: Int, end: Int) {
        SubjectiveMarkDao().run {
            deleteMark(
                resourceId, paperId,
                position = position,
                start = start,
                end = end
            )
            close()
        }
    }
}
