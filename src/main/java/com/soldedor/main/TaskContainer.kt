/*
 * Shows a grid of task coupons inside an ItemContainer4Binding, keeps a detail row (title,
 * description, action button) in step with the selected coupon, and lets the user claim it. bind
 * styles the container, selects the first task and installs a TaskAdapter whose click callback
 * redraws the detail row through setBottom. The action button reads the adapter's curPosition to
 * pick a task and branches on its status: -1 scrolls the fragment, 0 sends a finish request whose
 * empty result marks the task claimed and opens the coupon dialog, and 1 only opens the dialog.
 * Status and selection are written onto the Task objects themselves, and views redraw from those
 * fields.
 */
package com.soldedor.main

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Task
import com.soldedor.sac.main.databinding.DialogReceiveCouponBinding
import com.soldedor.sac.main.databinding.ItemContainer4Binding
import com.soldedor.sac.main.databinding.ItemNewUserGiftBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.CouponDrawable
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.main.request.ApiService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.launch

class TaskContainer {
    /**
     * Hides the whole block when the list is null or empty. Otherwise it rebuilds the adapter on
     * every call, so selection restarts at index 0 each time.
     */
    fun bind(fragment: MainFragment, container4: ItemContainer4Binding, task: MutableList<Task>?) {
        if (task.isNullOrEmpty()) {
            container4.root.visibility = View.GONE
            return
        }

        container4.root.visibility = View.VISIBLE
        container4.root.background = ShapeUtils.createFillShape("#FFFFEDE3", 10)
        container4.bottomRect.background = ShapeUtils.createFillShape("#FFFFFF", floatArrayOf(0f, 0f, 10f, 10f))

        container4.container.background = ShapeUtils.createGradientColor(
            arrayOf("#FFFFC49A", "#FFFF5B4F"),
            floatArrayOf(10f, 10f, 0f, 0f),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        // Index 0 is marked selected to match the curPosition of 0 given to the adapter below, so
        // the highlighted cell and the detail row start on the same task.
        task[0].isSelected = true
        setBottom(container4, task[0])

        with(container4.recyclerView) {
            layoutManager = GridLayoutManager(context, 4)
            // bind can run again on the same binding, and without this check each call would stack
            // another margin decoration on the RecyclerView.
            if (itemDecorationCount == 0) {
                addItemDecoration(MarginItemDecoration(0, Rect(5, 0, 5, 0)))
            }

            // The lambda parameter shadows the outer list; it is the newly selected item that the
            // adapter passes in, and it may be null.
            adapter = TaskAdapter(task, 0) { task ->
                setBottom(container4, task)
            }
        }

        container4.btn.setOnClickListener2 {
            val adapter = container4.recyclerView.adapter as TaskAdapter
            // Here too the name shadows the list. curPosition is the adapter's live selection, so
            // the button always acts on the task shown in the detail row.
            val task = task[adapter.curPosition]
            // Statuses other than -1, 0 and 1 make the button do nothing.
            when (task.status) {
                -1 -> {
                    fragment.scrollToModule()
                }

                0 -> {
                    // The success block also sets the status and button label locally so the
                    // detail row redraws at once. The adapter updates its own cell inside
                    // taskFinish.
                    taskFinish(fragment.requireActivity(), task.id, adapter) {
                        task.status = 1
                        task.btn_name = "已领取"
                        setBottom(container4, task)

                        showGetDialog(fragment.requireActivity(), task)
                    }
                }

                1 -> {
                    showGetDialog(fragment.requireActivity(), task)
                }
            }

        }
    }


    /**
     * Builds the coupon dialog from DialogReceiveCouponBinding. useBtn closes it and routes to
     * "/base/h5", passing the URL stored under the MMKV key "VIP_H5" (an empty string if unset).
     * cancelBtn only dismisses.
     */
    private fun showGetDialog(activity: ComponentActivity, task: Task) {
        BaseDialog.with(activity) {
            window?.setBackgroundDrawable(background)
            setContentView(DialogReceiveCouponBinding.inflate(layoutInflater).run {
                price.text = SpannableStringBuilder().append("￥").textSize(task.money, 32)
                name.text = task.name
                time.text = "有效期${task.exp_day}天"
                useBtn.setOnClickListener2 {
                    dismiss()
                    ARouter.getInstance().build("/base/h5")
                        .withString("url", MMKV.defaultMMKV().getString("VIP_H5", ""))
                        .withBoolean("showTitle", false)
                        .navigation()
                }
                cancelBtn.setOnClickListener2 {
                    dismiss()
                }
                root
            })

            show()
            window?.let {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog fills the width and
                // wraps its height, over a transparent window background.
                it.setLayout(-1, -2)
                it.setBackgroundDrawable(ColorDrawable(0))
            }
        }
    }

    /**
     * Redraws the detail row for one task. A null task leaves the row unchanged.
     */
    private fun setBottom(container4: ItemContainer4Binding, task: Task?) {
        if (task == null) return
        container4.title.text = "${task.name}："
        container4.desc.text = task.desc

        // Only -1 and 0 get their own styles. Every other status, including claimed (1), uses the
        // grey style.
        when (task.status) {
            -1 -> {
                container4.btn.text = task.btn_name
                container4.btn.setTextColor("#FFFF3333".color())
                container4.btn.background = ShapeUtils.createStrokeShape("#FFFF3333", 16)
            }

            0 -> {
                container4.btn.text = task.btn_name
                container4.btn.setTextColor("#FFFFFFFF".color())
                container4.btn.background = ShapeUtils.createFillShape("#FFFF3333", 16)
            }

            else -> {
                container4.btn.text = task.btn_name
                container4.btn.setTextColor("#FFAFAFAF".color())
                container4.btn.background = ShapeUtils.createFillShape("#FFF3F3F3", 16)
            }
        }
    }

    /**
     * Sends the finish request for one task id. On an empty result it updates the adapter cell
     * first and then runs block, and on failure it toasts the server message if there is one.
     */
    private fun taskFinish(
        context: Context,
        id: Int,
        adapter: TaskAdapter,
        block: () -> Unit
    ) {
        val listener: RequestListenerBuilder<Boolean>.() -> Unit = {
            async { ApiService.get().taskFinish(id) }

            empty {
                toast("领取成功")

                adapter.taskFinish(id)
                block()
            }

            fail { _, msg ->
                msg?.let(::toast)
            }
        }

        // Sets up the request by hand. It applies the listener to a fresh builder, observes a new
        // StateLiveData with that builder, fires any start action, then runs the async call
        // through executeHttp in the scope and posts the result, which the observer routes to the
        // empty or fail branch.
        fun request(activity: ComponentActivity) {
            val viewModelScope = activity.getViewModelScope()
            viewModelScope.getViewModel()
            val data = StateLiveData<Boolean>()
            val builder = RequestListenerBuilder<Boolean>()
            listener.invoke(builder)
            data.observeState(viewModelScope.getOwner(), builder, null)
            builder.mStartListenerAction?.invoke()
            viewModelScope.launch {
                data.value = getRepository().executeHttp { builder.mAsync(this@launch) }
            }
        }

        // Requests through the activity itself and through the base context of a wrapper
        if (context is ComponentActivity) {
            request(context)
        }
        // Unwraps one ContextWrapper layer, so a context that wraps an activity still finds the
        // activity.
        var baseContext = context
        if (baseContext is ContextWrapper) {
            baseContext = baseContext.baseContext
        }
        if (baseContext is ComponentActivity) {
            request(baseContext)
        }
    }

    /**
     * Grid adapter whose curPosition records the selected index. Selection changes are reported
     * through callback, and claimed cells are redrawn through taskFinish.
     */
    class TaskAdapter(
        task: MutableList<Task>,
        var curPosition: Int,
        callback: (task: Task?) -> Unit
    ) : BaseQuickAdapter<Task, BaseViewHolder<ItemNewUserGiftBinding>>(task) {

        init {
            setOnItemClickListener { _, _, position ->
                if (position != curPosition) {
                    getItem(position)?.isSelected = true
                    getItem(curPosition)?.isSelected = false

                    notifyItemChanged(curPosition)
                    notifyItemChanged(position)

                    curPosition = position
                    callback.invoke(getItem(curPosition))
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemNewUserGiftBinding>,
            position: Int,
            item: Task?
        ) {
            if (item == null) return

            val binding = holder.binding
            binding.run {
                // The coupon is a fixed 100×70 dp shape. Claimed tasks (status 1) take the grey
                // fill and border colours.
                container.background = CouponDrawable().create(
                    100.dp().toFloat(), 70.dp().toFloat(),
                    0.6571429f,
                    if (item.status == 1) "#FFE6E6E6".color() else (-1),
                    if (item.status == 1) "#FFE6E6E6".color() else "#FFFFF6F0".color(),
                    5.dp().toFloat(),
                    "#FFFFC8C7".color()
                )
                selected.visibility = if (item.isSelected) View.VISIBLE else View.GONE
                // The tag shows only for status 0, and the received icon only for status 1.
                getTag.visibility = if (item.status == 0) View.VISIBLE else View.GONE
                receivedIcon.visibility = if (item.status == 1) View.VISIBLE else View.GONE
                money.text = SpannableStringBuilder().textSize("￥", 12)
                    .append(item.money)
                name.text = item.name
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemNewUserGiftBinding> {
            // Backgrounds that do not depend on the item are set once here instead of in every
            // bind.
            val binding = ItemNewUserGiftBinding.inflate(LayoutInflater.from(context), parent, false)
            binding.selected.background = ShapeUtils.createStrokeShape("#FFFFFF", 2.dp(), 2.dp())
            binding.getTag.background = ShapeUtils.createGradientColor(
                arrayOf("#FFFF5A5A", "#FFFF3333"),
                floatArrayOf(4f, 0f, 4f, 0f),
                GradientDrawable.Orientation.LEFT_RIGHT
            )
            return BaseViewHolder(binding)
        }

        /**
         * Marks the first item with a matching id as claimed and redraws that cell. Because repeat
         * is inline, the return exits this function after the first match.
         */
        fun taskFinish(id: Int) {
            repeat(itemCount) { i ->
                val task = getItem(i)
                // A null item counts as id 0, so a request with id 0 matches it and only triggers
                // a redraw.
                if ((task?.id ?: 0) == id) {
                    task?.status = 1
                    notifyItemChanged(i)
                    return
                }
            }
        }

    }
}
