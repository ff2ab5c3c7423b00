/*
 * Shows one module as a list of expandable node cards, each holding a two-column grid of its
 * components, and tracks which component was opened last. Data is fetched on every resume. Each
 * refresh carries over which cards are expanded and marks the last-learned component, which is
 * stored in MMKV as "nodeId_componentId" under a key built from mId. A component click saves that
 * record and opens the resource through a ModuleService found via ARouter. After 300 ms the outer
 * adapter moves the "上次学习" tag from the old component to the new one.
 */
package com.soldedor.gzk.activity

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.gzk.bean.Component
import com.soldedor.gzk.bean.ModuleComponent
import com.soldedor.gzk.bean.ModuleComponents
import com.soldedor.gzk.net.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.log
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ActivityModuleExerciseBinding
import com.soldedor.sac.module.databinding.ItemModuleExerciseBinding
import com.soldedor.sac.module.databinding.ItemModuleExerciseItemBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.router.ModuleService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.tencent.mmkv.MMKV

/**
 * 功能模块 -- 刷题训练/智能对话详情(参数：type = 2 刷题训练,其他为智能对话)
 */
class ModuleExerciseActivity: BaseActivity() {

    /**
     * Marked for ARouter injection under the name "id". It is the argument of the components
     * request and part of the MMKV key, so both use the same module.
     */
    @JvmField
    @Autowired(name = "id")
    var mId: Int = 0

    /**
     * A value of 2 gives the 刷题训练 title and any other value gives 智能对话. It is only read in
     * onCreate.
     */
    @JvmField
    @Autowired
    var type: Int = 2

    private var adapter: ExerciseAdapter? = null
    private lateinit var binding: ActivityModuleExerciseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModuleExerciseBinding.inflate(layoutInflater)
        binding.toolBar.setTitle(if (type == 2) "刷题训练" else "智能对话")
        setContentView(binding.root)
        setStatusBar(binding.toolBar,"#00000000")
    }

    /**
     * Reloads on every resume, so completion figures change after returning from a component,
     * while bindView keeps the cards' expand state.
     */
    override fun onResume() {
        super.onResume()
        getModuleDetail()
    }

    private fun getModuleDetail() {
        request<ModuleComponents>{
            // The root stays transparent until a successful load has bound the list, so an empty
            // list is not shown first.
            before{
                binding.root.alpha = 0F
            }
            async{
                ApiService.get().getModuleComponents(mId)
            }
            success{
                bindView(it)
                binding.root.alpha = 1F
            }
        }
    }

    private fun bindView(data: ModuleComponents) {
        // RecyclerView setup runs only on the first successful load. Later loads only submit a new
        // list to the same adapter.
        if(adapter == null){
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.layoutManager = LinearLayoutManager(this@ModuleExerciseActivity)
            binding.recyclerView.addItemDecoration(MarginItemDecoration(12,Rect(16,12,16,24)))
            adapter = ExerciseAdapter(mId,this::onClickComponent)
            binding.recyclerView.adapter = adapter
        }
        // Copies isExpand from the current items to the new nodes, matched by id, so cards the
        // user opened stay open after a refresh. For example, if old item 5 is expanded and the
        // new data also holds node 5, that node arrives expanded. New nodes with no old match keep
        // their own value.
        adapter?.let { adapter ->
            adapter.items.forEach { item ->
                val i = data.nodes.find { find ->  find.id == item.id}
                i?.let {
                    it.isExpand = item.isExpand
                }
            }

            // Must run before submitList so the last-learn flag and forced expansion are already
            // in the submitted list.
            setLastLearnPosition(data)
            adapter.submitList(data.nodes)
        }
    }

    /**
     * The record must split into exactly two parts, or it is ignored. A part that does not parse
     * becomes 0. For "3_17", node 3 is found, component 17 is flagged, node 3 is expanded and the
     * search stops. If the component lookup yields null, continue moves on to later nodes and
     * nothing is expanded.
     */
    private fun setLastLearnPosition(data: ModuleComponents) {
        val info = MMKV.defaultMMKV().getString("MODULE_EXERCISE_INFO_$mId","")
        if(info.isNullOrEmpty()){
            return
        }
        val ids = info.split("_")
        if(ids.size == 2){
            val nodeId = ids[0].toIntOrNull()?:0
            val componentId = ids[1].toIntOrNull()?:0
            for(node in data.nodes){
                if(node.id == nodeId){
                    node.components.find {
                        it.id == componentId
                    }?.set_last_learn(true)?: continue
                    node.isExpand = true
                    return
                }
            }
        }
    }

    fun onClickComponent(nodeId:Int,resource:Component){
        // Written before the route lookup, so the record is saved even when no ModuleService is
        // found and the method returns early.
        MMKV.defaultMMKV().putString("MODULE_EXERCISE_INFO_$mId","${nodeId}_${resource.id}")

        val module = ARouter.getInstance().build("/module/service").navigation() as? ModuleService
            ?: return
        module.jumpModuleResource(this,mId,resource.id,resource.type,resource.target_id,
            resource.detail,resource.url,resource.is_guide(),resource.is_once_mode(),"",resource.subject?:"")
    }

    private class ExerciseAdapter(mId:Int,onClickComponent:(Int,Component) -> Unit): BaseDifferAdapter<ModuleComponent, BaseViewHolder<ItemModuleExerciseBinding>>(ModuleComponent.DiffCallback()) {

        /**
         * Wraps the activity's click handler and is handed to every inner adapter, so all grids
         * report to this adapter.
         */
        private val callback: (Int,Component,View) -> Unit

        /**
         * Ids of the currently tagged node and component. They are first read from the same MMKV
         * record and then updated by callback, so the old tag can be cleared.
         */
        private var lastNodeId = 0

        private var lastComponentId = 0

        init {
            val info = MMKV.defaultMMKV().getString("MODULE_EXERCISE_INFO_$mId","")
            if(!info.isNullOrEmpty()){
                val ids = info.split("_")
                if(ids.size == 2){
                    lastNodeId = ids[0].toIntOrNull()?:0
                    lastComponentId = ids[1].toIntOrNull()?:0
                }
            }

            // Clicking a card header flips its isExpand and rebinds only that row.
            // onBindViewHolder then shows the grid, or hides it with GONE.
            addOnItemChildClickListener(R.id.group){_,_,position ->
                val item = getItem(position)?:return@addOnItemChildClickListener
                item.isExpand = !item.isExpand
                notifyItemChanged(position)
            }

            // Runs the activity handler at once, which saves and navigates, then updates the tags
            // 300 ms later. The loop counts positions by hand. If the same node is clicked, the
            // old tag is cleared, the new one is set, the row is refreshed once and the loop
            // breaks. If the node differs, the old node is cleared and the new node is set, in
            // whichever order they appear. For example, with lastNodeId 2 and nodeId 5 in the
            // order [2, 5], row 0 is cleared and row 1 is tagged.
            callback = { nodeId,resource,view ->
                onClickComponent(nodeId,resource)
                view.postDelayed({
                    var position = 0
                    for (it in items) {
                        if(it.id == lastNodeId){
                            if(it.id == nodeId){
                                updateLastLearnState(it,lastComponentId,false)
                                updateLastLearnState(it,resource.id,true)
                                notifyItemChanged(position)
                                break
                            }
                            updateLastLearnState(it,lastComponentId,false)
                            notifyItemChanged(position)
                        }else if(it.id == nodeId){
                            updateLastLearnState(it,resource.id,true)
                            notifyItemChanged(position)
                        }
                        position++
                    }
                    lastNodeId = nodeId
                    lastComponentId = resource.id
                },300)
            }
        }

        /**
         * Changes only the first component whose id matches. An id with no match, such as a
         * starting 0, leaves every component unchanged.
         */
        private fun updateLastLearnState(moduleComponent: ModuleComponent, componentId: Int,isLastLearn:Boolean) {
            for (component in moduleComponent.components) {
                if(component.id == componentId){
                    component.set_last_learn(isLastLearn)
                    break
                }
            }
        }

        /**
         * An expanded card gets a new ItemAdapter on each bind, given this node's id, so tag
         * changes made through notifyItemChanged appear in the grid.
         */
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleExerciseBinding>,
            position: Int,
            item: ModuleComponent?
        ) {
            if(item == null){
                return
            }
            log("onBindViewHolder-parent-$position,nodeId=${item.id}")
            holder.binding.title.text = item.name
            holder.binding.info.text = "完成度：${item.finish_rate}%   |   数量：${item.component_num}题"
            holder.binding.toggleIcon.setImageResource(if(item.isExpand) R.mipmap.ic_module_exercise_expand else R.mipmap.ic_module_exercise_fold)
            // Only an expanded header gets the gray top-rounded background. A folded one is
            // cleared to null because holders are reused.
            holder.binding.group.background = if(item.isExpand){
                ShapeUtils.createFillShape("#E6E7EB",floatArrayOf(8f,8f,0f,0f))
            }else{
                null
            }
            if(item.isExpand){
                holder.binding.recyclerView.visibility = View.VISIBLE
                val adapter = ItemAdapter(callback)
                adapter.nodeId = item.id
                adapter.submitList(item.components)
                holder.binding.recyclerView.adapter = adapter
            }else{
                holder.binding.recyclerView.visibility = View.GONE
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemModuleExerciseBinding> {
            // The grid layout and spacing decoration are set once per holder here rather than in
            // onBindViewHolder, so decorations do not pile up when holders are rebound.
            val binding = ItemModuleExerciseBinding.inflate(LayoutInflater.from(context),parent,false)
            binding.root.background = ShapeUtils.createShape("#FFFFFF",floatArrayOf(8f,8f,8f,8f), dp(0.5f), "#E5E5E5")
            binding.recyclerView.layoutManager = GridLayoutManager(context,2)
            binding.recyclerView.isNestedScrollingEnabled = false
            binding.recyclerView.addItemDecoration(MarginItemDecoration(0,16,null))
            return BaseViewHolder(binding)
        }
    }


    /**
     * Fills one node's two-column grid of components and sends clicks upward together with the
     * node id.
     */
    private class ItemAdapter(callback:(Int,Component,View) -> Unit) : BaseDifferAdapter<Component, BaseViewHolder<ItemModuleExerciseItemBinding>>(Component.DiffCallback()){

        /**
         * Set by the outer adapter before submitList, and sent with every click so the outer
         * adapter can find the right row.
         */
        var nodeId = 0

        init {
            setOnItemClickListener { _, view, position ->
                val resource = getItem(position)!!
                // The clicked view is passed on so the outer adapter can post its delayed update
                // on it.
                callback(nodeId,resource,view)
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleExerciseItemBinding>,
            position: Int,
            item: Component?
        ) {
            log("onBindViewHolder-child-$position,nodeId=$nodeId")
            if(item == null){
                return
            }
            holder.binding.name.text = item.title
            // The last-learn tag takes precedence over the finished tag. When neither applies, the
            // tag is hidden, because a reused holder may still show an old tag.
            when {
                item.is_last_learn() -> {
                    holder.binding.tag.visibility = View.VISIBLE
                    holder.binding.tag.text = "上次学习"
                    holder.binding.tag.setTextColor(color("#FF4646"))
                    holder.binding.tag.background = ShapeUtils.createFillShape("#FFE3E3",3)
                }
                item.is_finish() -> {
                    holder.binding.tag.visibility = View.VISIBLE
                    holder.binding.tag.text = "已完成"
                    holder.binding.tag.setTextColor(color("#666666"))
                    holder.binding.tag.background = ShapeUtils.createFillShape("#EBEBEB",3)
                }
                else -> {
                    holder.binding.tag.visibility = View.GONE
                }
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemModuleExerciseItemBinding> {
            val binding = ItemModuleExerciseItemBinding.inflate(LayoutInflater.from(context),parent,false)
            binding.root.background = ShapeUtils.createStrokeShape("#B2B2B2",6)
            return BaseViewHolder(binding)
        }
    }
}
