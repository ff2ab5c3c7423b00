/*
 * Shows a full-screen, non-cancelable dialog that asks for an invitation code, checks it with the
 * server, and on success stores a flag in MMKV and hands off to the login service. onCreate builds
 * the views and registers a keyboard listener, show() plays the entrance animations once layout is
 * done, and dismiss() unregisters the listener. Both network calls put a RequestListenerBuilder's
 * callbacks on a StateLiveData and run the request in the host activity's viewModelScope.
 * Verification results appear as a fading overlay in resultContainer for about two seconds.
 */
package com.soldedor.sac.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.core.view.children
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.sac.ApiService
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.baseres.R
import com.soldedor.sac.baseres.databinding.PopFailBinding
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.color
import com.soldedor.sac.databinding.DialogInvitationCodePromptBinding
import com.soldedor.sac.databinding.PopMainInvitationCodeBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.InviteCode
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

/**
 * Implements KeyboardStateListener.Callback so that the keyboard callbacks can move the form
 * container above the soft keyboard while it is open.
 */
class InvitationDialog(private val activity: Activity) :
    BaseDialog(activity, R.style.MyDialog), KeyboardStateListener.Callback {

    /**
     * Stays null until onCreate inflates the layout, and nothing resets it afterwards. The overlay
     * methods dereference it with !!, so they rely on onCreate having already run.
     */
    private var viewBinding: PopMainInvitationCodeBinding? = null
    /**
     * Created in onCreate and unregistered in dismiss().
     */
    private var listener: KeyboardStateListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens before the binding exists, which is why both keyboard callbacks
        // reach the views through viewBinding?.also.
        listener = KeyboardStateListener(activity).apply {
            register(this@InvitationDialog)
        }
        // Back presses and outside taps do not close the dialog. Within this class, only the
        // verification success path calls dismiss().
        setCancelable(false)
        val viewBinding = PopMainInvitationCodeBinding.inflate(layoutInflater)
        this.viewBinding = viewBinding
        setContentView(viewBinding.root)
        viewBinding.container.background =
            ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(20f, 20f, 0f, 0f))
        viewBinding.editText.background = ShapeUtils.createShape(
            "#FFF8F9FA",
            floatArrayOf(0f, 0f, 0f, 0f),
            0.5f.dp,
            "#FFD7D8D9"
        )
        // The field starts empty, so the button starts disabled and the text starts small. The
        // text watcher below keeps both in step with the content from then on.
        setBtn(viewBinding, false)
        setEdit(viewBinding, false)
        viewBinding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                text: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Any non-empty text enables the button, whitespace included. verifyCode later
                // sends that text to the server exactly as entered.
                val isEnabled = s.isNullOrEmpty().not()
                setBtn(viewBinding, isEnabled)
                setEdit(viewBinding, isEnabled)
            }
        })
        viewBinding.btn.setOnClickListener {
            verifyCode()
        }
        // Tapping the content area fetches the invite code image and shows it in a separate
        // dialog.
        viewBinding.content.setOnClickListener {
            showPrompt()
        }
    }

    private fun verifyCode() {
        // If the binding or its text is missing, the method returns and sends no request.
        val code = viewBinding?.editText?.text?.toString() ?: return
        // Success is handled only in the empty callback, so a verification response that reaches
        // empty counts as activation. A failure with a null description shows no overlay.
        val function: RequestListenerBuilder<Any>.() -> Unit = {
            async {
                ApiService.get().verifyCode(code)
            }
            empty {
                // The flag is written before the success overlay appears, so it is saved even if
                // the dialog goes away during the animation.
                MMKV.defaultMMKV().putBoolean("INVITATION_VERIFY", true)
                showVerifySuccess()
            }
            fail { _, desc ->
                desc?.also { showVerifyFail(it) }
            }
        }
        // The request is started for the context itself and, after unwrapping, for its base context
        var context: Context = activity
        // Runs only when the host activity is a ComponentActivity. The state LiveData is observed
        // with scope.owner, so the callbacks are delivered on its lifecycle.
        if (context is ComponentActivity) {
            val scope = context.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            function(builder)
            stateLiveData.observeState(scope.owner, builder)
            // The start callback, if one is set, fires before the request is launched.
            builder.mStartListenerAction?.invoke()
            scope.launch {
                // executeHttp wraps the result of the async block. Assigning it to the LiveData
                // sends it to the builder's empty, success or fail callbacks.
                stateLiveData.value = repository.executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
        // An Activity is always a ContextWrapper, so this step replaces context with the
        // activity's base context before the second check.
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            val scope = context.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<Any>()
            val builder = RequestListenerBuilder<Any>()
            function(builder)
            stateLiveData.observeState(scope.owner, builder)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
    }

    /**
     * Sequence: the overlay fades in over 200 ms, and 2000 ms after posting it fades out over 200
     * ms. After that the dialog is dismissed and login is requested, so roughly 2.2 s pass before
     * navigation.
     */
    internal fun showVerifySuccess() {
        // Clearing the container first stops repeated results from stacking one overlay on top of
        // another.
        viewBinding!!.resultContainer.removeAllViews()
        PopSuccessBinding.inflate(layoutInflater, viewBinding!!.resultContainer, true).also {
            it.root.background = ShapeUtils.createFillShape("#AF000000", 12)
            it.text.text = "激活成功"
            // Alpha is set to 0 before the view becomes visible, so the overlay never flashes at
            // full opacity.
            viewBinding!!.resultContainer.alpha = 0f
            viewBinding!!.resultContainer.animate().alpha(1f).setDuration(200L)
                .start()
            viewBinding!!.resultContainer.isVisible = true
            it.root.postDelayed({
                viewBinding!!.resultContainer.animate().alpha(0f).setDuration(200L)
                    .withEndAction {
                        viewBinding!!.resultContainer.isVisible = false
                        // dismiss() unregisters the keyboard listener. Login then runs only if the
                        // router returns a LoginService for "/login/service"; otherwise the cast
                        // yields null and nothing happens.
                        dismiss()
                        (ARouter.getInstance().build("/login/service")
                            .navigation() as? LoginService)?.login(activity, {}, {})

                    }.start()
            }, 2000L)
        }
    }

    /**
     * Works like the success overlay, but also shows the server's message and never dismisses, so
     * the user can edit the code and try again.
     */
    internal fun showVerifyFail(message: String) {
        viewBinding!!.resultContainer.removeAllViews()
        PopFailBinding.inflate(layoutInflater, viewBinding!!.resultContainer, true).also {
            it.root.background = ShapeUtils.createFillShape("#AF000000", 12)
            it.text.text = "激活失败"
            it.desc.text = message
            viewBinding!!.resultContainer.alpha = 0f
            viewBinding!!.resultContainer.animate().alpha(1f).setDuration(200L)
                .start()
            viewBinding!!.resultContainer.isVisible = true
            it.root.postDelayed({
                viewBinding!!.resultContainer.animate().alpha(0f).setDuration(200L)
                    .withEndAction {
                        viewBinding!!.resultContainer.isVisible = false
                    }.start()
            }, 2000L)
        }
    }

    /**
     * Only success is handled here. If the fetch fails, no prompt is shown and nothing is
     * reported.
     */
    private fun showPrompt() {
        val function: RequestListenerBuilder<InviteCode>.() -> Unit = {
            async {
                ApiService.get().getInviteCode()
            }
            success { data ->
                BaseDialog.with(activity) {
                    val inner = this
                    inner.window?.setBackgroundDrawable(inner.background)
                    DialogInvitationCodePromptBinding.inflate(inner.layoutInflater)
                        .also { binding ->
                            inner.setContentView(binding.root)
                            binding.closeBtn.setOnClickListener {
                                inner.dismiss()
                            }
                            // data.image is passed to loadImage before the prompt dialog is shown.
                            binding.imageView.loadImage(data.image)
                            inner.show()
                        }
                }
            }
        }
        // The request is started for the context itself and, after unwrapping, for its base context
        var context: Context = activity
        if (context is ComponentActivity) {
            val scope = context.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<InviteCode>()
            val builder = RequestListenerBuilder<InviteCode>()
            function(builder)
            stateLiveData.observeState(scope.owner, builder)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            val scope = context.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<InviteCode>()
            val builder = RequestListenerBuilder<InviteCode>()
            function(builder)
            stateLiveData.observeState(scope.owner, builder)
            builder.mStartListenerAction?.invoke()
            scope.launch {
                stateLiveData.value = repository.executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }
    }

    /**
     * Enabled shows a dark fill and disabled a grey fill, with 26 as the corner value passed to
     * ShapeUtils.
     */
    private fun setBtn(viewBinding: PopMainInvitationCodeBinding, enable: Boolean) {
        viewBinding.btn.isEnabled = enable
        viewBinding.btn.background =
            ShapeUtils.createFillShape(
                color("#FF1F1F1F".takeIf { enable } ?: "#FFA5A5A5"),
                26
            )
    }

    private fun setEdit(viewBinding: PopMainInvitationCodeBinding, enable: Boolean) {
        // Example: empty text gives 20 and normal style, and typing the first character switches
        // to 40 and bold.
        viewBinding.editText.textSize = 40f.takeIf { enable } ?: 20f
        // The current typeface is the base, so only the style changes and the font family stays
        // the same.
        viewBinding.editText.typeface = Typeface.create(
            viewBinding.editText.typeface,
            Typeface.BOLD.takeIf { enable } ?: Typeface.NORMAL
        )
    }

    override fun show() {
        super.show()
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window?.setLayout(-1, -1)
        // Posted so the code runs after layout, when the logo and slogan widths are known. Read
        // earlier, those widths would be 0 and the slide would not move.
        viewBinding?.root?.post {
            val inner = viewBinding ?: return@post
            // keyboardEnable lets ImmersionBar adjust for the keyboard, and titleBar pads toolBar
            // below the status bar.
            ImmersionBar.with(activity, this).apply {
                titleBar(inner.toolBar)
                navigationBarColor("#FFFFFF")
                statusBarDarkFont(true)
                keyboardEnable(true)
            }.init()
            // Shifting the logo by its own negative width starts it just left of its position, and
            // the slogan below starts one width to the right.
            inner.logo.translationX = -inner.logo.width.toFloat()
            inner.logo.alpha = 0f
            inner.logo.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(500)
                .start()
            inner.slogan.translationX = inner.slogan.width.toFloat()
            inner.slogan.alpha = 0f
            inner.slogan.animate()
                .translationX(0f)
                .alpha(1f)
                .setDuration(500)
                .start()
            // The content starts 100 dp lower and slides up to a margin of 0 while the container's
            // children fade in.
            val lp = inner.content.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = 100.dp
            inner.container.children.forEach {
                it.alpha = 0f
            }
            ValueAnimator.ofInt(lp.topMargin, 0).setDuration(500).apply {
                addUpdateListener {
                    // Example: at animatedFraction 0.5 the margin is 50 dp and each child's alpha
                    // is 0.5. Setting layoutParams again is what makes the new margin take effect.
                    lp.topMargin = it.animatedValue as Int
                    inner.content.layoutParams = lp
                    inner.container.children.forEach { view ->
                        view.alpha = it.animatedFraction
                    }
                }
            }.start()
        }
    }

    /**
     * Example: root 2000 px, keyboard 800 px, btn.bottom 600 px and 16 dp equal to 48 px give a
     * margin of 552 px. If btn.bottom is measured from the container's top, the button then ends
     * 16 dp above the keyboard.
     */
    override fun onKeyBoardShow(keyboardHeight: Int) {
        viewBinding?.also {
            val lp = it.container.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin =
                it.root.height - (keyboardHeight + it.btn.bottom + 16.dp)
            it.container.layoutParams = lp
        }
    }

    override fun onKeyBoardHidden() {
        viewBinding?.also {
            val lp = it.container.layoutParams as ViewGroup.MarginLayoutParams
            // When the keyboard closes, the margin goes back to a fixed 258 dp rather than a value
            // computed from the layout.
            lp.topMargin = 258.dp
            it.container.layoutParams = lp
        }
    }

    override fun dismiss() {
        super.dismiss()
        // The listener is not set to null, so a later dismiss() calls unregister on it again.
        listener?.unregister()
    }
}
