package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.AATPaperResult
import com.soldedor.gzk.bean.GzkCardInfo
import com.soldedor.paper.entry.PaperSubmitInfo
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch
import retrofit2.http.Query

/**
 * Each call builds its own live data and listener builder, observed through the owner that
 * getOwner returns for the activity's view-model scope.
 */
object API {

    @JvmStatic
    fun submitTKPaper(
        activity: ComponentActivity,
        result:PaperSubmitInfo,
        success: () -> Unit,
    ){
        // The popup is shown in before and dismissed in complete.
        val popLoading = getPopLoading(activity,"正在提交...")
        val function = fun(request: RequestListenerBuilder<Any>){
            // 开始
            request.before{
                // 开启一个Loading弹窗
                popLoading.show()
            }

            // API
            request.async{
                submitTKPaperAsync(result)
            }

            // 没内容
            request.empty{
                // The caller's success is tied to the empty state, not to success, so it runs only
                // when the submit result has no content.
                success()
            }

            //结束
            request.complete{
                // 关闭loading弹窗
                popLoading.dismiss()
            }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<Any>()
        val builder = RequestListenerBuilder<Any>()
        function(builder)
        // The builder's callbacks are wired to the live data before a value is assigned, so the
        // result reaches them.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // Runs the before action, which shows the loading popup, before the request is launched;
        // getCards sets no before, so nothing runs there.
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // The launch scope is captured so the async block gets this coroutine's scope, not the
            // receiver of the executeHttp lambda.
            val scope = this
            data.value = getRepository().executeHttp {
                // Every request block sets async, so this is non-null; a block without async
                // throws here.
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }

    @JvmStatic
    fun getCards(activity: ComponentActivity,@Query("ids")
                 ids:String?,success: (GzkCardInfo) -> Unit){
        val function = fun(request: RequestListenerBuilder<GzkCardInfo>){
            // API
            request.async{
                getCardsAsync(ids)
            }

            // 成功
            request.success{it-> success(it) }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<GzkCardInfo>()
        val builder = RequestListenerBuilder<GzkCardInfo>()
        function(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            val scope = this
            data.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }

    @JvmStatic
    fun getPaperResult(activity: ComponentActivity,
                       @Query("id") id:Int,
    success:(AATPaperResult)->Unit){
        val popLoading = getPopLoading(activity)
        val function = fun(request: RequestListenerBuilder<AATPaperResult>){
            // 开始
            request.before{
                // 开启一个Loading弹窗
                popLoading.show()
            }
            // API
            request.async{
                getPaperResultAsync(id)
            }
            // 成功
            request.success{
                success(it)
            }
            //结束
            request.complete{
                // 关闭loading弹窗
                popLoading.dismiss()
            }
        }
        // Only a BaseActivity has a status page to show the request state on
        val rootView = if (activity is BaseActivity) activity.rootView else null
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<AATPaperResult>()
        val builder = RequestListenerBuilder<AATPaperResult>()
        function(builder)
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            val scope = this
            data.value = getRepository().executeHttp {
                builder.mAsyncAction!!.invoke(scope)
            }
        }
    }

}
