/*
 * Closes a popup window when the animation it listens to ends.
 */
package com.soldedor.paper.objective

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.PopupWindow

class DismissOnAnimationEnd(private val popupWindow: PopupWindow) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation closes the
        // popup too.
        popupWindow.dismiss()
    }
}
