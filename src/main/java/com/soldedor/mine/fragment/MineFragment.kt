/*
 * Drives the "mine" profile tab: each time it resumes or is shown again it fetches the
 * unread-message flag and the user info, then chains into a VIP info fetch before rendering. The
 * fields userInfo and userVipInfo are written by request callbacks and read later by bindView, the
 * setVip* helpers and the click handlers. The order is fixed: user info completes, then getVipInfo
 * runs, and its completion broadcasts a VIP flag, calls bindView and saves the user. Every network
 * call goes through the private request helper, which wires a RequestListenerBuilder to a fresh
 * StateLiveData observed by this fragment.
 */
package com.soldedor.mine.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.soldedor.image.loadImage
import com.soldedor.mine.activity.AboutActivity
import com.soldedor.mine.activity.ActiveCodeActivity
import com.soldedor.mine.activity.CouponActivity
import com.soldedor.mine.activity.MessageActivity
import com.soldedor.mine.activity.MyDownloadActivity
import com.soldedor.mine.activity.ProfileActivity
import com.soldedor.mine.activity.SettingActivity
import com.soldedor.mine.card.MyCardsActivity
import com.soldedor.mine.entry.PullMessage
import com.soldedor.mine.entry.Right
import com.soldedor.mine.entry.UserVipInfo
import com.soldedor.mine.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.UserInfo
import com.soldedor.sac.entry.WxMini
import com.soldedor.sac.log
import com.soldedor.sac.mine.R
import com.soldedor.sac.mine.databinding.FragmentMineBinding
import com.soldedor.sac.mine.databinding.ItemMineVipRightBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.router.OrderService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLogin
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.toast
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.MMKVKeys
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.tencent.mmkv.MMKV
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class MineFragment : BaseFragment() {

    /**
     * Derived in bindView from userInfo: LOGIN_OUT when id is null or 0, LOGIN when vip is null,
     * LOGIN_VIP_TIME_OUT when vip.is_expire is true, otherwise LOGIN_VIP.
     */
    enum class MineStatus {
        LOGIN_OUT, LOGIN, LOGIN_VIP, LOGIN_VIP_TIME_OUT
    }

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentMineBinding

    /**
     * 用户信息
     */
    private var userInfo: UserInfo? = null
    /**
     * 用户权益,
     */
    private var userVipInfo: UserVipInfo? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMineBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pushes the toolbar down by the status bar height so it is laid out below the status bar.
        super.onViewCreated(view, savedInstanceState)

        (binding.toolBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = Utils.getStatusBarHeight()

        // Backgrounds are built in code from ShapeUtils rather than from drawable resources.
        binding.myNote.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        binding.redPoint.background = ShapeUtils.createFillShape("#FFFF3333", 4)
        binding.pocketBook.background = ShapeUtils.createFillShape("#FFFFFF", 8)
        binding.itemContainer0.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.itemContainer1.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.itemContainer2.background = ShapeUtils.createFillShape("#FFFFFF", 10)
        binding.promptCoupon.background = ShapeUtils.createGradientColor(
            arrayOf("#FF4646", "#FF9B21"),
            floatArrayOf(0f, 4f, 4f, 4f),
            GradientDrawable.Orientation.LEFT_RIGHT
        )

        // Every entry except aboutItem uses setOnClickLoginListener; aboutItem alone uses
        // setOnClickListener2.
        binding.settingBtn.setOnClickLoginListener { onClickSetting() }
        binding.messageBtn.setOnClickLoginListener { onClickMessage() }
        binding.myNote.setOnClickLoginListener { onClickNote() }
        binding.pocketBook.setOnClickLoginListener { onClickPocketBook() }
        binding.orderItem.setOnClickLoginListener { onClickOrder() }
        binding.couponItem.setOnClickLoginListener { onClickCoupon() }
        binding.activeItem.setOnClickLoginListener { onClickActive() }
        binding.suggestItem.setOnClickLoginListener { onClickSuggest() }
        binding.feedBackItem.setOnClickLoginListener { onClickFeedBack() }
        binding.courseItem.setOnClickLoginListener { onClickCourse() }
        binding.aboutItem.setOnClickListener2 { onClickAbout() }

        // The environment switch row is wired here once, not on every data refresh.
        setEnv()
    }

    override fun onResume() {
        // Refreshing here covers returning from another activity, while onHiddenChanged covers
        // show and hide fragment transactions, where onResume is not called.
        super.onResume()
        log("MineFragment onResume")
        requestUserInfo()
        pullMessage()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        log("MineFragment onHiddenChanged $hidden")
        // Reloads only when the tab becomes visible, not when it is hidden.
        if (!hidden) {
            requestUserInfo()
            pullMessage()
        }
    }

    /**
     * 发起请求: 结果写入 StateLiveData, 再由 listener 分发回调
     */
    private inline fun <T> request(block: (RequestListenerBuilder<T>) -> Unit) {
        // Each call builds its own StateLiveData and listener, so concurrent requests never share
        // state.
        val viewModelScope = getViewModelScope()
        getViewModel(viewModelScope)
        val stateLiveData = StateLiveData<T>()
        val listener = RequestListenerBuilder<T>()
        block(listener)
        // The observer is attached before the coroutine starts, so the result posted to value is
        // delivered to the listener callbacks.
        stateLiveData.observeState(getOwner(viewModelScope), listener, null)
        // The start callback, if set, runs synchronously on the caller's thread before any network
        // work.
        listener.mStartListenerAction?.invoke()
        viewModelScope.launch {
            // executeHttp runs the block registered with async; its wrapped result becomes the
            // LiveData value, which the observer turns into the success, fail, exception or
            // complete callbacks.
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this) }
        }
    }

    /**
     * 获取未读消息状态
     */
    private fun pullMessage() {
        request<PullMessage> {
            it.async {
                ApiService.get().pullMessage()
            }
            it.success {
                // The red dot is shown exactly when the server reports unread messages.
                binding.redPoint.isVisible = it.unread
            }
        }
    }

    /**
     * 获取用户信息
     */
    private fun requestUserInfo() {
        request<UserInfo> {
            it.async {
                ApiService.get().getUserInfo()
            }
            it.success {
                userInfo = it
            }
            // Failure clears the cached user, so the next bind renders the logged-out layout.
            it.fail { _, _ ->
                userInfo = null
            }
            it.exception { }
            it.complete {
                // Runs after both success and failure; with no user the id is 0, so VIP info is
                // still fetched and the logged-out card still gets its text.
                getVipInfo(userInfo?.id ?: 0)
            }
        }
    }

    private fun getVipInfo(id: Int) {
        request<UserVipInfo> {
            it.async {
                ApiService.get().getVipInfo(id)
            }
            it.success {
                // On failure userVipInfo keeps its previous value.
                userVipInfo = it
            }
            it.complete {
                EventBusUtils.sendMessage(it::class.java.simpleName, "set_mine_tab_vip") {
                    // Flag is true only when the expiry time exceeds the server's current time,
                    // e.g. 1700 > 1600 gives true; a null user compares 0 > 0 and gives false.
                    putBoolean("plan_vip", (userInfo?.vip_expire_time ?: 0L) > (userInfo?.current_time ?: 0L))
                }

                // The UI is rendered only after both user info and VIP info have been requested.
                bindView()
                // Persists the current user, which may be null after a failed fetch.
                MMKVKeys.saveUserInfo(userInfo)
            }
        }
    }

    /**
     * 刷新ui
     */
    fun bindView() {
        // A user counts as logged in only with a non-null, non-zero id.
        val isLogin = userInfo?.id != null && userInfo!!.id != 0

        if (isLogin) {
            // The listener is rebound on every bind; when logged out, the login-gated click
            // fetches user info again.
            binding.loginContainer.setOnClickListener2 { onClickUser() }
        } else {
            binding.loginContainer.setOnClickLogin {
                requestUserInfo()
            }
        }

        binding.container.isVisible = true

        binding.promptCourse.isVisible = userInfo?.new_course == true
        // The text below is set even when the prompt is hidden.
        binding.promptCoupon.isVisible = (userInfo?.coupon_num ?: 0) > 0
        binding.promptCoupon.text = "你有${userInfo?.coupon_num ?: 0}张优惠券待使用"


        // Example: id 5 with vip present and is_expire false gives LOGIN_VIP; id 5 with vip null
        // gives LOGIN; id 0 gives LOGIN_OUT.
        val status = if (userInfo?.id != null && userInfo!!.id != 0) {
            if (userInfo?.vip == null) {
                MineStatus.LOGIN
            } else {
                if (userInfo?.vip?.is_expire == true) MineStatus.LOGIN_VIP_TIME_OUT else MineStatus.LOGIN_VIP
            }
        } else MineStatus.LOGIN_OUT

        binding.loginPrompt.isVisible = !isLogin

        if (isLogin) {
            // A missing avatar loads an empty string instead of the default image.
            val avatar = userInfo?.avatar ?: ""
            binding.avatar.loadImage(avatar, 28.dp)
        } else {
            binding.avatar.loadImage(R.mipmap.ic_sac_user_avater, 28.dp)
        }

        // Logged-in users without a nickname fall back to a fixed default name.
        binding.userName.text = if (isLogin) userInfo?.nick ?: "上岸者" else "登录/注册"

        setVipBg(status)
        setVipIcon(status)
        setVipDesc(status)
        setVipRightBtn(status)

        // All four optional sections are hidden first, so the branch below shows at most one.
        binding.vipCountContainer.isVisible = false
        binding.couponContainer.isVisible = false
        binding.newFuncContainer.isVisible = false
        binding.userRights.isVisible = false

        // A missing type is treated as 1.
        val type = userVipInfo?.type ?: 1

        // True when the user is a VIP or has purchased.
        val showVipCount = userVipInfo?.is_vip == true || userVipInfo?.purchased == true

        // Without VIP or purchase: type 2 shows the coupon, type 3 the default new-feature card,
        // any other type the buyer count. With VIP or purchase: type 1 shows the VIP new-feature
        // card, any other type the rights list. Example: null userVipInfo gives type 1 and false
        // here, so setVipCount runs.
        if (!showVipCount && type == 2) setCoupon()
        else if (!showVipCount && type == 3) setNewFunc(false)
        else if (!showVipCount) setVipCount()
        else if (type == 1) setNewFunc(true)
        else {
            setUserRights()
        }

        // The URL is read from userInfo when tapped, so a later refresh is reflected; a missing
        // menu_h5 passes an empty URL.
        binding.errorCollection.setOnClickLoginListener {
            ARouter.getInstance()
                .build("/base/h5").withString("url", userInfo?.menu_h5?.wrong ?: "")
                .withBoolean("showTitle", false)
                .navigation()
        }

        binding.studyHistory.setOnClickLoginListener {
            ARouter.getInstance()
                .build("/base/h5").withString("url", userInfo?.menu_h5?.learn_record ?: "")
                .withBoolean("showTitle", false)
                .navigation()
        }

        binding.downLoad.setOnClickLoginListener {
            startActivity(Intent(requireContext(), MyDownloadActivity::class.java))
        }

        binding.myCard.setOnClickLoginListener {
            startActivity(Intent(requireContext(), MyCardsActivity::class.java))
        }
    }

    /**
     * 设置vip 背景信息
     */
    private fun setVipBg(status: MineStatus) {
        // Active and expired VIPs both get the VIP card background; LOGIN and LOGIN_OUT get the
        // default one.
        val showVip = status == MineStatus.LOGIN_VIP || status == MineStatus.LOGIN_VIP_TIME_OUT
        binding.vipCardContainer.setBackgroundResource(if (showVip) R.mipmap.ic_mine_vip_card_bg else R.mipmap.ic_mine_vip_card_def_bg)
    }

    /**
     * 设置vip 类型icon
     */
    private fun setVipIcon(status: MineStatus) {
        val showVip = status == MineStatus.LOGIN_VIP || status == MineStatus.LOGIN_VIP_TIME_OUT
        binding.vipIcon.setImageResource(if (showVip) R.mipmap.ic_sac_vip else R.mipmap.ic_sac_vip_def)
    }

    /**
     * 设置vip 说明
     */
    @SuppressLint("SimpleDateFormat")
    private fun setVipDesc(status: MineStatus) {
        when (status) {
            MineStatus.LOGIN_VIP -> {

                // vip_expire_time is multiplied by 1000 because Date takes milliseconds, e.g.
                // 1,000,000 becomes 1,000,000,000 ms; a null time formats the epoch. Formatting
                // uses the default time zone.
                val dateStr = SimpleDateFormat("yyyy年MM月dd日").format(Date((userInfo?.vip_expire_time ?: 0L) * 1000))

                binding.vipDesc.text = "有效期至${dateStr}"
                binding.vipDesc.setTextColor("#AC603D".color())
            }

            MineStatus.LOGIN_VIP_TIME_OUT -> {
                binding.vipDesc.text = "你的VIP已过期${userVipInfo?.expire_day}天"
                binding.vipDesc.setTextColor("#AC603D".color())
            }

            else -> {
                // Shared by LOGIN and LOGIN_OUT, which show the server-supplied description.
                binding.vipDesc.setTextColor("#ECD0AB".color())
                binding.vipDesc.text = userVipInfo?.desc ?: ""
            }
        }
    }

    /**
     * 设置vip 权益 按钮
     * LOGIN_VIP 显示 续费VIP, VIP已过期显示 开通VIP, 未登录显示 查看权益
     */
    private fun setVipRightBtn(status: MineStatus) {
        // The whole card opens the VIP page in every status; only the button's look changes below.
        binding.vipCardContainer.setOnClickListener2 { onClickVip() }

        when (status) {
            MineStatus.LOGIN_VIP, MineStatus.LOGIN_VIP_TIME_OUT -> {
                binding.vipRightBtn.setTextColor("#FFE2AF".color())
                // An expired VIP is offered the open label instead of renew.
                binding.vipRightBtn.text = if (status == MineStatus.LOGIN_VIP) "续费VIP" else "开通VIP"
                binding.vipRightBtn.background = ShapeUtils.createFillShape("#1A2444", 15)
            }

            MineStatus.LOGIN_OUT -> {
                binding.vipRightBtn.setTextColor("#27232F".color())
                binding.vipRightBtn.text = "查看权益"
                binding.vipRightBtn.setBackgroundResource(R.mipmap.ic_vip_right_btn_bg)
            }

            MineStatus.LOGIN -> {
                binding.vipRightBtn.setTextColor("#27232F".color())
                // Shows the per-day price from userInfo for logged-in non-VIP users.
                binding.vipRightBtn.text = "${userInfo?.per_day}元/天"
                binding.vipRightBtn.setBackgroundResource(R.mipmap.ic_vip_right_btn_bg)
            }
        }
    }

    /**
     * 设置购买信息
     */
    private fun setVipCount() {
        binding.vipCountContainer.isVisible = true
        // Passes the buyer avatar list, possibly null, to the custom view before starting it.
        binding.vipAvatars.setDatas(userVipInfo?.buy_avatar, 4)
        binding.vipAvatars.start()
        binding.vipCount.text = userVipInfo?.content ?: ""
    }

    /**
     * 设置优惠券信息
     */
    private fun setCoupon() {
        binding.couponContainer.isVisible = true
        val price = userVipInfo?.coupon?.money ?: 0
        binding.couponPrice.text = "限时优惠￥${price}元"
        binding.timer.setStyle("#FF3838", "#FFFFFF", "#FFFFFF")
        // Starts the countdown from expire_left, or 0 when missing, and hides the coupon section
        // when it finishes.
        binding.timer.start((userVipInfo?.coupon?.expire_left ?: 0L)) {
            binding.couponContainer.isVisible = false
        }
    }


    /**
     * 设置新版功能信息
     */
    private fun setNewFunc(isVip: Boolean) {
        binding.newFuncContainer.isVisible = true
        // isVip selects the VIP or default background, icon and text colour together.
        if (isVip)
            binding.newFuncContainer.setBackgroundResource(R.mipmap.ic_vip_new_func_bg)
        else
            binding.newFuncContainer.setBackgroundResource(R.mipmap.ic_vip_new_func_def_bg)

        binding.newFuncIcon.setImageResource(if (isVip) R.mipmap.ic_vip_new_func else R.mipmap.ic_vip_new_func_def)


        binding.newFunc.text = userVipInfo?.content ?: ""
        binding.newFunc.setTextColor(if (isVip) "#8E3A32".color() else "#D4D4D4".color())
    }

    /**
     * 设置用户权益
     */
    private fun setUserRights() {
        binding.userRights.isVisible = true
        // A new layout manager and adapter are created on every bind, so the list always reflects
        // the latest rights.
        binding.userRights.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // Null rights produce an empty list.
        binding.userRights.adapter = RightsAdapter(userVipInfo?.rights ?: emptyList())
    }

    /**
     * vip 入口
     */
    private fun onClickVip() {
        // Opens the VIP page in the shared H5 route without a title; a missing URL passes an empty
        // string.
        ARouter.getInstance()
            .build("/base/h5").withString("url", userInfo?.h5_url?.vip_h5 ?: "")
            .withBoolean("showTitle", false)
            .navigation()
    }

    /**
     * 设置
     */
    private fun onClickSetting() {
        startActivity(Intent(context, SettingActivity::class.java))
    }

    /**
     * 消息
     */
    private fun onClickMessage() {
        startActivity(Intent(context, MessageActivity::class.java))
    }

    /**
     * 意见反馈
     */
    private fun onClickFeedBack() {
        // The mini-program parameters are fetched on each tap and passed to Utils.openTinyApp.
        request<WxMini> {
            it.async {
                ApiService.get().getMini()
            }
            it.success {
                Utils.openTinyApp(it.wx_app_id, it.user_name, it.path)
            }
            it.fail { _, error ->
                error?.run {
                    toast(error)
                }
            }
        }
    }

    /**
     * 我的课程
     */
    private fun onClickCourse() {
        ARouter.getInstance()
            .build("/mine/course")
            .navigation()
    }


    /**
     * 邀请有礼
     */
    private fun onClickSuggest() {
        ARouter.getInstance()
            .build("/base/h5").withString("url", userInfo?.h5_url?.invite_h5 ?: "")
            .withBoolean("showTitle", false)
            .navigation()
    }

    /**
     * 激活码兑换
     */
    private fun onClickActive() {
        startActivity(Intent(context, ActiveCodeActivity::class.java))
    }

    /**
     * 我的优惠券
     */
    private fun onClickCoupon() {
        startActivity(Intent(context, CouponActivity::class.java))
    }

    /**
     * 我的订单
     */
    private fun onClickOrder() {
        // The order screen is opened through the router-provided service; myOrder is called only
        // while the fragment has a context.
        val service = ARouter.getInstance().build("/order/service").navigation() as OrderService
        context?.let { service.myOrder(it) }
    }

    /**
     * 关于
     */
    private fun onClickAbout() {
        startActivity(Intent(context, AboutActivity::class.java))
    }

    /**
     * 我的小册
     */
    private fun onClickPocketBook() {
        TODO("Not yet implemented")
    }

    /**
     * My Note
     */
    private fun onClickNote() {
        TODO("Not yet implemented")
    }

    private fun onClickUser() {
        val intent = Intent(context, ProfileActivity::class.java)
        // Passes the cached user to the profile screen, which requires UserInfo to be Parcelable
        // or Serializable for putExtra.
        intent.putExtra("userInfo", userInfo)
        startActivity(intent)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        // Only avatar_changed is handled: the new avatar loads immediately without a refetch, and
        // a null value is ignored.
        when (message.code) {
            "avatar_changed" -> {
                message.getString("avatar")?.let {
                    binding.avatar.loadImage(it, 28.dp)
                }
            }
        }
    }

    private fun setEnv() {
        // The switch row is hidden, but its listener is still wired.
        binding.envContainer.isVisible = false
        // The switch starts from the stored APP_ON_LINE flag, defaulting to false.
        binding.switchEnv.isChecked = MMKV.defaultMMKV().getBoolean("APP_ON_LINE", false)
        binding.switchEnv.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                MMKV.defaultMMKV().putBoolean("APP_ON_LINE", true)
            } else {
                MMKV.defaultMMKV().putBoolean("APP_ON_LINE", false)
            }

            // If the login service cannot be resolved, the flag stays saved but no logout or
            // restart happens.
            val loginService = ARouter.getInstance().build("/login/service").navigation() as? LoginService
                ?: return@setOnCheckedChangeListener
            // Logs out, routes to the splash screen and finishes the activity, so the app restarts
            // under the new setting.
            loginService.logout(requireActivity())
            ARouter.getInstance().build("/app/splash").navigation()
            requireActivity().finish()
        }
    }

    /**
     * Horizontal list adapter that shows each Right's icon and text.
     */
    private class RightsAdapter(datas: List<Right>) :
        BaseQuickAdapter<Right, BaseViewHolder<ItemMineVipRightBinding>>(datas) {
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMineVipRightBinding>,
            position: Int,
            item: Right?
        ) {
            // Null items are skipped and leave the row's previous contents in place.
            if (item == null) return
            holder.binding.icon.loadImage(item.ico)
            holder.binding.content.text = item.content
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMineVipRightBinding> {
            // Inflated against the parent with attachToRoot false, so RecyclerView attaches the
            // row itself.
            return BaseViewHolder(
                ItemMineVipRightBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        }
    }
}
