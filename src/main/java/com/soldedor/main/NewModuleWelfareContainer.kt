/*
 * Binds a home-page section made of two horizontal lists, each drawn on a rounded, bordered card
 * with a light gradient header. bind styles both cards and gives each list its own adapter. The
 * first adapter reports clicks through a callback. That callback logs the click, may ask for
 * login, and then either shows a prompt dialog or follows the item URL through the scheme service.
 * The second list hides its card when empty and gives each item a live layout or an activity
 * layout, each with its own click route.
 */
package com.soldedor.main

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.main.entry.MainEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.appInstance
import com.soldedor.sac.color
import com.soldedor.sac.dialog.LivePromptDialog
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Train
import com.soldedor.sac.main.databinding.ItemContainer2Binding
import com.soldedor.sac.main.databinding.ItemMainLiveBinding
import com.soldedor.sac.main.databinding.ItemNewModuleBinding
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.setOnClickLoginListener
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

/**
 * Holds only the context, which is cast to Activity for dialogs and login, so it must be an
 * Activity. Each bind call builds new backgrounds, layout managers and adapters, replacing the
 * previous ones.
 */
class NewModuleWelfareContainer(private val context: Context) {

    /**
     * newModule is cast to MutableList, so it must be a non-null mutable list. welfares may be
     * null or empty, and then the welfare card is hidden.
     */
    fun bind(container2: ItemContainer2Binding, newModule: List<Train>?, welfares: List<Train>?) {
        bindNewModule(
            container2.newModule,
            container2.newModuleBg,
            container2.rvNewModule,
            container2.lottieOnline,
            newModule as MutableList<Train>,
        )
        bindWelfare(
            container2.welfareContainer,
            container2.welfareBg,
            container2.liveTag,
            container2.rvWelfare,
            welfares,
        )
    }


    private fun bindNewModule(
        newModuleContainer: View,
        newModuleBg: ImageView,
        rvNewModule: RecyclerView,
        lottieOnline: LottieAnimationView,
        newModule: MutableList<Train>,
    ) {
        newModuleContainer.background =
            ShapeUtils.createShape("#FFFFFF", floatArrayOf(10f, 10f, 10f, 10f), dp(0.5f), "#FFE5E5E5")
        newModuleBg.background = ShapeUtils.createGradientColor(
            arrayOf("#E4FFF8", "#FFFFFF"),
            floatArrayOf(10f, 10f, 0f, 0f),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The animation view changes only when there are at least two items and the second is hot.
        // With one item, or a second item whose hot is false, it keeps its current visibility.
        // Otherwise it shows only if that second item's name is "时政FM".
        if (newModule.size >= 2) {
            if (newModule[1].hot) {
                lottieOnline.isVisible = newModule[1].name == "时政FM"
            }
        }
        rvNewModule.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The click is logged before the login check, so it is recorded even when login stops the
        // navigation.
        rvNewModule.adapter = NewModuleAdapter(newModule) { id, name, url, title, desc, img ->
            MobEvent.get(MainEvents::class.java).onBulkMainAreaClick(id)
            // 时政FM needs a logged-in user before it can be opened
            if (name == "时政FM" && !Utils.isLogin()) {
                (ARouter.getInstance().build("/login/service").navigation() as? LoginService)
                    ?.login(context as Activity, {}, {})
                // Returns after starting login, so the item is not opened; the user must tap again
                // after logging in.
                return@NewModuleAdapter
            }
            // An empty url means the entry has no destination, so its title, desc and image are
            // shown in a prompt dialog instead.
            if (url.isEmpty()) {
                LivePromptDialog(context as Activity, title, desc, img).show()
            } else {
                (ARouter.getInstance().build("/scheme/service").navigation() as SchemeService).jump(context, url)
            }
        }
    }

    private fun bindWelfare(
        welfareContainer: View,
        welfareBg: ImageView,
        liveTag: View,
        rvWelfare: RecyclerView,
        welfares: List<Train>?,
    ) {
        // For null or empty input the whole card is hidden, and nothing else is styled or bound.
        if (welfares.isNullOrEmpty()) {
            welfareContainer.isVisible = false
            return
        }
        // Visibility is set back on explicitly because an earlier empty list may have hidden this
        // same view.
        welfareContainer.isVisible = true
        welfareContainer.background =
            ShapeUtils.createShape("#FFFFFF", floatArrayOf(10f, 10f, 10f, 10f), dp(0.5f), "#FFE5E5E5")
        welfareBg.background = ShapeUtils.createGradientColor(
            arrayOf("#E4E8FF", "#FFFFFF"),
            floatArrayOf(10f, 10f, 0f, 0f),
            GradientDrawable.Orientation.TOP_BOTTOM
        )
        // The tag is shown only when the first live item is currently broadcasting
        liveTag.isVisible = welfares.firstOrNull { it.is_live }?.tag == "直播中"
        // The background is applied only when some item is live. With no live item, the line above
        // already hid the tag, because the null tag does not equal "直播中".
        if (welfares.firstOrNull { it.is_live } != null) {
            liveTag.background =
                ShapeUtils.createFillShape("#FF3333", floatArrayOf(2f, 0f, 0f, 2f))
        }
        rvWelfare.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvWelfare.adapter = WelfareAdapter(welfares)
    }

    /**
     * Stops the banner held in the same container binding; bind itself never touches it.
     */
    fun stop(container2: ItemContainer2Binding) {
        container2.bannerLayout.stop()
    }

    /**
     * Click fields go to block in this order: id, name, url, tip, desc, tip_ico. The caller uses
     * the last three as the dialog's title, description and image.
     */
    class NewModuleAdapter(
        newModule: List<Train>,
        private val block: (Int, String, String, String, String, String) -> Unit,
    ) :
        BaseQuickAdapter<Train, BaseViewHolder<ItemNewModuleBinding>>(newModule) {

        init {
            // Reads items when the click happens, so position indexes the adapter's current data.
            setOnItemClickListener { _, _, position ->
                block(
                    items[position].id,
                    items[position].name,
                    items[position].url,
                    items[position].tip,
                    items[position].desc,
                    items[position].tip_ico,
                )
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemNewModuleBinding>,
            position: Int,
            item: Train?,
        ) {
            // A null item is skipped, and the recycled view keeps whatever it showed before.
            item ?: return
            holder.binding.apply {
                icon.loadImage(item.ico)
                name.text = item.name
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int,
        ): BaseViewHolder<ItemNewModuleBinding> {
            val binding = ItemNewModuleBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(binding)
        }
    }

    class WelfareAdapter(items: List<Train>) : BaseQuickAdapter<Train, BaseViewHolder<ItemMainLiveBinding>>(items) {

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemMainLiveBinding>,
            position: Int,
            item: Train?
        ) {
            item ?: return
            // Both branches set liveText and lottieLiving visibility, because a recycled holder
            // may still carry state from the other kind of item.
            if (item.is_live) {
                bindLive(holder, item)
            } else {
                bindActivity(holder, item)
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemMainLiveBinding> =
            BaseViewHolder(
                ItemMainLiveBinding.inflate(LayoutInflater.from(context), parent, false)
            )

        private fun bindLive(holder: BaseViewHolder<ItemMainLiveBinding>, item: Train) {
            // Only the exact tag "直播中" counts as broadcasting. Any other tag on a live item shows
            // "未开播" on a dark background and hides the animation.
            val isLiving = item.tag == "直播中"
            holder.binding.apply {
                liveText.background =
                    ShapeUtils.createFillShape(if (isLiving) "#AFFF3333" else "#AF000000", 2)
                liveText.setTextColor(if (isLiving) "#EFFFFFFF".color() else "#E5FFFFFF".color())
                liveText.text = if (isLiving) "直播中" else "未开播"
                liveText.isVisible = true
                icon.loadImage(item.ico)
                name.text = item.name
                lottieLiving.isVisible = isLiving
            }
            holder.binding.root.setOnClickLoginListener {
                MobEvent.get(MainEvents::class.java).onBulkMainAreaClick(item.id)
                // An is_vip of 0 skips the check; any other value requires a VIP user. For
                // example, with is_vip=1 and a non-VIP user, even a broadcasting item goes to the
                // plan route.
                val check =
                    if (item.is_vip != 0) Utils.isVipUser() else true
                if (isLiving && check) {
                    (ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService)
                        ?.jump(context, item.url)
                } else {
                    ARouter.getInstance().build("/module/live/plan").navigation()
                }
            }
        }

        private fun bindActivity(holder: BaseViewHolder<ItemMainLiveBinding>, item: Train) {
            holder.binding.apply {
                // An empty tag hides the badge; otherwise the tag text is shown in white on a
                // solid fill.
                if (item.tag.isEmpty()) {
                    liveText.isVisible = false
                } else {
                    liveText.isVisible = true
                    liveText.text = item.tag
                    liveText.setTextColor("#FFFFFFFF".color())
                    liveText.background =
                        ShapeUtils.createFillShape("#FFFF9718", 2)
                }
                icon.loadImage(item.ico)
                name.text = item.name
                lottieLiving.isVisible = false
            }
            holder.binding.root.setOnClickListener2 {
                // Every item except the one named "刷题训练" requires login. If there is no current
                // activity, the click does nothing.
                if (item.name != "刷题训练" && !Utils.isLogin()) {
                    (ARouter.getInstance().build("/login/service").navigation() as? LoginService)
                        ?.login(appInstance.currentActivity ?: return@setOnClickListener2, {}, {})
                    return@setOnClickListener2
                }
                // Logged only after the login gate, unlike the module list, which logs before its
                // check.
                MobEvent.get(MainEvents::class.java).onBulkMainAreaClick(item.id)
                if (item.url.isEmpty()) {
                    LivePromptDialog(
                        context as Activity,
                        item.tip,
                        item.desc,
                        item.tip_ico,
                    ).show()
                } else {
                    val service = ARouter.getInstance().build("/scheme/service").navigation() as? SchemeService
                    // A missing scheme service is recorded as an event, and the safe call skips
                    // the jump, so nothing visible happens.
                    if (service == null) {
                        MobEvent.get(MainEvents::class.java).onBulkSchemeEvent("reason 1")
                    }
                    service?.jump(context, item.url)
                }
            }
        }

    }

}
