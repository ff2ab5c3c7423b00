/*
 * Runs a given task once an animation ends, so callers can chain work after an animation.
 */
package com.soldedor.gzk.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class PromptAnimatorListener(private val task: Runnable) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        task.run()
    }
}
