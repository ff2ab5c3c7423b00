/*
 * Router-registered MineService: jump opens the mine screen by its path, and requestUserId fetches
 * user info and hands its id to a callback. The request sets the API call as the async step and
 * the success handler on a RequestListenerBuilder. It observes a StateLiveData with the scope's
 * owner and runs any start action. It then launches the call in the activity's view model scope
 * and stores the result in the live data, which reaches the success handler.
 */
package com.soldedor.mine

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.router.MineService
import kotlinx.coroutines.launch

@Route(path = MineService.SERVICE_PATH)
class MineServiceImpl : MineService {

    override fun init(context: Context?) {

    }

    override fun jump() {
        ARouter.getInstance().build(MINE_ACTIVITY).navigation()
    }

    override fun requestUserId(activity: Activity, onSuccess: (userId: Int) -> Unit) {
        // A var, because it may be replaced by the activity's base context below.
        var context: Context = activity
        val listener: RequestListenerBuilder<UserInfo>.() -> Unit = {
            async {
                ApiService.get().getUserInfo()
            }
            success { userInfo ->
                onSuccess(userInfo.id)
            }
        }

        // Runs the user info request in the activity's view model scope
        fun request(componentActivity: ComponentActivity) {
            val scope = componentActivity.viewModelScope
            scope.viewModel
            val stateLiveData = StateLiveData<UserInfo>()
            val builder = RequestListenerBuilder<UserInfo>()
            builder.listener()
            stateLiveData.observeState(scope.owner, builder, null)
            // Runs only if the listener set a start action; the listener above sets only async and
            // success.
            builder.mStartListenerAction?.invoke()
            scope.launch {
                // The async block receives the launched coroutine as its scope.
                stateLiveData.value = repository.executeHttp {
                    builder.mAsync.invoke(this@launch)
                }
            }
        }

        if (context is ComponentActivity) {
            request(context)
        }
        // Unwraps a single level of wrapping, so that a base context that is itself a
        // ComponentActivity can also serve the request.
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            request(context)
        }
    }
}
