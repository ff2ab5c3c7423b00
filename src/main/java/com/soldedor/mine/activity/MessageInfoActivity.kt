/*
 * Shows a single message passed in the "message" intent extra. If the extra is present, it fills
 * the toolbar title and an embedded message view with the avatar, nickname, time and content. If
 * the extra is missing, the message view is hidden.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import android.view.View
import com.soldedor.image.loadImage
import com.soldedor.mine.entry.Message
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.mine.databinding.ActivityMessageInfoBinding

class MessageInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val message = intent.getParcelableExtra<Message>("message")
        val binding = ActivityMessageInfoBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        // Without a message, only the empty toolbar remains on screen.
        if (null == message) {
            binding.message.root.visibility = View.GONE
        } else {
            binding.toolbar.binding.tvTitle.text = message.title
            binding.message.apply {
                avatar.loadImage(message.avatar, dp(22))
                // The red point is always hidden on this screen.
                redPoint.visibility = View.GONE
                name.text = message.nick
                time.text = message.create_at
                content.text = message.content
            }
        }
    }
}
