/*
 * Shows the signed-in user's profile, refetching user info from ApiService on every resume and
 * filling the avatar plus rows for name, phone, WeChat, QQ and account removal. Each row is drawn
 * by bindItem, which derives its label, colour and arrow from whether a value is present. Logout,
 * account removal and account binding go through a LoginService looked up with ARouter in
 * onCreate. An avatar_changed message reloads only the avatar image.
 */
package com.soldedor.mine.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.mine.dialog.UserAvatarDialog
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.hide
import com.soldedor.sac.mine.databinding.ActivityProfileBinding
import com.soldedor.sac.mine.databinding.ItemProfileBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.toast
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils

class ProfileActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileBinding
    private lateinit var loginService: LoginService
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setStatusBar(binding.toolbar)
        setContentView(binding.root)
        binding.infoContainer.background = ShapeUtils.createFillShape("#FFFFFF",10)
        binding.cancelContainer.background = ShapeUtils.createFillShape("#FFFFFF",10)
        binding.loginOutBtn.background = ShapeUtils.createFillShape("#FFFFFF",26)
        // This lookup runs in onCreate, before onResume and therefore before bindView installs any
        // click handler, so the lateinit field is set before it is used.
        loginService = ARouter.getInstance().build("/login/service").navigation(this) as LoginService

    }

    override fun onResume() {
        super.onResume()
        // Because the fetch runs on every resume, a name changed in EditNameActivity shows up when
        // the user comes back.
        requestUserInfo()
    }

    /**
     * 加载数据
     */
    private fun requestUserInfo() {
        request<UserInfo> {
            // Everything except the toolbar stays hidden until the request succeeds.
            before { binding.hide(binding.toolbar) }
            async { ApiService.get().getUserInfo() }
            success {
                binding.show()
                bindView(it)
            }
        }
    }

    private fun bindView(userInfo: UserInfo) {
        binding.avatar.loadImage(userInfo.avatar, 40.dp())
        // force keeps the arrow on this row even though a nickname is filled in, since tapping it
        // opens the editor.
        bindItem(binding.userItem, "用户名", userInfo.nick,true) {
            startActivity(Intent(this@ProfileActivity, EditNameActivity::class.java).apply {
                putExtra("name", userInfo.nick)
            })
        }
        bindItem(binding.phoneItem, "手机号", userInfo.mobile) {
        }
        // An unbound account passes null, so bindItem shows the bind prompt; once bound, a tap
        // returns early and does nothing.
        bindItem(binding.wxItem, "微信号", if (userInfo.bind_wx) "已绑定" else null) {
            if (userInfo.bind_wx) {
                return@bindItem
            }
            onClickWx()
        }
        bindItem(binding.qqItem, "QQ号", if (userInfo.bind_qq) "已绑定" else null) {
            if (userInfo.bind_qq) {
                return@bindItem
            }
            onClickQQ()
        }
        bindItem(binding.cancelItem, "注销账号", "") {
            onClickCancel()
        }
        binding.avatar.setOnClickListener2 {
            onClickAvatar()
        }
        binding.loginOutBtn.setOnClickListener2 {
            onClickLogout()
        }
    }

    private fun onClickLogout() {
        loginService.logout(this)
    }

    private fun onClickAvatar() {
        val dialog = UserAvatarDialog(this)
        dialog.show()
    }

    private fun onClickCancel() {
        loginService.cancelAccount(this)
    }

    private fun onClickQQ() {
        // On success the row is redrawn as bound with an empty click handler, so later taps do
        // nothing and the arrow is hidden.
        loginService.bindQQ(this, { openId->
            bindItem(binding.qqItem, "QQ号", "已绑定") {

            }
        }, err = {
            toast("绑定失败")
        })
    }

    private fun onClickWx() {
        loginService.bindWx(this, { openId->
            bindItem(binding.wxItem, "微信号", "已绑定") {

            }
        }, err = {
            toast("绑定失败")
        })
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        if (message.code == "avatar_changed") {
            // A message that carries no avatar string is ignored.
            val avatar = message.getString("avatar")?:return
            binding.avatar.loadImage(avatar, 40.dp())
        }
    }

    private fun bindItem(
        binding: ItemProfileBinding,
        title: String,
        extra: String?,
        force: Boolean = false,
        click: () -> Unit
    ) {
        binding.title.setText(title)
        binding.root.setOnClickListener2 {
            click.invoke()
        }
        binding.extraText.setText(extra ?: "立即绑定")
        // Null means nothing is bound yet, so the prompt is highlighted in blue; any other value,
        // empty included, is grey.
        val color = if (extra == null) "#FF0E4DB5" else "#FF605E5E"
        binding.extraText.setTextColor(Color.parseColor(color))
        // For example, null gives a blue bind prompt with an arrow, and the empty string from the
        // cancel row gives blank grey text with an arrow. A filled value such as a phone number
        // hides the arrow unless force is true.
        binding.arrow.visibility = if (extra.isNullOrEmpty() || force) View.VISIBLE else View.GONE
    }
}
