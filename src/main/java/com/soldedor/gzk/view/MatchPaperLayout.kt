/*
 * Lays out a question's left and right option columns side by side and fills both from a
 * MatchQuestion with one selection callback, then slides their cards in. getOptionView finds a
 * card by the same index and side that the callback reports, so callers can change its status.
 */
package com.soldedor.gzk.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.children
import com.soldedor.sac.module.databinding.MatchPaperLayoutBinding

class MatchPaperLayout(context: Context, attributeSet: AttributeSet): LinearLayout(context, attributeSet) {

    private val binding: MatchPaperLayoutBinding

    init {
        orientation = HORIZONTAL
        binding = MatchPaperLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setQuestion(question: MatchQuestion, block: (Int, Boolean) -> Unit) {
        binding.leftOptions.setOptions(question.left, true, block)
        binding.rightOptions.setOptions(question.right, false, block)
    }

    fun startAppearAnimation() {
        // Posting waits until after layout so each child's width is known. Before layout the width
        // would be 0 and nothing would slide.
        post {
            val leftChildren = binding.leftOptions.children
            val rightChildren = binding.rightOptions.children

            var leftOffset: Long = 0
            var rightOffset: Long = 0
            leftChildren.forEach {
                it.translationX = -it.width.toFloat()
                it.animate()
                    .translationX(0f)
                    .setDuration(200)
                    .setStartDelay(leftOffset)
                    .start()
                // Starts are staggered: the first three cards begin at 0, 100 and 200 ms, and
                // since each lasts 200 ms they settle by 400 ms.
                leftOffset += 100
            }
            rightChildren.forEach {
                it.translationX = it.width.toFloat()
                it.animate()
                    .translationX(0f)
                    .setDuration(200)
                    .setStartDelay(rightOffset)
                    .start()
                rightOffset += 100
            }
        }
    }

    fun getOptionView(position: Int, isLeft: Boolean): MatchOptionView {
        // position must be a valid child index, or the cast of the null child fails.
        return if (isLeft) binding.leftOptions.getChildAt(position) as MatchOptionView
        else binding.rightOptions.getChildAt(position) as MatchOptionView
    }

}
