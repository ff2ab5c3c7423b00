/*
 * Shows a payment-success screen that fetches mini-program data for "order" and, on success, fills
 * in a QR code and description and sets the add button to open that mini program. onCreate
 * inflates the binding before requestMini runs, because bindView writes into it. The result
 * reaches bindView through a StateLiveData that is also observed with the status page.
 */
package com.soldedor.plan.activity

import android.os.Bundle
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.plan.entry.MiniInfo
import com.soldedor.plan.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.plan.databinding.ActivityPlanPaySuccessBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class PlanPaySuccessActivity : BaseActivity() {

    private lateinit var binding: ActivityPlanPaySuccessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPlanPaySuccessBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.toolBar.setBackListener {
            finish()
        }

        binding.addBtn.background = ShapeUtils.createFillShape("#202020", 24)

        requestMini()
    }

    private fun requestMini() {
        val scope = viewModelScope
        // evaluated for its side effect only
        scope.viewModel
        val stateLiveData = StateLiveData<MiniInfo>()
        val listener = RequestListenerBuilder<MiniInfo>().apply {
            async { ApiService.get().getMini("order") }
            success { bindView(it) }
        }
        val statusPage = rootView
        // Observing starts before the launch below, so the value assigned there reaches the
        // listener and the status page.
        stateLiveData.observeState(scope.owner, listener, statusPage)
        statusPage?.setStatus(StatusPageLayout.Status.START)
        // The start action is invoked by hand; the safe call skips it when none was set.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = repository.executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun bindView(mini: MiniInfo) {
        // The QR bitmap is 152dp square, converted to pixels.
        val bit = Utils.generateQRCode(mini.ewm, 152.dp, 152.dp)
        binding.qrCode.setImageBitmap(bit)
        binding.desc.text = mini.desc
        binding.addBtn.setOnClickListener2 {
            Utils.openTinyApp(mini.wx_app_id, mini.user_name, mini.path)
        }
    }
}
