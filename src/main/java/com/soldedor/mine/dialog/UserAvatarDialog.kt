/*
 * Shows a bottom-sheet dialog that loads grouped avatars, lays them out in a four-column grouped
 * grid with a header per group, lets the user pick one, and submits that choice. onCreate inflates
 * the layout and starts the list request. On success, bindView builds AvatarAdapter, whose click
 * callback stores avatarId and avatar and enables the button. The button calls commitAvatar, which
 * posts an "avatar_changed" event carrying the avatar string, shows a toast and closes the dialog.
 * Both requests go through the private Context.request extension, which hands them to
 * launchRequest on a ComponentActivity.
 */
package com.soldedor.mine.dialog

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter
import com.donkingliang.groupedadapter.decoration.AbsGroupedGridItemDecoration
import com.donkingliang.groupedadapter.holder.BaseViewHolder
import com.donkingliang.groupedadapter.layoutmanger.GroupedGridLayoutManager
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.mine.entry.UserAvatar
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.DialogUserAvatarBinding
import com.soldedor.sac.net.owner
import com.soldedor.sac.net.repository
import com.soldedor.sac.net.viewModel
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import kotlinx.coroutines.launch

class UserAvatarDialog(private val activity: Activity) : BottomDialog(activity) {
    private lateinit var binding: DialogUserAvatarBinding
    /**
     * -1 means no avatar has been picked, and commitAvatar returns without sending anything while
     * it holds that value.
     */
    internal var avatarId = -1
    /**
     * Set together with avatarId by the adapter callback; it is the value placed under the
     * "avatar" key of the change event.
     */
    private var avatar = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogUserAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        requestAvatar()
        // The button starts disabled, but setBtn does nothing when isEnabled already matches, so
        // the grey background is applied only if the button was enabled at this point.
        setBtn(false)
    }

    private fun requestAvatar() {
        // On success the whole grouped list goes to bindView. On failure only a non-null message
        // is toasted and the code is ignored.
        activity.request<List<UserAvatar>>({
            async { ApiService.get().getAvatarList() }
            success { list ->
                bindView(list)
            }
            fail { code, msg ->
                if (msg != null) {
                    toast(msg)
                }
            }
        })
    }

    private fun commitAvatar() {
        if (avatarId == -1) {
            return
        }
        // Only an empty handler is registered here, so the event, the toast and the dismissal run
        // only when the request reports that state.
        activity.request<List<UserAvatar>>({
            async { ApiService.get().setAvatar(avatarId) }

            empty {
                // Receivers must read the same "avatar" key from the bundle to get the chosen
                // avatar string.
                EventBusUtils.sendMessage(this, "avatar_changed") {
                    putString("avatar", avatar)
                }
                toast("替换成功")
                dismiss()
            }

        })
    }

    // Runs the request on this context if it is a ComponentActivity, then on its base context if that is one
    private fun <T> Context.request(block: RequestListenerBuilder<T>.() -> Unit) {
        var context: Context = this
        if (context is ComponentActivity) {
            launchRequest(context, block)
        }
        if (context is ContextWrapper) {
            context = context.baseContext
        }
        if (context is ComponentActivity) {
            launchRequest(context, block)
        }
    }

    private fun <T> launchRequest(
        componentActivity: ComponentActivity,
        block: RequestListenerBuilder<T>.() -> Unit
    ) {
        // The lifecycle owner used for observing and the coroutine scope used for the call both
        // come from this activity-bound object.
        val scope = componentActivity.viewModelScope
        scope.viewModel
        val stateLiveData = StateLiveData<T>()
        val listener = RequestListenerBuilder<T>()
        // The builder block runs first so the success, fail, empty and start callbacks exist
        // before the observer is attached and the start action is read.
        listener.block()
        stateLiveData.observeState(scope.owner, listener, null)
        // The start action runs synchronously on the calling thread, before the coroutine is
        // launched.
        listener.mStartListenerAction?.invoke()
        scope.launch {
            // Assigning the result to the live data's value is what lets the observer attached
            // above dispatch it to the matching callback.
            stateLiveData.value = repository.executeHttp { listener.mAsync.invoke(this@launch) }
        }
    }

    private fun bindView(userAvatars: List<UserAvatar>) {
        // The commit handler is attached only after the list has loaded, so before a successful
        // load the button has no commit action.
        binding.btn.setOnClickListener2 {
            commitAvatar()
        }
        // Each child click that changes the selection enables the button and records both the id
        // and the avatar string for commitAvatar.
        val adapter = AvatarAdapter(context, userAvatars) { id, avatar ->
            setBtn(true)
            avatarId = id
            this.avatar = avatar
        }
        // The span count 4 must match the value given to ItemDecoration, which uses it to find the
        // final rows of the last group.
        binding.recyclerView.layoutManager = GroupedGridLayoutManager(context, 4, adapter)
        binding.recyclerView.addItemDecoration(ItemDecoration(adapter, 4))
        binding.recyclerView.adapter = adapter
    }

    private fun setBtn(enable: Boolean) {
        if (binding.btn.isEnabled == enable) {
            return
        }
        // The background is dark when enabled and light grey when disabled, both drawn with a
        // corner value of 24.
        binding.btn.background = ShapeUtils.createFillShape(if (enable) "#FF202020" else "#FFA6A6A6", 24)
        binding.btn.isEnabled = enable
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // The dialog height is the screen height minus 100 dp.
        return Utils.getScreenHeight() - dp(100)
    }

    class AvatarAdapter(
        context: Context,
        private val userAvatars: List<UserAvatar>,
        callback: (Int, String) -> Unit
    ) : GroupedRecyclerViewAdapter(context) {
        /**
         * Both positions stay at -1 until the first click and are always updated together, so one
         * non-negative index implies the other.
         */
        private var selectGroupPosition = -1
        private var selectChildPosition = -1
        override fun getGroupCount(): Int {
            return userAvatars.size
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return userAvatars[groupPosition].list.size
        }

        override fun hasHeader(groupPosition: Int): Boolean {
            return true
        }

        override fun getHeaderLayout(viewType: Int): Int {
            return R.layout.header_user_avatar
        }

        override fun getFooterLayout(viewType: Int): Int {
            return 0
        }

        override fun getChildLayout(viewType: Int): Int {
            return R.layout.child_user_avatar
        }

        override fun onBindHeaderViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
            holder?.setText(R.id.group, userAvatars[groupPosition].group)
        }

        override fun hasFooter(groupPosition: Int): Boolean {
            return false
        }

        override fun onBindFooterViewHolder(holder: BaseViewHolder?, groupPosition: Int) {
        }

        override fun onBindChildViewHolder(
            holder: BaseViewHolder?,
            groupPosition: Int,
            childPosition: Int
        ) {
            val avatar = userAvatars[groupPosition].list[childPosition]
            // Selection is read from the model's isSelected flag, so it is restored when a
            // recycled holder is bound again.
            holder?.get<View>(R.id.selectView)?.isVisible = avatar.isSelected
            holder?.get<ImageView>(R.id.avatar)?.loadImage(avatar.avatar, dp(33))
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder = super.onCreateViewHolder(parent, viewType)
            // Only child cells get the black ring shape, once per created holder, while binding
            // just toggles its visibility.
            if (viewType == TYPE_CHILD) {
                viewHolder.itemView.findViewById<View>(R.id.selectView)?.background =
                    ShapeUtils.createStrokeShape("#FF000000", 2, 37)
            }
            return viewHolder
        }

        init {
            // For example, with (0, 2) selected, a click on (1, 0) clears and refreshes (0, 2),
            // flags and refreshes (1, 0), stores the new positions and passes that avatar's id and
            // string to the callback. A second click on (1, 0) returns early, so the callback does
            // not run again.
            setOnChildClickListener { adapter, holder, groupPosition, childPosition ->

                if (this.selectGroupPosition == groupPosition && this.selectChildPosition == childPosition) {
                    return@setOnChildClickListener
                }
                if (this.selectGroupPosition >= 0 && this.selectChildPosition >= 0) {
                    userAvatars[this.selectGroupPosition].list[this.selectChildPosition].isSelected =
                        false
                    notifyChildChanged(this.selectGroupPosition, this.selectChildPosition)
                }
                val avatar = userAvatars[groupPosition].list[childPosition]
                avatar.isSelected = !avatar.isSelected
                notifyChildChanged(groupPosition, childPosition)
                this.selectChildPosition = childPosition
                this.selectGroupPosition = groupPosition
                callback(avatar.id, avatar.avatar)
            }
        }
    }

    class ItemDecoration(adapter: AvatarAdapter, private val spanCount: Int) :
        AbsGroupedGridItemDecoration(adapter) {

        override fun getHeaderDividerSize(groupPosition: Int): Int {
            // Leaves a 20 dp transparent gap below each group header.
            return dp(20)
        }

        override fun getHeaderDivider(groupPosition: Int): ColorDrawable {
            return ColorDrawable(Color.TRANSPARENT)
        }

        override fun getFooterDivider(groupPosition: Int): ColorDrawable {
            return ColorDrawable(Color.TRANSPARENT)
        }

        override fun getFooterDividerSize(groupPosition: Int): Int {
            return 0
        }

        override fun getChildColumnDivider(
            groupPosition: Int,
            childPosition: Int
        ): ColorDrawable {
            return ColorDrawable(Color.TRANSPARENT)
        }

        override fun getChildColumnDividerSize(groupPosition: Int, childPosition: Int): Int {
            return 0
        }

        override fun getChildRowDivider(groupPosition: Int, childPosition: Int): ColorDrawable {
            return ColorDrawable(Color.TRANSPARENT)
        }

        override fun getChildRowDividerSize(groupPosition: Int, childPosition: Int): Int {
            // Every child row gets 20 dp below it by default, and the log line records the group
            // count and positions on each call.
            var space = dp(20)
            log("${mAdapter.getGroupCount()}--$groupPosition--$childPosition")
            // The group count equals groupPosition + 1 only for the final group, so the extra
            // bottom space is never added inside earlier groups.
            if (mAdapter.groupCount == groupPosition + 1) {
                val size = mAdapter.getChildrenCount(groupPosition)
                // Only the last group gets extra space, below its final rows. With spanCount 4 and
                // 10 children, quotient is (10 - 1) / 4 = 2 and the threshold is 2 * 4 = 8, so children
                // 8 and 9 get 20 + 58 dp. With 4 or fewer children, quotient is 0 and every child
                // gets the extra space.
                val quotient = (size - 1) / spanCount
                if (childPosition >= quotient * spanCount) {
                    space += dp(58)
                }
            }
            return space
        }
    }

}
