/*
 * A bottom dialog that loads one series' modules and lists them, with a collect toggle and a
 * button that opens comments. onCreate inflates the binding and calls request. request fetches
 * getSeriesModules through api, and on success bindView fills the header and the list. api builds
 * a listener, observes a StateLiveData with the activity's owner, and then runs the call on the
 * activity's view model scope, handing the result to that data. A collect tap sends removeFav or
 * addFav depending on isCollect, and on success flips the flag and runs callback.
 */
package com.soldedor.study.dialog

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.ApiResponse
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.mystudy.databinding.DialogMySeriesBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.study.adapter.MySeriesModuleAdapter
import com.soldedor.study.entry.SeriesModule
import com.soldedor.study.request.ApiService
import kotlinx.coroutines.launch

class MySeriesDialog(
    private val activity: FragmentActivity,
    val seriesId: Int,
    private val name: String,
    private val callback: () -> Unit
) : BottomDialog(activity) {
    /**
     * Assigned in onCreate; getRootView and bindView read it, so calling getRootView before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogMySeriesBinding
    /**
     * Starts true to match setCollect(true) in bindView, so the first tap sends removeFav.
     */
    var isCollect = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMySeriesBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Runs after setContentView, so the views that bindView fills already exist when the
        // response arrives.
        request()
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return Utils.getScreenHeight() - dp(100)
    }

    // Runs an ApiService call through the repository on the activity's scope and
    // reports its state to the listener (and to the activity's status page, if any)
    private fun <T> api(
        block: suspend ApiService.() -> ApiResponse<T>,
        listener: RequestListenerBuilder<T>.() -> Unit
    ) {
        // Registers the request through async first, then applies the caller's listener to the
        // same builder, so handlers such as success attach alongside the request block.
        val function: RequestListenerBuilder<T>.() -> Unit = {
            async { ApiService.get().block() }
            listener()
        }
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val viewModelScope = activity.getViewModelScope()
        viewModelScope.getViewModel()
        val data = StateLiveData<T>()
        val builder = RequestListenerBuilder<T>()
        builder.function()
        // The observer is set up before the start status and the launch, so the state set on data
        // at the end reaches both builder and rootView.
        data.observeState(viewModelScope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        viewModelScope.launch {
            val scope = this
            // Passes the coroutine's own scope into the stored async block, and assigns the result
            // of executeHttp to data, which triggers the observer.
            data.value = getRepository().executeHttp { builder.mAsync.invoke(scope) }
        }
    }

    private fun request() {
        api({ getSeriesModules(seriesId) }){
            success {
                bindView(it)
            }
        }
    }

    private fun bindView(seriesModule: SeriesModule){
        binding.commentBtn.background = ShapeUtils.createFillShape("#CC000000", 24)
        binding.commentBtn.setOnClickListener2 {
            onClickComment()
        }
        binding.collectButton.setCollect(true)
        binding.collectButton.setOnClickListener2 { onClickCollect() }
        binding.name.setText(name)
        // For 5 modules and progress 40, this shows "5个模块   |   系列完成度40%".
        binding.desc.setText("${seriesModule.list.size}个模块   |   系列完成度${seriesModule.progress}%")
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.addItemDecoration(MarginItemDecoration(12, Rect(0, 16, 0, 16)))
        binding.recyclerView.adapter = MySeriesModuleAdapter(seriesModule.list)
    }

    private fun onClickCollect(){
        // The flag is read at tap time, so the call and its result follow the state the
        // button showed when tapped.
        val collect = isCollect
        api({
            if (collect){
                removeFav(seriesId, "series")
            }else{
                addFav(seriesId, "series")
            }
        }){
            success {
                callback()
                // Set only on success, so a failed request leaves the flag and the button
                // unchanged, and the next tap sends the same call again.
                isCollect = !collect
                binding.collectButton.setCollect(isCollect)
            }
        }
    }

    private fun onClickComment(){
        // Passes the same "series" type string that the fav calls use, together with seriesId.
        ARouter.getInstance().build("/main/comment")
            .withInt("id", seriesId)
            .withString("type", "series")
            .navigation()
    }
}
