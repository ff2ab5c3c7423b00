/*
 * Shows text cut to at most collapseMaxLine lines and switches between the cut text and the full
 * text on each click. setText measures the text with a StaticLayout at the view's inner width,
 * using calcTextLine, which writes the line count and a cut index into tmpArray. setCollapseText
 * and setExpandText rebuild the shown text from originalText and that cut index. Each appends
 * "..." and hands its label and colour to the textColor extension. Clicks do nothing unless the
 * last measurement found more lines than collapseMaxLine.
 */
package com.soldedor.sac.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.soldedor.sac.color
import com.soldedor.sac.common.R
import com.soldedor.sac.log
import com.soldedor.sac.textColor

class ExpandableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * True while the cut text is shown; the click listener reads it to choose the next state.
     */
    private var isCollapse = false
    /**
     * Written only by setText; stays false for text that fits, so clicks on such text are ignored.
     */
    private var isEnableCollapse = false
    private var collapseMaxLine = 3
    private lateinit var collapseText: String
    private var collapseTextColor = 0
    private lateinit var expandText: String
    private var expandTextColor = 0
    /**
     * End index of the kept prefix of originalText; 0 means no cut was computed and blocks
     * collapsing.
     */
    private var lastCollapseLineCharIndex = 0
    private var originalText: String? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
        collapseMaxLine = a.getInt(R.styleable.ExpandableTextView_etv_collapse_max_line, 3)
        collapseText = (a.getText(R.styleable.ExpandableTextView_etv_collapse_text) ?: "展开") as String
        expandText = (a.getText(R.styleable.ExpandableTextView_etv_expand_text) ?: "收起") as String
        collapseTextColor = a.getColor(R.styleable.ExpandableTextView_etv_collapse_text_color, color("#989898"))
        expandTextColor = a.getColor(R.styleable.ExpandableTextView_etv_expand_text_color, color("#989898"))
        a.recycle()

        // Each click flips between the two states, and each state method records the new state in
        // isCollapse.
        setOnClickListener {
            if (!isEnableCollapse) return@setOnClickListener
            if (isCollapse) {
                setExpandText()
            } else {
                setCollapseText()
            }
        }
    }

    /**
     * Calls with a BufferType or a SpannableStringBuilder resolve to TextView's own setText
     * overloads, not to this String? one, so they do not measure again.
     */
    fun setText(text: String?) {
        // Width is zero before the first layout, so the plain text is shown for now (a wrap_content
        // view needs it to get a width) and set again once the view has been laid out.
        if (width <= 0) {
            isEnableCollapse = false
            setText(text, BufferType.SPANNABLE)
            post { setText(text) }
            return
        }
        originalText = text
        calcTextLine(text)
        val lineCount = tmpArray[0]
        lastCollapseLineCharIndex = tmpArray[1]
        // A zero cut index is treated like short text and shown in full.
        if (lineCount > collapseMaxLine && lastCollapseLineCharIndex > 0) {
            isEnableCollapse = true
            setCollapseText()
        } else {
            isEnableCollapse = false
            setText(text, BufferType.SPANNABLE)
        }
    }

    private fun setCollapseText() {
        // Keeps the first lastCollapseLineCharIndex characters; a null originalText yields just
        // the suffix.
        val text = originalText?.substring(0, lastCollapseLineCharIndex) ?: ""
        val builder = SpannableStringBuilder(text).append("...")
        builder.textColor(collapseText, collapseTextColor)
        // builder is a CharSequence, so this goes to TextView.setText and leaves originalText and
        // the measurement untouched.
        setText(builder)
        isCollapse = true
    }

    private fun setExpandText() {
        // The expanded form also ends in "..." before the expand label.
        val builder = SpannableStringBuilder(originalText ?: "").append("...")
        builder.textColor(expandText, expandTextColor)
        setText(builder)
        isCollapse = false
    }

    // [0] = line count, [1] = char index where the collapsed text is cut
    private val tmpArray = IntArray(2)

    private fun calcTextLine(text: String?) {
        if (text == null) {
            tmpArray[0] = 0
            tmpArray[1] = 0
            return
        }
        // Shadows the view width with the width left after horizontal padding, which is what a
        // line can use.
        val width = width - paddingLeft - paddingRight
        val paint = paint
        paint.textSize = textSize
        val builder = StaticLayout.Builder.obtain(text, 0, text.length, paint, width)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        val layout = builder.build()
        val lineCount = layout.lineCount
        val lastCharIndex: Int = if (lineCount > collapseMaxLine) {
            // collapseMaxLine - 1 is the zero-based last visible line. For example, with 3 lines
            // where line index 2 spans characters 80 to 120, the index is 80 + 40 / 2 = 100. So
            // half of that line is kept, leaving room for the suffix.
            val lastLineStart = layout.getLineStart(collapseMaxLine - 1)
            val lastLineEnd = layout.getLineEnd(collapseMaxLine - 1)
            val lastLineCharCount = lastLineEnd - lastLineStart
            val index = lastLineCharCount / 2 + lastLineStart
            log("lastLineCharIndex = " + index + " start = " + lastLineStart + " end = " + lastLineEnd)
            index
        } else {
            // Text that fits gets 0, which setText reads as "do not collapse".
            0
        }
        tmpArray[0] = lineCount
        tmpArray[1] = lastCharIndex
    }
}
