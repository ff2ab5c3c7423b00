/*
 * Shows a popup only while its ComponentActivity is at least RESUMED, and otherwise saves the
 * request in showInfo so the lifecycle observer can replay it in onResume. Every show path first
 * registers that observer once, and dismiss removes it and resets the flag so the next show
 * registers it again. The delay variants store delay and delayCallback, then dismiss after the
 * wait, using a coroutine that starts at once if the activity is resumed or after the replayed
 * show otherwise.
 */
package com.soldedor.sac

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class BasePop(val context: Context) : PopupWindow(context) {

    /**
     * Calls the static inflate(LayoutInflater) of T by reflection, so T must declare it; it sets a
     * translucent rounded background and makes the binding root the content before block runs.
     */
    inline fun <reified T : ViewBinding> binding(block: T.() -> Unit): T {
        setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
        val inflateMethod = T::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding = inflateMethod.invoke(null, LayoutInflater.from(context)) as T
        contentView = binding.root
        block.invoke(binding)
        return binding
    }

    override fun showAsDropDown(anchor: View) {
        showAsDropDown(anchor, 0, 0)
    }

    /**
     * Popup展示时，延迟关闭Popup,
     *
     * @param anchor
     * @param xoff
     * @param yoff
     * @param time 延迟时间
     */
    fun showAsDropDownDelay(
        anchor: View,
        xoff: Int,
        yoff: Int,
        time: Int = 2000,
        block: () -> Unit = {},
    ) {
        delay = time.toLong()
        delayCallback = block
        showAsDropDown(anchor, xoff, yoff)
        (context as? ComponentActivity)?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }?.viewModelScope?.launch {
            delay(time.toLong())
            dismiss()
            block.invoke()
        }

    }

    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int) {
        showAsDropDown(anchor, xoff, yoff, Gravity.TOP or Gravity.START)
    }

    /**
     * All drop-down overloads end here; when the context is not a ComponentActivity, nothing is
     * shown and nothing is saved.
     */
    override fun showAsDropDown(anchor: View, xoff: Int, yoff: Int, gravity: Int) {
        tryRegisterLifecycle()
        if (context is ComponentActivity) {
            if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                super.showAsDropDown(anchor, xoff, yoff, gravity)
            } else {
                // Only the latest deferred request is kept; a second call before resume overwrites
                // it.
                showInfo = ShowInfo(false, anchor, gravity, xoff, yoff)
            }

        }


    }

    /**
     * Milliseconds a replayed show waits before dismissing; 0 turns the replay timer off.
     */
    var delay: Long = 0
    var delayCallback: (() -> Unit)? = null

    /**
     * Popup展示时，延迟关闭Popup,
     *
     * @param time 延迟时间
     */
    fun showDelay(time: Int = 2000, block: () -> Unit = {}) {
        delay = time.toLong()
        delayCallback = block
        show()
        (context as? ComponentActivity)?.takeIf { it.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) }?.viewModelScope?.launch {
            delay(time.toLong())
            dismiss()
            block.invoke()
        }
    }

    /**
     * 居中展示
     */
    fun show() {
        if (context is ComponentActivity) {
            showAtLocation(context.window.decorView, Gravity.CENTER, 0, 0)
        }
    }

    /**
     * Popup展示时，延迟关闭Popup,
     *
     * @param time 延迟时间
     */
    open fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int, time: Int = 2000) {
        // Only records the delay for a replayed show; no timer starts here and delayCallback keeps
        // its old value.
        delay = time.toLong()
        showAtLocation(parent, gravity, x, y)
    }

    override fun showAtLocation(parent: View, gravity: Int, x: Int, y: Int) {
        tryRegisterLifecycle()
        if (context is ComponentActivity) {
            if (context.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                super.showAtLocation(parent, gravity, x, y)
            } else {
                showInfo = ShowInfo(true, parent, gravity, x, y)
            }
        }

    }

    // One instance, so that dismiss() removes the same observer that was registered
    private val observer: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                showInfo?.let {
                    // Posting to the saved view's queue runs the show once that view is ready; if
                    // the view is null, nothing runs and showInfo stays set.
                    it.parent?.post {
                        if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            if (it.showAtLocation) {
                                // Calls PopupWindow directly, skipping this class's overrides so
                                // the request is not checked and deferred again.
                                super@BasePop.showAtLocation(
                                    it.parent,
                                    it.gravity,
                                    it.x,
                                    it.y
                                )
                            } else {
                                super@BasePop.showAsDropDown(
                                    it.parent,
                                    it.x, it.y, it.gravity
                                )
                            }

                            if (delay != 0L && context is ComponentActivity) {
                                context.viewModelScope.launch {
                                    delay(delay)
                                    dismiss()
                                    delayCallback?.invoke()
                                }
                            }
                            // Cleared only after a successful show, so if the activity leaves
                            // RESUMED before the post runs, the next onResume retries.
                            showInfo = null
                        }
                    }
                }

            }

            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                if (isShowing) {
                    dismiss()
                }
            }
        }

    private var isRegisterLifecycle = false
    private fun tryRegisterLifecycle() {
        if (!isRegisterLifecycle) {
            val activity = context as? ComponentActivity
            activity?.lifecycle?.addObserver(observer)
            isRegisterLifecycle = true
        }
    }

    override fun dismiss() {
        val activity = context as? ComponentActivity
        // Once the observer is removed, a request still held in showInfo is not replayed until a
        // later show registers it again.
        activity?.lifecycle?.removeObserver(observer)
        isRegisterLifecycle = false
        super.dismiss()
    }

    data class ShowInfo(
        val showAtLocation: Boolean,
        val parent: View?,
        val gravity: Int,
        val x: Int,
        val y: Int,
    )

    private var showInfo: ShowInfo? = null

    companion object {
        /**
         * Builds a popup and runs block on it for setup; it does not show it.
         */
        fun with(context: Context, block: BasePop.() -> Unit): BasePop {
            val pop = BasePop(context)
            block.invoke(pop)
            return pop
        }
    }
}
