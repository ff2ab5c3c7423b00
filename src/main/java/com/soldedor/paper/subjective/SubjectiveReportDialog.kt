/*
 * Shows a bottom sheet where the user picks one option from a radio group and submits it as
 * feedback on a subjective question. When the report button is pressed, the code looks for a
 * ComponentActivity in the dialog's context. It then sends examId, qid and the chosen option
 * through aiScoreFeedback. An empty result closes the dialog and runs reportCallback.
 */
package com.soldedor.paper.subjective

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.gzk.bean.ManualScoreStatus
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogSubjectiveReportBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import kotlinx.coroutines.launch

class SubjectiveReportDialog(
    activity: FragmentActivity,
    private val examId: Int,
    private val qid: Int,
    private val reportCallback: () -> Unit
) : BottomDialog(activity) {
    private lateinit var binding: DialogSubjectiveReportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubjectiveReportBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Only the top-left and top-right corners get a radius of 20; the bottom corners stay
        // square.
        binding.bgView.background = ShapeUtils.createFillShape("#EDFFF2", floatArrayOf(20F, 20F, 0F, 0F))
        binding.editText.background = ShapeUtils.createShape(
            "#FAFAFA",
            floatArrayOf(10F, 10F, 10F, 10F),
            1.dp(),
            "#F2F2F2"
        )
        // The flag from the radio group's listener sets whether the button is enabled, so whether
        // a report can be sent follows the group's checked state.
        binding.radioGroup.addCheckChangedListener {
            binding.reportBtn.isEnabled = it
        }
        binding.reportBtn.setOnClickListener2 {
            onClickReport()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getBackground(): Drawable {
        // A transparent window background leaves bgView's rounded top corners visible.
        return ColorDrawable(Color.TRANSPARENT)
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private fun onClickReport() {
        // The context is checked as an activity first, then unwrapped one level through
        // baseContext and checked again; a context that matches neither check sends no request.
        val position = binding.radioGroup.getCheckedPosition()
        var context: Context = this.context
        if (context is ComponentActivity) {
            requestFeedback(context, position)
        }
        // The dialog's context is usually a wrapper around the hosting activity
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            requestFeedback(context, position)
        }
    }

    private fun requestFeedback(activity: ComponentActivity, position: Int) {
        val scope = activity.viewModelScope
        scope.viewModel
        val stateLiveData = StateLiveData<ManualScoreStatus>()
        val listener = RequestListenerBuilder<ManualScoreStatus>()
        listener.async {
            // Options are sent one-based: the first radio option, position 0, is sent as 1.
            ApiService.get().aiScoreFeedback(examId, qid, position + 1)
        }
        // Only the empty-result case is handled here: the dialog closes, then the caller is
        // notified.
        listener.empty {
            dismiss()
            reportCallback()
        }
        stateLiveData.observeState(scope.owner, listener, null)
        // The start action, if one is set, is fired by hand before the coroutine begins.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // The value from executeHttp is assigned to stateLiveData, whose observer passes it to
            // the listener; mAsync was set by the async call above.
            stateLiveData.value = repository.executeHttp {
                listener.mAsync!!.invoke(this@launch)
            }
        }
    }
}
