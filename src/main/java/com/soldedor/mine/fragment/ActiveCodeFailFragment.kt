/*
 * Shows the screen for a failed activation code. One button fetches a WxMini record from
 * ApiService and passes its wx_app_id, user_name and path to Utils.openTinyApp; the other opens
 * ActiveCodeActivity again and finishes the current activity. The request is set up as a
 * RequestListenerBuilder lambda whose async, success and fail blocks are stored on the builder,
 * observed through a StateLiveData, and run through the repository in the view-model scope.
 */
package com.soldedor.mine.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.mine.activity.ActiveCodeActivity
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.dp
import com.soldedor.sac.entry.WxMini
import com.soldedor.sac.mine.databinding.FragmentActiveCodeFailBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class ActiveCodeFailFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: FragmentActiveCodeFailBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCodeFailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outlined back button with a white fill, four corner radii of 24 and a 1dp border.
        binding.btnBack.background =
            ShapeUtils.createShape("#FFFFFF", floatArrayOf(24F, 24F, 24F, 24F), 1.dp, "#FFE4E4E4")
        binding.btnAsk.setOnClickListener2 {
            openWxMini()
        }
        binding.btnBack.setOnClickListener2 {
            activity?.apply {
                startActivity(Intent(this, ActiveCodeActivity::class.java))
                // The activity is finished after the new one starts, so pressing back does not
                // return to this failure screen.
                finish()
            }
        }
    }


    private fun openWxMini() {
        // This lambda only records the callbacks, and nothing in it runs until builder.listener()
        // applies it further down.
        val listener: RequestListenerBuilder<WxMini>.() -> Unit = {
            async {
                ApiService.get().getMini()
            }
            success {
                Utils.openTinyApp(it.wx_app_id, it.user_name, it.path)
            }
            fail { errorCode, errorMsg ->
                errorMsg?.toast()
            }
        }
        // Observe the result, fire the start callback, then run the request in the view-model scope
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        val stateLiveData = StateLiveData<WxMini>()
        val builder = RequestListenerBuilder<WxMini>()
        builder.listener()
        // The builder's success and fail blocks react to the state posted to stateLiveData, scoped
        // to the owner returned by getOwner.
        stateLiveData.observeState(viewModelScope.getOwner(), builder, null)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp {
                // mAsync holds the async block above (the getMini call), run with the launched
                // coroutine as its receiver; executeHttp's result becomes the new state value.
                builder.mAsync.invoke(this@launch)
            }
        }
    }
}
