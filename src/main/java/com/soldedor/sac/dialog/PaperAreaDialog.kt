/*
 * Shows a bottom sheet with a three-column grid of paper areas and reports the chosen area id to
 * callback. onCreate marks an entry as selected in the caller's own PaperArea objects and
 * remembers its id. It then builds an adapter that tracks a single selected position and switches
 * the confirm button on or off as that position changes. On the first showing, the dismiss
 * override and the isClickBtn flag make sure that closing without confirming still reports the
 * opening id.
 */
package com.soldedor.sac.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.color
import com.soldedor.sac.common.databinding.DialogPaperAreaBinding
import com.soldedor.sac.common.databinding.ItemPaperAreaBinding
import com.soldedor.sac.dp
import com.soldedor.sac.entry.PaperArea
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.GridCenterDecoration

class PaperAreaDialog(activity: Activity, private val paperAreas: List<PaperArea>, private val isFirst: Boolean, private val title: String,private val callback: (Int) -> Unit) : BottomDialog(activity) {

    private lateinit var binding: DialogPaperAreaBinding
    /**
     * Id selected when the dialog opened. Confirm reports a different id, or any id on the first showing.
     */
    private var selectedId = 0
    /**
     * Set before dismiss is called, so the dismiss override does not also report the opening id
     * after a confirm.
     */
    private var isClickBtn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPaperAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = title
        val dialog = this
        binding.dismissBtn.setOnClickListener2 {
            dismiss()
        }
        binding.recyclerView.layoutManager = GridLayoutManager(context,3)
        binding.recyclerView.addItemDecoration(GridCenterDecoration(dp(16),Rect(dp(20), dp(15), dp(20), dp(15))))
        // Only the first flagged entry is taken as the selection, and index 0 is the fallback. An
        // empty list throws at the indexing below.
        var selectedIndex = paperAreas.indexOfFirst { it.isSelected }
        if(selectedIndex==-1) selectedIndex = 0
        // Writes the flag back into the shared item, so the first bind draws it highlighted.
        paperAreas[selectedIndex].isSelected = true
        selectedId = paperAreas[selectedIndex].id
        val adapter = object : BaseQuickAdapter<PaperArea,BaseViewHolder<ItemPaperAreaBinding>>(paperAreas){
            // A value of -1 means nothing is selected; selectedAreaId then yields -1.
            private var selectPosition= selectedIndex
            val selectedAreaId
                get() = if(selectPosition!=-1) items[selectPosition].id else -1

            init {
                setOnItemClickListener { adapter, view, position ->
                    if(position!=selectPosition){
                        if(selectPosition!=-1){
                            paperAreas[selectPosition].isSelected = false
                            notifyItemChanged(selectPosition)
                        }
                        // Tapping toggles the item; a cleared selection disables the confirm button
                        paperAreas[position].isSelected = !paperAreas[position].isSelected
                        notifyItemChanged(position)
                        selectPosition = if(paperAreas[position].isSelected) position else -1
                        setBottomBtn(selectPosition!=-1)
                    }
                }
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder<ItemPaperAreaBinding>,
                position: Int,
                item: PaperArea?
            ){
                // Null items are skipped and keep whatever the recycled view last showed.
                if(item==null) return
                val binding = holder.binding
                binding.root.text = item.name
                // A selected item gets a red 1dp stroke, and any other item gets a grey one.
                binding.root.background = ShapeUtils.createStrokeShape(if (item.isSelected) "#FF3333" else "#CCCCCC", dp(1), 18)
                binding.root.setTextColor(if (item.isSelected) color("#FF3333") else color("#343434"))
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<ItemPaperAreaBinding> {
                val binding = ItemPaperAreaBinding.inflate(LayoutInflater.from(context), parent, false)
                return BaseViewHolder(binding)
            }
        }
        binding.recyclerView.adapter=adapter
        // Starts enabled because onCreate always guarantees a selection when the dialog opens.
        setBottomBtn(true)
        binding.bottomBtn.setOnClickListener2 {
            isClickBtn = true
            dialog.dismiss()
            // Runs after dismiss. Example: the dialog is not the first showing and opened on id 7.
            // Confirming 7 calls nothing, while confirming 9 calls callback(9). On the first
            // showing, even 7 is reported.
            if(isFirst || adapter.selectedAreaId!=selectedId) callback(adapter.selectedAreaId)
        }
    }

    fun setBottomBtn(isEnable: Boolean){
        binding.bottomBtn.isEnabled = isEnable
        binding.bottomBtn.background = ShapeUtils.createFillShape(if(isEnable) "#202020" else "#A6A6A6",24)
    }

    override fun getRootView() = binding.root
    /**
     * Fixed sheet height of 642dp, converted to pixels.
     */
    override fun getHeight() = dp(642)

    /**
     * On the first showing, closing without confirm still calls callback with the opening id.
     */
    override fun dismiss() {
        super.dismiss()
        if(isFirst && !isClickBtn){
            callback(selectedId)
        }
    }

}
