/*
 * Shows a bottom dialog where the user rates a module on four levels, types optional text and
 * submits both to the server. The four rating buttons share one selectPosition; each change
 * redraws only the old and new icon and enables the submit button on the first pick. Submitting
 * maps the pick to a mood string and runs the request in a ComponentActivity's view model scope,
 * then dismisses and, on the empty branch, runs the callback. A per-user, per-module MMKV flag
 * stops the dialog from showing again once it has been dismissed.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.DialogModuleEvaluationBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.popToast
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.KeyboardStateListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.tencent.mmkv.MMKV
import java.util.Locale
import kotlinx.coroutines.launch

class ModuleCommentDialog(
  private val activity: Activity, moduleId: Int,
  private val subTitle: String, private val isAllCompleted: Boolean,
  private val callback: () -> Unit,
) : BottomDialog(activity) {

  lateinit var binding: DialogModuleEvaluationBinding
  private var keyboardStateListener: KeyboardStateListener? = null
  /**
   * Kept as a property so the preference key and the submit request can both read it after
   * construction.
   */
  private val moduleId = moduleId

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Back press and outside touch do not close it; only the close button or the request outcome
    // calls dismiss.
    setCancelable(false)
    binding = DialogModuleEvaluationBinding.inflate(layoutInflater)
    setContentView(binding.root)

    binding.text2.text = subTitle
    setOnClickListener2(binding.closeBtn) {
      dismiss()
    }
    binding.bgView.background = ShapeUtils.createGradientColor(
      arrayOf("#D6FFF1", "#00F7F7F7"),
      floatArrayOf(20f, 20f, 0f, 0f),
      GradientDrawable.Orientation.TOP_BOTTOM
    )

    binding.text3.background = ShapeUtils.createShape(
      "#FFFFFF", floatArrayOf(6f, 6f, 0f, 6f), dp(0.5f), "#D3D3D3"
    )

    binding.inputContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)


    binding.inputText.background = ShapeUtils.createShape(
      "#F7F7F7", floatArrayOf(8f, 8f, 8f, 8f), dp(0.5f), "#D9D9D9"
    )


    initIcons()
    initSubmitButton()
  }

  private fun initIcons() {
    // selectPosition is still -1 here, so each of the four icons is drawn in its default,
    // unselected form.
    setIcon(0)
    setIcon(1)
    setIcon(2)
    setIcon(3)
    setOnClickListener2(binding.badButton) {
      onClickIcon(0)
    }
    setOnClickListener2(binding.normalButton) {
      onClickIcon(1)
    }
    setOnClickListener2(binding.goodButton) {
      onClickIcon(2)
    }
    setOnClickListener2(binding.surpriseButton) {
      onClickIcon(3)
    }
  }


  /**
   * -1 means nothing is picked yet; after any click it stays within 0..3, and there is no way back
   * to -1.
   */
  private var selectPosition: Int = -1

  private fun onClickIcon(position: Int) {
    // Tapping the icon that is already picked does nothing, so a rating cannot be cleared.
    if (position == selectPosition) return
    val lastSelectPosition = selectPosition
    selectPosition = position
    // Callers only pass 0..3, so this is true; going from -1 to 2 enables the button, while going
    // from 2 to 0 leaves it as is.
    val shouldUseSubmitButton = position != -1
    if (binding.submitButton.isEnabled != shouldUseSubmitButton) {
      setSubmitButton(shouldUseSubmitButton)
    }
    // On the first pick the last position is -1, which setIcon ignores.
    setIcon(lastSelectPosition)
    setIcon(position)
  }

  private fun setIcon(position: Int) {
    if (position == -1) {
      return
    }
    // icons holds one pair per position, default then selected; a picked position 2 uses index 5,
    // an unpicked one index 4.
    val icon = if (selectPosition == position) icons[position * 2 + 1]
    else icons[position * 2]
    val color =
      if (selectPosition == position) color("#333333") else color("#666666")
    when (position) {
      0 -> {
        binding.badIcon.setImageResource(icon)
        binding.badText.setTextColor(color)
      }

      1 -> {
        binding.normalIcon.setImageResource(icon)
        binding.normalText.setTextColor(color)
      }

      2 -> {
        binding.goodIcon.setImageResource(icon)
        binding.goodText.setTextColor(color)
      }

      3 -> {
        binding.surpriseIcon.setImageResource(icon)
        binding.surpriseText.setTextColor(color)
      }
    }
  }

  private fun initSubmitButton() {
    setSubmitButton()
    setOnClickListener2(binding.submitButton) {
      requestSubmitComment()
    }
  }

  private fun requestSubmitComment() {
    // With no pick the mood is null, so a toast is shown and no request is sent.
    val mood = when (selectPosition) {
      0 -> "tooBad"
      1 -> "general"
      2 -> "good"
      3 -> "wonderful"
      else -> null
    } ?: run {
      popToast("你还未对模块进行评价")
      return
    }

    var context: Context = activity
    // The empty branch dismisses and runs the callback; the fail branch dismisses and shows a
    // toast; complete hides the keyboard in either case.
    val block: RequestListenerBuilder<Any>.() -> Unit = {
      async {
        ApiService.get().submitComment(
          moduleId, mood, binding.inputText.text.toString()
        )
      }
      empty {
        dismiss()
        callback()
      }
      fail { _, _ ->
        dismiss()
        popToast("评论失败")
      }
      complete {
        Utils.hideKeyBroad(binding.inputText)
      }
    }

    // Observes a fresh StateLiveData with the scope's owner and the builder, then sets its value
    // from the repository inside a coroutine so the observer hands the result to the builder's
    // branches.
    fun launchRequest(componentActivity: ComponentActivity) {
      val viewModelScope = getViewModelScope(componentActivity)
      getViewModel(viewModelScope)
      val data = StateLiveData<Any>()
      val builder = RequestListenerBuilder<Any>()
      builder.block()
      data.observeState(getOwner(viewModelScope), builder, null)
      builder.mStartListenerAction?.invoke()
      viewModelScope.launch {
        data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
      }
    }

    // Runs the request on the activity itself, then on the base context it wraps
    if (context is ComponentActivity) {
      launchRequest(context)
    }
    if (context is ContextWrapper) {
      context = context.baseContext
    }
    if (context is ComponentActivity) {
      launchRequest(context)
    }
  }

  /**
   * Called with the default false during setup, so the button starts disabled and grey until a
   * rating is picked.
   */
  private fun setSubmitButton(enable: Boolean = false) {
    binding.submitButton.isEnabled = enable
    binding.submitButton.background =
      ShapeUtils.createFillShape(if (enable) "#202020" else "#9FA0A2", 24)
    binding.submitButton.setTextColor(color(if (enable) "#FFFFFF" else "#F8FAFB"))
  }

  override fun getBackground(): Drawable =
    ShapeUtils.createFillShape("#F7F7F7", floatArrayOf(20f, 20f, 0f, 0f))
  override fun getRootView(): View =
    binding.root
  override fun getHeight(): Int = -2
  override fun getNavigationBarColor(): String = "#F7F7F7"

  override fun show() {
    // The flag defaults to true, so the dialog shows until a dismiss has stored false under the
    // same key.
    if (MMKV.defaultMMKV().getBoolean(key, true)) {
      super.show()
    }
  }

  override fun dismiss() {
    super.dismiss()
    // Stored on every dismiss, whether it came from the close button, a success or a failure.
    MMKV.defaultMMKV().putBoolean(key, false)
    keyboardStateListener?.unregister()
  }

  /**
   * For example, with isAllCompleted true, user id 7 and module 12 the key is
   * MODULE_LIST_SHOW_100_COMMENT_DIALOG_7_12.
   */
  private val key: String
    get() = String.format(
      Locale.getDefault(),
      if (isAllCompleted) "MODULE_LIST_SHOW_100_COMMENT_DIALOG_%d_%d" else "MODULE_LIST_SHOW_30_COMMENT_DIALOG_%d_%d",
      Utils.getUserId(), moduleId
    )

  /**
   * Pair order follows positions 0 to 3: bad, normal, good, surprise.
   */
  private val icons: Array<Int> = arrayOf(
    R.mipmap.ic_module_comment_bad_def,
    R.mipmap.ic_module_comment_bad,
    com.soldedor.sac.baseres.R.mipmap.ic_module_comment_normal_def,
    com.soldedor.sac.baseres.R.mipmap.ic_module_comment_normal,
    R.mipmap.ic_module_comment_good_def,
    R.mipmap.ic_module_comment_good,
    com.soldedor.sac.baseres.R.mipmap.ic_module_comment_surprise_def,
    com.soldedor.sac.baseres.R.mipmap.ic_module_comment_surprise
  )

}
