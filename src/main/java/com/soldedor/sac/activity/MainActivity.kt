/*
 * Hosts the app's three-tab home screen and routes incoming links, pushes and messages to the
 * right place. Start-up first shows a survey, a promotional dialog or a deep link taken from the
 * launch intent, then selects tab 0. Tab selection shows one of three fragments and refreshes the
 * plan tab's "new" tag. Later intents, notification clicks and app messages switch tabs or feed
 * links into the same scheme handler. A shared-module link makes a network request whose result
 * opens a module dialog.
 */
package com.soldedor.sac.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.launcher.ARouter
import com.rensalia.net.RequestListenerBuilder
import com.rensalia.net.StateLiveData
import com.rensalia.net.StatusPageLayout
import com.soldedor.image.loadImage
import com.soldedor.main.MainFragment
import com.soldedor.main.dialog.UserSurveyDialog
import com.soldedor.main.entry.MainEvents
import com.soldedor.main.entry.MainPop
import com.soldedor.sac.entry.SurveyQuestion
import com.soldedor.mine.fragment.MineFragment
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.plan.PlanFragment
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseDialog
import com.soldedor.sac.BasePop
import com.soldedor.sac.ApiService
import com.soldedor.sac.R
import com.soldedor.sac.baseres.databinding.PopSuccessBinding
import com.soldedor.sac.databinding.ActivityMainBinding
import com.soldedor.sac.databinding.DialogMainShareModuleBinding
import com.soldedor.sac.entry.MODULE_TYPE
import com.soldedor.sac.entry.SavePersonaAskResult
import com.soldedor.sac.entry.ShareModuleInfo
import com.soldedor.sac.main.databinding.DialogMainPushBinding
import com.soldedor.sac.net.getOwner
import com.soldedor.sac.net.getRepository
import com.soldedor.sac.net.getViewModel
import com.soldedor.sac.net.getViewModelScope
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.utils.Message
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.clearClip
import com.soldedor.sac.dp
import com.soldedor.sac.getClip
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.toast
import com.soldedor.scheme.SchemeUtils
import com.tencent.mmkv.MMKV
import com.umeng.message.PushAgent
import kotlinx.coroutines.launch
import androidx.activity.ComponentActivity

class MainActivity : BaseActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Set only by the "set_plan_tab" message; while false, the plan tab shows its "new" tag unless
     * that tab is selected.
     */
    private var isMakePlan = false

    /**
     * Each fragment is resolved through ARouter on first access and cast, so bindFragment keeps
     * working with the same three instances.
     */
    private val mainFragment by lazy { ARouter.getInstance().build("/main/fragment").navigation() as MainFragment }
    private val mineFragment by lazy { ARouter.getInstance().build("/mine/fragment").navigation() as MineFragment }
    private val myStudyFragment by lazy { ARouter.getInstance().build("/plan/main").navigation() as PlanFragment }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        showMainPage()
        loadMainPage()
        // A notification click replaces the activity's intent with a new one holding only the
        // payload's custom string as scheme_url, then sends it through the normal scheme path.
        PushAgent.getInstance(this).setNotificationClickHandler { _, msg ->
            val push = msg?.custom ?: return@setNotificationClickHandler
            intent = Intent()
            intent.putExtra("scheme_url", push)
            handleScheme(intent)
        }
    }

    private fun showMainPage() {
        tryShowPushDialog()
    }

    private fun loadMainPage() {
        // Runs on every tab change: the matching fragment is shown and the plan tag is recomputed
        // for the new selection.
        binding.mainTabLayout.setOnTabSelectListener(0) {
            bindFragment(it)
            setPlanTab()
        }
        binding.mainTabLayout.setTab(0)
    }

    /**
     * The work is posted to the root view so it runs after the current layout pass. An explicit
     * scheme_url wins; otherwise the clipboard text is used.
     */
    private fun handleScheme(intent: Intent?) {
        binding.root.post {
            intent ?: return@post
            var isClipBoard = false
            var scheme = intent.getStringExtra("scheme_url")
            if (scheme.isNullOrEmpty()) {
                isClipBoard = true
                scheme = getClip().orEmpty()
            }
            scheme.orEmpty().takeIf { it.isNotEmpty() }?.run {
                if (scheme.startsWith("sadepot://sac.com/main/detail")) {
                    val uri = Uri.parse(scheme)
                    // A missing or non-numeric id becomes 0 and a missing code becomes "".
                    val moduleId = uri.getQueryParameter("id")?.toIntOrNull() ?: 0
                    val keyCode = uri.getQueryParameter("code") ?: ""
                    requestShareModule(moduleId, keyCode)
                    // Only clipboard links are cleared, so the same copied link is not handled
                    // again on a later intent.
                    if (isClipBoard) {
                        clearClip()
                    }
                } else {
                    // Other clipboard text is ignored; only links that arrived as scheme_url are
                    // handed to SchemeUtils.
                    if (!isClipBoard) {
                        SchemeUtils.jump(this@MainActivity, scheme)
                    }
                }
            }
        }
    }

    /**
     * The async block calls checkKeyCode with the code, and the success block opens the module
     * dialog. The observer is attached to the LiveData before the coroutine sets its value, so the
     * result from executeHttp reaches the listener.
     */
    private fun requestShareModule(id: Int, code: String) {
        val activity: ComponentActivity = this
        val listenerBuilder: RequestListenerBuilder<ShareModuleInfo>.() -> Unit = {
            async { ApiService.get().checkKeyCode(code) }
            success { showModuleDialog(it) }
        }
        val rootView = (activity as? BaseActivity)?.rootView
        val scope = activity.getViewModelScope()
        scope.getViewModel()
        val stateLiveData = StateLiveData<ShareModuleInfo>()
        val listener = RequestListenerBuilder<ShareModuleInfo>()
        listener.listenerBuilder()
        stateLiveData.observeState(scope.getOwner(), listener, rootView)
        // rootView is null when the activity is not a BaseActivity, and then no loading status is
        // shown.
        rootView?.setStatus(StatusPageLayout.Status.START)
        listener.mStartListenerAction?.invoke()
        scope.launch {
            stateLiveData.value = getRepository().executeHttp { listener.mAsync(this) }
        }
    }

    private fun showModuleDialog(data: ShareModuleInfo) {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val binding = DialogMainShareModuleBinding.inflate(layoutInflater)
            setContentView(binding.root)
            binding.container.background = ShapeUtils.createFillShape("#F7F7F7", 8)
            binding.bg.background = ShapeUtils.createGradientColor(
                arrayOf("#FFEEEE", "#F7F7F7"),
                GradientDrawable.Orientation.TOP_BOTTOM
            )
            binding.avatar.loadImage(data.user_avatar, 20.dp)
            binding.userName.text = data.user_name
            binding.suggestName.text = data.recommend
            binding.centerContainer.background = ShapeUtils.createShape(
                "#FFFFFF",
                floatArrayOf(6f, 6f, 6f, 6f),
                0.5f.dp,
                "#DCDCDC"
            )
            binding.moduleIcon.loadImage(data.ico)
            binding.moduleName.text = data.name
            binding.moduleDesc.text = data.desc
            binding.rageNum.background = ShapeUtils.createStrokeShape("#FF3333", 2)
            binding.studyNum.background = ShapeUtils.createStrokeShape("#555555", 2)
            // For rage 98 the label reads "好评率98%"; study_num is formatted the same way with its
            // own suffix.
            binding.rageNum.text = "好评率${data.rage}%"
            binding.studyNum.text = "${data.study_num}人次使用"
            binding.checkBtn.background = ShapeUtils.createFillShape("#202020", 22)
            binding.closeBtn.setOnClickListener2 {
                dismiss()
            }
            // Opens the module detail for the item's resource_type and id, then closes the dialog.
            binding.checkBtn.setOnClickListener2 {
                MODULE_TYPE.jumpModuleDetail(data.resource_type, data.id)
                dismiss()
            }
            show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val isLoginSuccess = intent.getBooleanExtra("login_success", false)
        val isLoginOut = intent.getBooleanExtra("login_out", false)
        val isCancelAccount = intent.getBooleanExtra("cancel_account", false)
        val isJumpMyCollect = intent.getBooleanExtra("jump_my_collect", false)
        val isJumpPlan = intent.getBooleanExtra("jump_plan", false)
        // Checks run in order, so a login or account change returns to tab 0 even if a jump flag
        // is also set. The collect and plan flags both select tab 1.
        if (isLoginSuccess || isLoginOut || isCancelAccount) {
            binding.mainTabLayout.setTab(0)
        } else if (isJumpMyCollect) {
            binding.mainTabLayout.setTab(1)
        } else if (isJumpPlan) {
            binding.mainTabLayout.setTab(1)
        }
        // Runs for every new intent, after any tab switch, so a link can still open from the
        // chosen tab.
        handleScheme(intent)
    }

    override fun onMessage(message: Message) {
        super.onMessage(message)
        when (message.code) {
            "jump_plan" -> {
                binding.mainTabLayout.setTab(1)
            }

            "goModule" -> {
                binding.mainTabLayout.setTab(0)
                mainFragment.scrollToModule()
            }

            "set_mine_tab_vip" -> {
                val isPlanVip = message.getBoolean("plan_vip")
                // A resource id of 0 clears the VIP tag on the mine tab.
                binding.mineTab.setTag(if (isPlanVip) R.mipmap.ic_mine_plan_vip_tag else 0)
            }

            "set_plan_tab" -> {
                this.isMakePlan = message.getBoolean("state")
                setPlanTab()
            }
        }
    }

    private fun setPlanTab() {
        val selectPosition = binding.mainTabLayout.getSelectPosition()
        // The tag shows only while no plan has been made and tab 1 is not selected; with
        // isMakePlan false and tab 0 selected it is visible.
        binding.planTab.setNewTagVisibility(!isMakePlan && selectPosition != 1)
    }

    private fun bindFragment(position: Int) {
        // This list order sets the tab positions: 0 is home, 1 is plan, 2 is mine.
        val fragments = listOf(mainFragment, myStudyFragment, mineFragment)
        val trans = supportFragmentManager.beginTransaction()
        // Each fragment is added only if it is not yet attached; after that, switching only shows
        // and hides, so fragments keep their state.
        if (!mainFragment.isAdded) {
            trans.add(R.id.fragmentContainer, mainFragment)
        }
        if (!mineFragment.isAdded) {
            trans.add(R.id.fragmentContainer, mineFragment)
        }
        if (!myStudyFragment.isAdded) {
            trans.add(R.id.fragmentContainer, myStudyFragment)
        }
        fragments.forEachIndexed { i, fragment ->
            if (i == position) {
                trans.show(fragment)
            } else {
                trans.hide(fragment)
            }
        }
        // commitAllowingStateLoss still commits after the activity has saved its state, but the
        // change can be lost if that state is restored.
        trans.commitAllowingStateLoss()
    }

    /**
     * A non-empty survey list takes priority over everything else; otherwise MAIN_AD_FLAG, which
     * defaults to true, decides whether promotional popups are checked.
     */
    private fun tryShowPushDialog() {
        val survey = intent.getParcelableArrayListExtra<SurveyQuestion>("survey")
        if (survey.isNullOrEmpty()) {
            if (MMKV.defaultMMKV().getBoolean("MAIN_AD_FLAG", true)) {
                binding.root.post {
                    val popData = intent.getParcelableExtra<MainPop>("popup")
                    if (popData != null) {
                        // When a popup or push ad is shown, the launch intent's scheme is not
                        // handled.
                        showMainPush(popData)
                    } else {
                        if (intent.getBooleanExtra("check_push_ads", false)) {
                            // The data extra must be present whenever check_push_ads is true,
                            // because it is dereferenced with !!. Its ico and h5 become the popup
                            // image and link.
                            val data = intent.getParcelableExtra<SavePersonaAskResult>("data")!!
                            val examStatus = intent.getIntExtra("exam_status", 0)
                            showMainPush(MainPop(data.ico, data.h5), examStatus)
                        } else {
                            handleScheme(intent)
                        }
                    }
                }
            } else {
                handleScheme(intent)
            }
        } else {
            // When the survey dialog's callback runs, a short popup confirms that the answers were
            // submitted.
            UserSurveyDialog(this, survey) {
                BasePop.with(this) {
                    setBackgroundDrawable(ShapeUtils.createFillShape("#AF000000", 12))
                    val binding = PopSuccessBinding.inflate(LayoutInflater.from(context))
                    setContentView(binding.root)
                    binding.text.text = "提交成功"
                }.showDelay()
            }.show()
        }
    }

    /**
     * The default exam_status of -1 means no click event is logged. The push-ad path passes the
     * intent's exam_status, which defaults to 0, so its clicks are logged.
     */
    private fun showMainPush(popup: MainPop, exam_status: Int = -1) {
        BaseDialog.with(this) {
            window?.setBackgroundDrawable(background)
            val binding = DialogMainPushBinding.inflate(layoutInflater)
            setContentView(binding.root)
            window?.setBackgroundDrawable(null)
            binding.ivCancel.setOnClickListener2 {
                dismiss()
            }
            binding.ivPush.loadImage(popup.img_url)
            binding.ivPush.setOnClickListener2 {
                dismiss()
                if (exam_status != -1) {
                    MobEvent.get(MainEvents::class.java).onBulkMainTipClick(exam_status)
                }
                // If the scheme service cannot be resolved as a SchemeService, the click only
                // dismisses the dialog.
                val service =
                    ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService
                        ?: return@setOnClickListener2
                service.jump(context, popup.url)
            }
            show()
        }
    }

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it.
     */
    private var mPressedTime: Long = 0

    /**
     * Back presses within 2000 ms of each other exit. Any earlier press only records its time and
     * shows the toast.
     */
    override fun onBackPressed() {
        val mNowTime = System.currentTimeMillis()//获取本次按键时间
        if ((mNowTime - mPressedTime) > 2000) {//比较两次按键时间差
            this.mPressedTime = mNowTime
            toast("再按一次退出程序")
        } else {//退出程序
            super.onBackPressed()
        }
    }
}
