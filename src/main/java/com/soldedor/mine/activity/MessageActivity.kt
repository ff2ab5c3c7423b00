/*
 * Shows the signed-in user's message list and lets the user mark messages as read, one at a time
 * or all at once. onCreate turns the toolbar's text button into a mark-all action and loads the
 * list. Every server call goes through the private request helper, which feeds a StateLiveData
 * watched by the listener and the status page. Loaded messages go to MessageAdapter, whose
 * trailing link reports unread items back through onReadMessage before it opens a detail screen or
 * a web page. Message.is_red is the shared read flag: true hides the red dot.
 */
package com.soldedor.mine.activity

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadImage
import com.soldedor.mine.entry.Message
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.hide
import com.soldedor.sac.mine.databinding.ActivityMessageBinding
import com.soldedor.sac.mine.databinding.EmptyMessageViewBinding
import com.soldedor.sac.mine.databinding.ItemMessageChildBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.textClick
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration
import kotlinx.coroutines.launch

class MessageActivity : BaseActivity() {

    private lateinit var binding: ActivityMessageBinding
    private var adapter: MessageAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMessageBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)

        binding.toolBar.binding.btnCloseText.text = "一键已读"
        binding.toolBar.binding.btnCloseText.isVisible = true
        // Id 0 stands for every message: readAMessage treats 0 as mark-all when it updates the
        // rows locally.
        binding.toolBar.binding.btnCloseText.setOnClickListener2 {
            onReadMessage(0)
        }

        requestMessages()
    }

    private fun requestMessages() {
        request<List<Message>> {
            async { ApiService.get().getMessage(Utils.getUserId()) }
            success {
                bindView(it)
            }
            // An empty result passes null so that bindView shows the empty state view instead of
            // submitting a list.
            empty { bindView(null) }

            before {
                binding.hide()
            }
            complete { binding.show(binding.promptContainer) }
        }
    }

    // Runs the listener's async call through the repository and reports its state to the listener and status page.
    private fun <T> request(block: RequestListenerBuilder<T>.() -> Unit) {
        val rootView = this.rootView
        val viewModelScope = getViewModelScope()
        viewModelScope.getViewModel()
        // A fresh StateLiveData and listener are built per call, so concurrent requests do not
        // share state.
        val stateLiveData = StateLiveData<T>()
        val listener = RequestListenerBuilder<T>().apply(block)
        // The observer is attached before the coroutine starts, so the state value set when the
        // call returns reaches the listener and rootView.
        stateLiveData.observeState(viewModelScope.getOwner(), listener, rootView)
        rootView?.setStatus(StatusPageLayout.Status.START)
        // The START status and the before action run synchronously on the caller's thread, ahead
        // of the network call.
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this@launch) }
        }
    }

    private fun bindView(messages: List<Message>?) {
        // The mark-all button is shown only when there is at least one message.
        if (messages.isNullOrEmpty()) {
            binding.toolBar.binding.btnCloseText.isVisible = false
        } else {
            binding.toolBar.binding.btnCloseText.isVisible = true
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                40,
                Rect(
                    16, // left
                    20,    // top
                    16,  // right
                    20    // bottom
                )
            )
        )
        binding.recyclerView.addItemDecoration(DividerItemDecoration("#FFE5E5E5".color(), dp(0.5f), false))
        adapter = MessageAdapter {
            onReadMessage(it)
        }.apply {
            stateView = EmptyMessageViewBinding.inflate(layoutInflater).root
        }
        binding.recyclerView.adapter = adapter
        // Only null enables the state view. An empty but non-null list is submitted as it is, with
        // the state view left off.
        if (messages == null) {
            adapter?.isStateViewEnable = true
        } else {
            adapter?.submitList(messages)
        }
    }

    private fun onReadMessage(id: Int) {
        request<List<Message>> {
            async { ApiService.get().readMessage(id) }
            // Rows are updated only when the read call reports the empty state. Other outcomes
            // leave the adapter unchanged.
            empty {
                adapter?.readAMessage(id)
            }
        }
    }

    private class MessageAdapter(private val readMessage: (Int) -> Unit): BaseQuickAdapter<Message, BaseViewHolder<ItemMessageChildBinding>>() {

        /**
         * Sets is_red in place on the existing Message objects and rebinds only the affected rows.
         * For example, with ids [7, 9, 12] and id 9, the loop stops at i = 1 and only position 1
         * is refreshed. If no id matches, index stays 0 and position 0 is rebound.
         */
        fun readAMessage(id: Int) {
            val size = itemCount
            var index = 0
            for (i in 0 until size) {
                // Null items are skipped.
                val message = getItem(i) ?: continue
                if (id == 0) {
                    message.is_red = true
                } else {
                    if (message.id == id) {
                        message.is_red = true
                        index = i
                        break
                    }
                }
            }
            if (id == 0) {
                notifyItemRangeChanged(0, size)
            } else {
                notifyItemChanged(index)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMessageChildBinding> {
            val binding = ItemMessageChildBinding.inflate(LayoutInflater.from(context), parent, false)
            // The red-dot background is created once per holder here, not on each bind.
            binding.redPoint.background =
                ShapeUtils.createShape(
                    "#FFFF3333",
                    floatArrayOf(5f, 5f, 5f, 5f),
                    dp(2),
                    "#FFFFFF"
                )
            return BaseViewHolder(binding)
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMessageChildBinding>,
            position: Int,
            item: Message?
        ) {
            if (item == null) {
                return
            }

            val binding = holder.binding
            binding.avatar.loadImage(item.avatar, dp(22))
            binding.redPoint.isGone = item.is_red
            binding.name.text = item.nick
            binding.time.text = item.create_at
            binding.content.setText(2, item.content, "点击查看") {
                // 已读
                if (!item.is_red) {
                    readMessage(item.id)
                }
                // With no url, the Message itself is passed as the "message" extra to
                // MessageInfoActivity. Otherwise the url opens through the "/base/h5" route with a
                // fixed title.
                if (item.url.isNullOrEmpty()) {
                    context.startActivity(
                        Intent(
                            context,
                            MessageInfoActivity::class.java
                        ).also {
                            it.putExtra("message", item)
                        }
                    )
                } else {
                    ARouter.getInstance().build("/base/h5")
                        .withString("url", item.url)
                        .withString("title", "消息中心")
                        .navigation()
                }
            }
        }

        /**
         * Truncates text so that it plus "..." and the clickable clickText fit in maxLine lines of
         * this view's width.
         */
        private fun TextView.setText(
            maxLine: Int,
            text: String,
            clickText: String,
            clickTextColor: String = "#FF0E4DB5",
            click: () -> Unit
        ) {
            // Runs in post so that width holds the measured layout width, not the 0 it has before
            // layout.
            post {
                val maxWidth = width * maxLine
                val clickTextWidth = paint.measureText("..." + clickText)
                var textWidth = paint.measureText(text)
                var index = text.length
                // Drops one character at a time until the text plus the suffix fit. For example,
                // width 300 and maxLine 2 give a budget of 600. With a suffix of 80, the text is
                // cut until it measures under 520.
                while (textWidth + clickTextWidth >= maxWidth) {
                    textWidth = paint.measureText(text, 0, --index)
                }
                val width = (textWidth + clickTextWidth) % width
                // A remainder between 0 and the suffix width means the suffix would straddle a
                // line break. For example, a text width of 250 plus 80 gives 330 % 300 = 30, which
                // is under 80, so a newline pushes "..." and the link onto the next line.
                val placeholder = if (width > 0 && width < clickTextWidth) "\n" else ""
                val spannableBuilder = SpannableStringBuilder()
                    .append(text, 0, index)
                    .append(placeholder)
                    .append("...")
                setText(spannableBuilder.textClick(this, clickText, clickTextColor, click))
            }
        }

    }

}
