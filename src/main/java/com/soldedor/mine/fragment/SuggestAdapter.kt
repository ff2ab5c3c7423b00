/*
 * Inflates rows from ItemCouponSuggestBinding and binds nothing into them, so each row shows the
 * layout as inflated. What the item strings contain never changes the display.
 */
package com.soldedor.mine.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter4.BaseQuickAdapter
import com.chad.library.adapter4.viewholder.QuickViewHolder
import com.soldedor.sac.mine.databinding.ItemCouponSuggestBinding

class SuggestAdapter : BaseQuickAdapter<String, QuickViewHolder>() {

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder {
        // Passing parent with attachToParent false lets the root's layout params resolve, while
        // the RecyclerView adds the view itself.
        val inflate = ItemCouponSuggestBinding.inflate(LayoutInflater.from(context), parent, false)
        val root: View = inflate.root
        return QuickViewHolder(root)
    }

    // Always shows a single row, whatever the items are
    override fun getItemCount(items: List<String>): Int {
        return 1
    }

    /**
     * Nothing is bound, so a null or any string item has no effect.
     */
    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: String?) {
    }
}
