/*
 * Hides the view when an animation ends, then runs the optional task, so that task sees the view
 * already gone.
 */
package com.soldedor.gzk.fragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class FadeOutAnimatorListener(private val view: View, private val endTask: Runnable?) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        view.visibility = View.GONE
        // Nothing runs here when no task was given.
        endTask?.run()
    }
}
