/*
 * Lets one DiffUtil-backed adapter show several row layouts. Callers register a listener per view
 * type with addItemType, and can register a type chooser with onItemViewType. Creating, binding,
 * attaching and detaching a row are then routed to the listener stored for that row's type.
 * Creating a row of an unregistered type throws, while binding or attaching one does nothing, so
 * every type the chooser can return must be registered before the list is submitted.
 */
package com.soldedor.plan.adapter

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseDifferAdapter
import com.chad.library.adapter4.BaseMultiItemAdapter

/**
 * 多类型的 BaseDifferAdapter：列表用 DiffUtil 对比提交，每种类型由 addItemType 注册的 listener 创建和绑定。
 */
abstract class BaseDifferMultiItemAdapter<T : Any>(diffCallback: DiffUtil.ItemCallback<T>) :
    BaseDifferAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Holds one listener per int view type, starting with room for one entry. Adding a type that
     * is already present replaces its earlier listener.
     */
    private val typeViewHolders =
        SparseArray<BaseMultiItemAdapter.OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>>(1)

    /**
     * When this is unset, getItemViewType falls back to the base adapter's type.
     */
    private var onItemViewTypeListener: ((position: Int, list: List<T>) -> Int)? = null

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val listener = typeViewHolders.get(viewType)
            ?: throw IllegalArgumentException("ViewType: $viewType not found, please use addItemType() first!")
        return listener.onCreate(parent.context, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?) {
        // With no listener for the holder's type, the row is left unbound and no error is raised.
        typeViewHolders.get(holder.itemViewType)?.onBind(holder, position, item)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, item: T?, payloads: List<Any>) {
        // An empty payload list asks for a full rebind, so it is sent to the three-argument bind
        // instead of the payload variant.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, item)
            return
        }
        typeViewHolders.get(holder.itemViewType)?.onBind(holder, position, item, payloads)
    }

    @Suppress("UNCHECKED_CAST")
    fun <V : RecyclerView.ViewHolder> addItemType(
        itemType: Int,
        listener: BaseMultiItemAdapter.OnMultiItemAdapterListener<T, V>
    ) = apply {
        // The cast is unchecked. It holds only if each listener's onCreate returns the holder
        // class its own onBind expects, because holders come back to it by type. apply returns the
        // adapter, so calls can be chained.
        typeViewHolders.put(itemType, listener as BaseMultiItemAdapter.OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
    }

    fun onItemViewType(listener: (position: Int, list: List<T>) -> Int) = apply {
        onItemViewTypeListener = listener
    }

    override fun getItemViewType(position: Int, list: List<T>): Int {
        return onItemViewTypeListener?.invoke(position, list) ?: super.getItemViewType(position, list)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        typeViewHolders.get(holder.itemViewType)?.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        typeViewHolders.get(holder.itemViewType)?.onViewDetachedFromWindow(holder)
    }
}
