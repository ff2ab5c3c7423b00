/*
 * Shows gallery pictures as a four-column grid of square cells, each with a check mark, and lets
 * the user select up to maxSelected of them. Selection lives in each PicEntry's isSelected flag,
 * while selectedCount tracks how many are set so clicks can enforce the limit without rescanning.
 * reset clears both before swapping in a new list, and the adapter handles its own item clicks,
 * reporting selection changes through callback.
 */
package com.soldedor.paper.camera

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.soldedor.gzk.camera.PicEntry
import com.soldedor.image.loadImage
import com.soldedor.sac.baseres.R
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ItemGalleryPicBinding
import com.soldedor.sac.utils.Utils

class PicAdapter(
    private val maxSelected: Int,
    private val overMaxCountMsg: String,
    private val callback: ((isSelected: Boolean) -> Unit)
) :
    BaseQuickAdapter<PicEntry, QuickViewHolder>(), BaseQuickAdapter.OnItemClickListener<PicEntry> {

    /**
     * Recomputed by filtering items on every read, so it follows the flags rather than
     * selectedCount.
     */
    val selectedPics: List<PicEntry> get() = items.filter { it.isSelected }

    private var selectedCount = 0

    init {
        setOnItemClickListener(this)
    }

    /**
     * Clears the flags on the current items before submitList replaces them, keeping them in step
     * with selectedCount at zero.
     */
    fun reset(picList: List<PicEntry>) {
        selectedCount = 0
        for (entry in items) {
            if (entry.isSelected) {
                entry.isSelected = false
            }
        }
        submitList(picList)
    }

    override fun onBindViewHolder(holder: QuickViewHolder, i: Int, picEntry: PicEntry?) {
        if (picEntry == null) {
            return
        }
        holder.getView<ImageView>(com.soldedor.sac.module.R.id.iv_status).setImageResource(
            if (picEntry.isSelected) {
                R.mipmap.ic_pay_checked
            } else {
                R.mipmap.ic_pay_check_def
            }
        )
        val imageView = holder.getView<ImageView>(com.soldedor.sac.module.R.id.iv_pic)
        val uri = picEntry.uri
        loadImage(imageView, uri)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        val binding = ItemGalleryPicBinding.inflate(LayoutInflater.from(context), parent, false)
        val layoutParams = binding.root.layoutParams
        // Square cells, four per row, with 3dp gaps
        layoutParams.width = (parent.width - dp(3) * 5) / 4
        layoutParams.height = layoutParams.width
        binding.root.layoutParams = layoutParams
        return QuickViewHolder(binding.root)
    }

    /**
     * Deselecting fires callback(false) only when the last selection is removed, while each
     * selection fires callback(true); a click at the limit changes nothing and shows
     * overMaxCountMsg only if it is not empty.
     */
    override fun onClick(adapter: BaseQuickAdapter<PicEntry, *>, view: View, position: Int) {
        val item = getItem(position) ?: return
        if (item.isSelected) {
            item.isSelected = false
            selectedCount--
            if (selectedCount == 0) {
                callback.invoke(false)
            }
            notifyItemChanged(position)
        } else if (selectedCount < maxSelected) {
            item.isSelected = true
            selectedCount++
            callback.invoke(true)
            notifyItemChanged(position)
        } else if (!TextUtils.isEmpty(overMaxCountMsg)) {
            Utils.toast(overMaxCountMsg)
        }
    }
}
