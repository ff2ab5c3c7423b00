package com.soldedor.gzk.net

import android.content.Context
import android.content.ContextWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BasePop
import com.soldedor.sac.baseres.databinding.PopLoadingBinding
import com.soldedor.sac.baseres.databinding.PopSeriesCollectBinding
import com.soldedor.sac.dp
import com.soldedor.sac.net.ProgressListener
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import java.io.File
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.ResponseBody
import retrofit2.Call

object API {

    /**
     * Uploads the image at [path] for OCR.
     */
    @JvmStatic
    fun uploadOcr(context: Context, path: String, success: (res: String) -> Unit, error: () -> Unit, complete: () -> Unit) {
        val file = File(path)
        // A missing file throws before any request is built, so none of the callbacks run.
        if (!file.exists()) {
            throw java.lang.IllegalArgumentException("文件${path}不存在")
        }
        val builder = MultipartBody.Builder()
        builder.setType(MultipartBody.FORM)
        val body = file.asRequestBody("image/*".toMediaTypeOrNull())
        builder.addFormDataPart("file", file.name, body)
        val body1 = builder.build()

        // This block only describes the callbacks. Each branch below applies it to its own fresh
        // listener. Both fail and exception call error, and complete runs after either outcome.
        val request: RequestListenerBuilder<String>.() -> Unit = {
            async { uploadOcrAsync(body1) }
            success {
                success.invoke(it)
            }
            fail { _, _ ->
                error.invoke()
            }
            exception { error.invoke() }
            complete {
                complete.invoke()
            }
        }
        // If neither this check nor the unwrapped check below matches, no request is sent and no
        // callback ever fires.
        if (context is ComponentActivity) {
            val viewModelScope = context.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val listener = RequestListenerBuilder<String>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            // The start callback runs synchronously on the calling thread, before the request is
            // launched.
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    // The request block above always sets async, so the non-null assertion holds
                    // here.
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
        // Look behind a wrapper for the activity it wraps
        var unwrappedContext: Context = context
        // Only one layer of wrapping is removed.
        if (unwrappedContext is ContextWrapper) {
            unwrappedContext = unwrappedContext.baseContext
        }
        if (unwrappedContext is ComponentActivity) {
            val viewModelScope = unwrappedContext.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val listener = RequestListenerBuilder<String>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
    }

    @JvmStatic
    fun downloadFile(fileUrl: String, progressListener: ProgressListener): Call<ResponseBody> {
        // The returned Call is handed straight to the caller, who decides whether to execute or
        // enqueue it.
        return DownLoadService.get(progressListener).downloadFile(fileUrl)
    }

    @JvmStatic
    fun fav(activity: ComponentActivity, addFav: Boolean, moduleId: Int, onSuccess: () -> Unit) {
        val request: RequestListenerBuilder<Boolean>.() -> Unit = {
            favRequest(addFav, moduleId, onSuccess, this)
        }
        // For a BaseActivity the root view is passed to the observer and set to START, so its
        // status page can follow the request. The root view may be null.
        if (activity is BaseActivity) {
            val r = activity.rootView
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<Boolean>()
            val listener = RequestListenerBuilder<Boolean>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, r)
            r?.setStatus(StatusPageLayout.Status.START)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<Boolean>()
            val listener = RequestListenerBuilder<Boolean>()
            request.invoke(listener)
            stateLiveData.observeState(viewModelScope.getOwner(), listener, null)
            listener.mStartListenerAction?.invoke()
            viewModelScope.launch {
                stateLiveData.value = getRepository().executeHttp {
                    listener.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }
    }

    private fun favRequest(addFav: Boolean, moduleId: Int, onSuccess: () -> Unit, request: RequestListenerBuilder<Boolean>) {
        request.run {
            async { favAsync(addFav, moduleId) }
            // Only success is wired, so a failed fav or unfav gives the caller no signal.
            success { onSuccess() }
        }
    }

    @JvmStatic
    fun showFav(context: Context, view: View, isCollect: Boolean) {
        if (isCollect) {
            BasePop.with(context) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(this.context))
                contentView = binding.root
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                width = dp(320)
                height = dp(48)
                binding.checkBtn.setOnClickListener2 {
                    ARouter.getInstance().build("/app/main")
                        .withBoolean("jump_my_collect", true)
                        .navigation()
                }
                // The x offset centres the popup horizontally. For example, a 1080 px screen and a
                // 960 px width give an offset of (1080 - 960) / 2 = 60.
                showAsDropDownDelay(view, (Utils.getScreenWidth() - width) / 2, 0) { }
            }
        } else {
            BasePop.with(context) {
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                val binding = PopSeriesCollectBinding.inflate(LayoutInflater.from(this.context))
                contentView = binding.root
                // The "cancelled" variant hides the jump button and swaps the description text.
                binding.checkBtn.visibility = View.GONE
                binding.desc.text = "已取消收藏"
                setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 8))
                width = dp(320)
                height = dp(48)
                showAsDropDownDelay(view, (Utils.getScreenWidth() - width) / 2, 0) { }
            }
        }
    }

    fun getPopLoading(activity: ComponentActivity, text: String? = null): BasePop {
        return BasePop.with(activity) {
            setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
            val binding = PopLoadingBinding.inflate(LayoutInflater.from(context))
            contentView = binding.root
            // A null or empty text hides the label entirely.
            if (text.isNullOrEmpty()) {
                binding.textView.visibility = View.GONE
            } else {
                binding.textView.visibility = View.VISIBLE
                binding.textView.text = "正在提交..."
            }
        }
    }
}
