/*
 * Shows a user's favorited modules in a diffing list: tapping a row opens the detail route for
 * that item's id, and the delete button removes the favorite on the server before dropping it from
 * the list. An optional edit view model drives edit mode, and each change of its live data rebinds
 * every row so margins follow the mode. Deletion fills a request listener, ties its state to the
 * activity's status page when one exists, then runs the call in the activity's view model scope.
 */
package com.soldedor.study.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseDifferAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.mystudy.R
import com.soldedor.sac.mystudy.databinding.ItemMyModuleChildBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.study.entry.FavModuleItem
import com.soldedor.study.fragment.MyCollectFragment
import com.soldedor.study.request.ApiService
import kotlinx.coroutines.launch

class MyModuleAdapter(private val activity: FragmentActivity,private val viewModel: MyCollectFragment.EditViewModel? = null) : BaseDifferAdapter<FavModuleItem, BaseViewHolder<ItemMyModuleChildBinding>>(

    diffCallback = FavModuleItem.DiffCallback()
) {
    init {
        // A row whose item is missing navigates with id 0.
        setOnItemClickListener { adapter, view, position ->
            ARouter.getInstance().build("/main/detail").withInt("id",getItem(position)?.id ?:0).navigation()
        }
        addOnItemChildClickListener(R.id.delBtn) { adapter, view, position ->


            onClickDel(position)


        }
        // Observing with the activity as owner keeps this listener only while the activity's
        // lifecycle is active.
        viewModel?.editLiveData?.observe(activity){
            // Rebinding all rows lets onBindViewHolder reapply the edit-mode margin to each one.
            this.notifyItemRangeChanged(0,itemCount)
        }
    }

    private fun onClickDel(position: Int) {
        // The item itself is captured, not the position, because rows may shift while the request
        // is in flight.
        val item = this.getItem(position) ?: return
        val block: RequestListenerBuilder<Boolean>.() -> Unit = {
            async { ApiService.get().removeFav(item.id,"module") }
            success {
                // The index is looked up again after the server call; if the item is already gone,
                // nothing is removed.
                val index = items.indexOf(item)
                if (index >= 0) removeAt(index)
            }
        }
        // Only a BaseActivity has a status page to show the loading state on
        val rootView: StatusPageLayout? = (activity as? BaseActivity)?.rootView
        val scope = activity.getViewModelScope()
        scope.getViewModel()
        val data = StateLiveData<Boolean>()
        val builder = RequestListenerBuilder<Boolean>()
        // Running the block fills the builder's async call and success handler before anything
        // observes it.
        builder.block()
        // The observer is registered before the launch so the result assigned below reaches the
        // success handler.
        data.observeState(scope.getOwner(), builder, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        builder.mStartListenerAction?.invoke()
        scope.launch {
            // The async lambda runs inside the launched coroutine, and executeHttp's result
            // becomes the live data's value.
            data.value = getRepository().executeHttp { builder.mAsync.invoke(this@launch) }
        }
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder<ItemMyModuleChildBinding>,
        position: Int,
        item: FavModuleItem?
    ) {
        // A null item leaves the recycled row showing its old content.
        item ?: return
        holder.binding.apply {
            moduleIconView.bind(item.tag_name,item.tag_ico,item.tag_color,false,false)

            name.text = item.name
            // Difficulty is drawn as a score out of 5 stars.
            diffStars.setScore(item.difficulty.toFloat(),5)
            learnNum.text = "${item.learn_num}人学习"
            time.text = "预计用时${item.minute}min"
            progressView.setProgress(item.progress.toInt())
            progressText.text = "${item.progress}%"
            container.layoutParams.apply {
                this as LinearLayout.LayoutParams
                // In edit mode the item shifts right to reveal the delete button
                leftMargin = if (viewModel?.editLiveData?.value == true) (-24).dp else 16.dp
            }
        }
    }

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<ItemMyModuleChildBinding> {
        val binding = ItemMyModuleChildBinding.inflate(LayoutInflater.from(context),parent,false).apply {

            container.layoutParams.apply {
                this as LinearLayout.LayoutParams
                // For example, a 1080 px parent with 48 px start and end margins gives the
                // container 984 px.
                width = parent.width - marginStart - marginEnd
            }
            // Light fill with 6-unit corner radii and a thin grey 0.5 dp border.
            container.background = ShapeUtils.createShape("#FFFCFCFC", floatArrayOf(6.0f, 6.0f, 6.0f, 6.0f), 0.5f.dp, "#FFE5E5E5")
            learnNum.background = ShapeUtils.createStrokeShape("#FFFF3333",2)
            time.background = ShapeUtils.createStrokeShape("#FF818285",2)

        }

        return BaseViewHolder(binding)
    }
}
