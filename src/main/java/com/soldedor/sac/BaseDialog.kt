/*
 * A dialog that waits to appear until its owning ComponentActivity is resumed, and closes itself
 * when that activity is destroyed. show() registers a lifecycle observer once; if the owner is not
 * yet resumed it sets pendingShow, and the observer's onResume later calls show() again. dismiss()
 * and cancel() remove the observer and clear the registration flag, so the next show() registers
 * it again. binding() inflates a ViewBinding by reflection and sets it as the content view, and
 * the companion factories build instances with the default or MyDialog theme.
 */
package com.soldedor.sac

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 基础对话框
 */
open class BaseDialog : Dialog {
    constructor(context: Context) : this(context, 0)
    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        // Only a ComponentActivity becomes the owner; with any other context ownerActivity stays
        // null, show() takes its plain branch, and no observer is ever added.
        if (context is ComponentActivity) {
            setOwnerActivity(context)
        }
    }

    private fun getObserver() = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                if (pendingShow) {
                    // The flag is cleared before show() so this call, made while resumed, goes
                    // straight to super.show() and cannot queue itself again.
                    pendingShow = false
                    show()
                }
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            // dismiss() also removes this observer, so nothing stays registered on the destroyed
            // lifecycle.
            if (isShowing) {
                dismiss()
            }
        }
    }

    // Same instance for add and remove, so the observer is really unregistered
    private val lifecycleObserver by lazy { getObserver() }

    /**
     * Get background
     * 设置对话框背景
     *
     */
    open val background: Drawable
        get() {
            // Subclasses override this getter to change the window background that binding()
            // applies.
            return ShapeUtils.createFillShape("#FFFFFF", 12)
        }

    /**
     * Binding
     */
    inline fun <reified VB : ViewBinding> binding(block: VB.() -> Unit): VB {
        window?.setBackgroundDrawable(background)
        // Generated binding classes expose a static inflate(LayoutInflater), so invoke uses a null
        // receiver; reified VB is what makes VB::class available, and a class without that method
        // throws here.
        val method = VB::class.java.getMethod("inflate", LayoutInflater::class.java)
        val binding = method.invoke(null, layoutInflater) as VB
        setContentView(binding.root)
        // block runs after setContentView, so the views it touches are already attached to the
        // dialog.
        binding.block()
        return binding
    }

    /**
     * 显示
     */
    override fun show() {
        // Called on every show(); the flag inside keeps the observer from being added twice.
        tryRegisterLifecycle()
        when (val ownerActivity = ownerActivity) {
            is ComponentActivity -> {
                if (ownerActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    super.show()
                } else {
                    // The observer's onResume picks this up and calls show() once the activity
                    // reaches RESUMED.
                    pendingShow = true
                }
            }

            else -> {
                super.show()
            }
        }
    }

    /**
     * 重载show 默认2000ms
     */

    fun showDelay(time: Int = 2000, block: () -> Unit = {}) {
        this.show()
        val activity = ownerActivity as? ComponentActivity
        // The timer starts even if show() was deferred; with no ComponentActivity owner or no
        // scope nothing is scheduled and the dialog stays open. With the defaults, dismiss() runs
        // after 2000 ms and then block.
        activity?.getViewModelScope()?.launch {
            delay(time.toLong())
            dismiss()
            block.invoke()
        }

    }

    /**
     * Returns true only for a ComponentActivity owner whose state is at least RESUMED, and false
     * otherwise.
     */
    fun isShowAble(): Boolean {
//        是否可操作
        when (val ownerActivity = ownerActivity) {
            is ComponentActivity -> {
                if (ownerActivity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    return true
                }
            }
        }
        return false
    }

    private var isRegisterLifecycle = false
    private var pendingShow = false



    private fun tryRegisterLifecycle() {
        if (isRegisterLifecycle) {
            return
        }
        val activity = ownerActivity as? ComponentActivity
        // The flag is set even when there is no ComponentActivity owner, so later shows skip this
        // until dismiss() or cancel() resets it.
        activity?.lifecycle?.addObserver(lifecycleObserver)
        isRegisterLifecycle = true

    }

    /**
     * 让弹框消失
     */
    override fun dismiss() {
        // Removing the observer and resetting the flag lets a later show() register afresh.
        super.dismiss()
        val activity = ownerActivity as? ComponentActivity
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        isRegisterLifecycle = false
        (context as? ComponentActivity)?.let { }
    }

    override fun cancel() {
        super.cancel()
        val activity = ownerActivity as? ComponentActivity
        activity?.lifecycle?.removeObserver(lifecycleObserver)
        isRegisterLifecycle = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ownerActivity
    }

    companion object {
        /**
         * 构建对象（默认dialog主题）
         */
        fun with(context: Context, block: BaseDialog.() -> Unit): BaseDialog {
            // The dialog is only configured here; the caller still has to call show().
            val dialog = BaseDialog(context)
            dialog.block()
            return dialog
        }

        /**
         * 构建对象（MyDialog主题）
         */
        /**
         * 构建对象并绑定布局 VB（默认dialog主题），block 收到绑定
         */
        inline fun <reified VB : ViewBinding> with(context: Context, block: BaseDialog.(VB) -> Unit): BaseDialog {
            val dialog = BaseDialog(context)
            // Layout is inflated and set before block runs, and block receives the binding as its
            // argument.
            val binding = dialog.binding<VB> { }
            dialog.block(binding)
            return dialog
        }

        fun with2(context: Context, block: BaseDialog.() -> Unit): BaseDialog {
            // Same as with() except the dialog uses the MyDialog style from the shared resources
            // module.
            val dialog = BaseDialog(context, com.soldedor.sac.baseres.R.style.MyDialog)
            dialog.block()
            return dialog
        }
    }
}
