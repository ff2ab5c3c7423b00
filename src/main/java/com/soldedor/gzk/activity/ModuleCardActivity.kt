/*
 * Shows one module's cards in a three-column grid with a count of unremembered cards, and reloads
 * them from the API each time the screen resumes. ARouter fills module_id and title in onCreate,
 * before onResume calls getModuleCardList. That request passes its result to bindView. The isFirst
 * flag limits title, background, bottom buttons and the click handler to the first successful
 * load, while the count and grid are rebound on every load. Tapping a card or the unremembered
 * strip opens ModuleCardRememberActivity.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.gzk.bean.ModuleCard
import com.soldedor.gzk.bean.ModuleCardList
import com.soldedor.gzk.log.GzkEvents
import com.soldedor.gzk.net.ApiService
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.dp
import com.soldedor.sac.hide
import com.soldedor.sac.module.databinding.ActivityModuleCardBinding
import com.soldedor.sac.module.databinding.ItemModuleCardBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.show
import com.soldedor.sac.toast
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridAdapter

/**
 * 描述：模块卡片
 */
class ModuleCardActivity : BaseActivity() {
    private lateinit var binding: ActivityModuleCardBinding

    /**
     * JvmField exposes a plain field so ARouter injection can write the "module_id" extra; without
     * that extra it stays 0.
     */
    @JvmField
    @Autowired(name = "module_id")
    var module_id = 0;//模块id
    /**
     * Holds the latest server count so the click handler can ignore taps when nothing is left to
     * review.
     */
    private var no_remember_num = 0//未记住数量
    @JvmField
    @Autowired(name = "title")
    var title = ""//模块标题
    /**
     * Stays true until a load succeeds, so a failed first request leaves the one-time setup to the
     * next resume.
     */
    private var isFirst = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs before onResume, so module_id and title are already set when the first fetch
        // starts.
        ARouter.getInstance().inject(this)
        setStatusBar(binding.toolBar)
        //评审状态处理
        if (Utils.isReviewModel()) {
            binding.bottomBtnLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return to the screen, so counts changed in another activity are shown.
        getModuleCardList()
        binding.bottomBtnLayout.refresh(this)
    }

    //获取卡片包列表
    private fun getModuleCardList() {
        request<ModuleCardList> {
            before {
                // Only the first load hides the content; later reloads keep the old grid visible
                // until new data arrives.
                if (isFirst) {
                    binding.hide(binding.toolBar)
                }
            }
            async { ApiService.get().getModuleCardList(module_id) }
            success {
                if (isFirst) {
                    binding.show()
                }
                bindView(it, isFirst)
                isFirst = false
            }
            fail { code, msg ->
                msg?.let { toast(it) }
            }
        }
    }

    private fun bindView(data: ModuleCardList, isFirst: Boolean) {
        if (isFirst) {
            // The header shows the server's title, while the click handler below passes the
            // injected title.
            binding.toolBar.binding.tvTitle.text = data.title
            binding.unRememberContainer.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            //初始化底部按钮
            binding.bottomBtnLayout.init(
                module_id,
                data.like_url ?: "",
                data.make_plan.btn_txt,
                data.make_plan.url
            )
            //查看未记住卡片列表
            binding.unRememberContainer.setOnClickListener2 {
                // For example, with 0 unremembered cards a tap does nothing.
                if (no_remember_num == 0)
                    return@setOnClickListener2
                ModuleCardRememberActivity.launchNoRememberCard(
                    this,
                    module_id,
                    title,
                )
            }
        }
        // Updated on every load, unlike the setup above, so the handler always reads the current
        // count.
        no_remember_num = data.no_remember_num
        binding.unRememberCount.text = "${data.no_remember_num}张卡片未记住"
        //加载卡片
        bindCards(data.list)
    }

    private fun bindCards(list: MutableList<ModuleCard>) {
        // Each load installs a new layout manager and adapter instead of updating the existing
        // list.
        binding.recylerView.layoutManager = GridLayoutManager(this, 3)
        binding.recylerView.adapter = CardAdapter(list)
    }

    private class CardAdapter(list: MutableList<ModuleCard>) :
        GridAdapter<ModuleCard, BaseViewHolder<ItemModuleCardBinding>>(
            list,
            16.dp(),
            16.dp()
        ) {
        init {
            // getItem can return null for the position, in which case the tap is dropped.
            setOnItemClickListener { _, _, position ->
                val item = getItem(position) ?: return@setOnItemClickListener
                //批量上报卡片曝光
                MobEvent.get(GzkEvents::class.java).onBulkComponentView(item.id.toString(), "mind_card")
                ModuleCardRememberActivity.launchModuleCard(
                    context, item.module_id, item.id,
                    item.card_ids, item.desc, item.name
                )
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleCardBinding>,
            position: Int,
            item: ModuleCard?
        ) {
            super.onBindViewHolder(holder, position, item)
            // A null item keeps only what the base class binds.
            if (item == null)
                return
            val binding = holder.binding
            // For example, 3 of 10 finished shows "3/10".
            binding.num.text = "${item.finish_num}/${item.num}"
            binding.title.text = item.name
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemModuleCardBinding> {
            val binding = ItemModuleCardBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            // Backgrounds are built once per created holder, not on each bind.
            binding.container.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            binding.num.background = ShapeUtils.createFillShape("#0D000000", 20)
            return BaseViewHolder(binding)
        }
    }
}
