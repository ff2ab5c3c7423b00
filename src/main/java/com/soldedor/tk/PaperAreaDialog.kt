/*
 * Shows a three-column bottom sheet grid of areas with single selection, and hands the chosen
 * area's id to callback when the bottom button is tapped. Selection is stored on the Area objects
 * through isSelected, and the adapter also tracks the selected index in selectPosition. Tapping an
 * unselected tile moves the selection to it, and tapping the selected tile does nothing. The
 * bottom button is enabled only while something is selected, and the dialog dismisses before the
 * callback runs.
 */
package com.soldedor.tk

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.view.GridCenterDecoration
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogPaperAreaBinding
import com.soldedor.sac.module.databinding.ItemPaperAreaBinding
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.tk.bean.Area
import com.soldedor.tk.bean.Areas

/**
 * isSelected is written onto the caller's Area objects, so the choice stays on them after the
 * dialog closes.
 */
class PaperAreaDialog(activity: Activity, private val paperAreas: Areas, private val callback:(areaId:Int)->Unit): BottomDialog(activity) {

    private lateinit var binding: DialogPaperAreaBinding

    override fun getRootView(): View = binding.root

    override fun getHeight(): Int = dp(642)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogPaperAreaBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.dismissBtn.setOnClickListener { dismiss() }

        binding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        binding.recyclerView.addItemDecoration(GridCenterDecoration(dp(16), Rect(dp(20), dp(15), dp(20), dp(15))))
        val adapter = object : BaseQuickAdapter<Area, BaseViewHolder<ItemPaperAreaBinding>>(paperAreas.areas) {

            // Holds -1 when no area starts selected; if several start selected, only the first one
            // is tracked.
            private var selectPosition = paperAreas.areas.indexOfFirst {
                it.isSelected
            }

            init {
                setOnItemClickListener { adapter, view, position ->
                    if (position == selectPosition) {
                        return@setOnItemClickListener
                    }
                    // Clears and redraws the old tile first, e.g. moving from 0 to 4 refreshes
                    // both row 0 and row 4.
                    if (selectPosition != -1) {
                        paperAreas.areas[selectPosition].isSelected = false
                        notifyItemChanged(selectPosition)
                    }
                    paperAreas.areas[position].isSelected = !paperAreas.areas[position].isSelected
                    notifyItemChanged(position)

                    // Because the current selection returned early, the toggle normally turns the
                    // tile on, so this usually stores position.
                    selectPosition = if (paperAreas.areas[position].isSelected) position else -1

                    setBottomBtn(selectPosition != -1)
                }
            }

            fun getSelectedAreaId(): Int {
                // Indexes the adapter's items by selectPosition, and gives -1 when nothing is
                // selected.
                return if (selectPosition != -1) items[selectPosition].id else -1
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder<ItemPaperAreaBinding>,
                position: Int,
                item: Area?
            ) {
                // Null items are left unbound.
                val def = item ?: return
                val binding = holder.binding
                binding.root.text = def.name
                // Selected tiles get red stroke and text, the others a grey stroke and dark text.
                binding.root.background = ShapeUtils.createStrokeShape(if (def.isSelected) "#FF3333" else "#CCCCCC", dp(1), 18)
                binding.root.setTextColor(if (def.isSelected) color("#FF3333") else color("#343434"))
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
        binding.recyclerView.adapter = adapter

        // The starting button state comes from the data, matching whether selectPosition began at
        // -1.
        setBottomBtn(paperAreas.areas.any { it.isSelected })
        binding.bottomBtn.setOnClickListener {
            dismiss()
            callback(adapter.getSelectedAreaId())
        }
    }

    /**
     * Both enables or disables the button and swaps its background, so the two always agree.
     */
    private fun setBottomBtn(isEnable: Boolean) {
        binding.bottomBtn.isEnabled = isEnable
        binding.bottomBtn.background = if (isEnable)
            ShapeUtils.createFillShape("#202020", 24)
        else
            ShapeUtils.createFillShape("#A6A6A6", 24)
    }
}
