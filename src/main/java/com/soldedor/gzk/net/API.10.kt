package com.soldedor.gzk.net

import androidx.activity.ComponentActivity
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.gzk.bean.VideoJump
import com.soldedor.gzk.bean.VideoPercent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import kotlinx.coroutines.launch

/**
 * Each call builds its own StateLiveData and listener builder, so concurrent requests never share
 * state. The BaseActivity branch also drives the root status page, and the other branch passes
 * null for it.
 */
object API {



    /**
     * 保存视频选择提问
     * @param question_id Int   提问id
     * @param video_id Int   视频id
     * @param answer String   回答内容
     */
    @JvmStatic
    fun saveVideoChoiceQuestion(activity: ComponentActivity, question_id: Int, video_id: Int, answer: String, success: (() -> Unit)) {
        //请求接口
        if (activity is BaseActivity<*>) {
            val statusPageLayout = activity.getRootView()
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val requestListenerBuilder = RequestListenerBuilder<String>()
            requestListenerBuilder.async {
                http<String>("/video-rush/video_save_choice_question") {
                    // The keys are sent as written, and the values are passed through with no
                    // check, so an empty answer or a zero id is sent as is.
                    parameterBuilder["question_id"] = question_id
                    parameterBuilder["video_id"] = video_id
                    parameterBuilder["answer"] = answer
                }
            }
            // success() is called only from this empty block, so the caller's callback runs only
            // when the builder reports the empty state.
            requestListenerBuilder.empty {
                success()
            }
            // The observer is attached before launch so the listener set above receives the value
            // assigned inside the coroutine.
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            // The page is set to START before the start action and before the coroutine is
            // launched, so it shows its loading state first.
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    // The !! throws if no async action is present, so the async block above must
                    // stay on this builder. this@launch hands the launched coroutine to the action
                    // as its scope.
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            // There is no root status page here, so observeState gets null and no START status is
            // set.
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<String>()
            val requestListenerBuilder = RequestListenerBuilder<String>()
            requestListenerBuilder.async {
                http<String>("/video-rush/video_save_choice_question") {
                    parameterBuilder["question_id"] = question_id
                    parameterBuilder["video_id"] = video_id
                    parameterBuilder["answer"] = answer
                }
            }
            requestListenerBuilder.empty {
                success()
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }


    /**
     * 获取视频跳转视频
     * @param break_id Int
     * @param success Function1<VideoJump, Unit>
     */
    @JvmStatic
    fun getVideoJump(activity: ComponentActivity, break_id: Int, success: ((VideoJump) -> Unit)) {
        //请求接口
        if (activity is BaseActivity<*>) {
            val statusPageLayout = activity.getRootView()
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoJump>()
            val requestListenerBuilder = RequestListenerBuilder<VideoJump>()
            requestListenerBuilder.async {
                http<VideoJump>("/video-rush/get_video_jump") {
                    parameterBuilder["break_id"] = break_id
                }
            }
            // success() is called only from this success block; no empty block is registered, so
            // the callback never runs from the empty state.
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    // The !! depends on the async block registered above on this same builder.
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoJump>()
            val requestListenerBuilder = RequestListenerBuilder<VideoJump>()
            requestListenerBuilder.async {
                http<VideoJump>("/video-rush/get_video_jump") {
                    parameterBuilder["break_id"] = break_id
                }
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }


    /**
     * 获取视频百分比提问
     * @param break_id Int
     * @param success Function1<VideoPercent, Unit>
     */
    @JvmStatic
    fun getVideoPercentQuestion(activity: ComponentActivity, break_id: Int, success: ((VideoPercent) -> Unit)) {
        //请求接口
        if (activity is BaseActivity<*>) {
            val statusPageLayout = activity.getRootView()
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoPercent>()
            val requestListenerBuilder = RequestListenerBuilder<VideoPercent>()
            requestListenerBuilder.async {
                http<VideoPercent>("/video-rush/get_video_percent_question") {
                    parameterBuilder["break_id"] = break_id
                }
            }
            // As with getVideoJump, the callback is tied only to the success block and receives
            // the parsed VideoPercent.
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                statusPageLayout
            )
            // This runs only in the BaseActivity branch, because the other branch has no status
            // page to update.
            statusPageLayout?.setStatus(StatusPageLayout.Status.START)
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        } else {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val stateLiveData = StateLiveData<VideoPercent>()
            val requestListenerBuilder = RequestListenerBuilder<VideoPercent>()
            requestListenerBuilder.async {
                http<VideoPercent>("/video-rush/get_video_percent_question") {
                    parameterBuilder["break_id"] = break_id
                }
            }
            requestListenerBuilder.success {
                success(it)
            }
            stateLiveData.observeState(
                viewModelScope.getOwner(),
                requestListenerBuilder,
                null
            )
            requestListenerBuilder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                val repository = getRepository()
                stateLiveData.value = repository.executeHttp {
                    requestListenerBuilder.mAsyncListenerAction!!.invoke(this@launch)
                }
            }
        }

    }

}
