/*
 * Shows a bottom dialog that lists the given cards under a title, highlights the entry at
 * curPosition, and reports the tapped position back to the caller. onCreate builds the view and
 * passes the card list, the current position and a wrapper lambda to the nested CardAdapter. That
 * wrapper first passes the position to the caller's callback and then dismisses the dialog.
 * getRootView reads the lateinit binding, so it works only after onCreate has assigned it.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.gzk.bean.GzkCardInfo
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogModuleCardListBinding
import com.soldedor.sac.module.databinding.ItemModuleCardListBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

/**
 * curPosition is only compared with adapter positions, so a value outside the cards' index range,
 * such as -1, highlights no row.
 */
class ModuleCardListDialog(
    activity: Activity,
    private val title: String,
    private val cards: List<GzkCardInfo.Card>,
    private val curPosition: Int,
    private val callback: (Int) -> Unit
) :
    BottomDialog(activity) {
    private lateinit var binding: DialogModuleCardListBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogModuleCardListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = title
        binding.closeBtn.setOnClickListener2 {
            dismiss()
        }
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        // The position handed to callback is the zero-based adapter index, the same index that
        // picks an item from cards, and the caller's callback runs before dismiss.
        binding.recyclerView.adapter = CardAdapter(cards, curPosition) {
            callback(it)
            dismiss()
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * The height is the screen height minus the status bar and dp(50); for example, with a 2400 px
     * screen, an 80 px status bar and dp(50) returning 150, the height is 2400 - 80 - 150 = 2170
     * px.
     */
    override fun getHeight(): Int {
        return Utils.getScreenHeight() - Utils.getStatusBarHeight() - dp(50)
    }

    private class CardAdapter(
        cards: List<GzkCardInfo.Card>,
        private val curPosition: Int,
        private val callback: (Int) -> Unit
    ) : BaseQuickAdapter<GzkCardInfo.Card, BaseViewHolder<ItemModuleCardListBinding>>(cards) {
        /**
         * redColor marks the current row, grayColor is used only for rows that are not current and
         * have remember == 1, and blackColor covers every other row.
         */
        private val redColor = Color.parseColor("#FFFF625D")
        private val grayColor = Color.parseColor("#FF777777")
        private val blackColor = Color.parseColor("#FF282828")
        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemModuleCardListBinding>,
            position: Int,
            item: GzkCardInfo.Card?
        ) {
            if (item == null) return
            val binding = holder.binding
            val curItem = curPosition == position
            // The index label is one-based, so position 0 shows 1.
            binding.index.text = "${position + 1}"
            binding.title.text = item.title
            val color: Int
            // For the current row every branch empties the status text and picks redColor; for
            // example, with curPosition 2, row 2 is red with no status even if its remember value
            // is 1.
            when (item.remember) {
                0 -> {
                    binding.state.text = if (curItem) "" else "未记住"
                    color = if (curItem) redColor else blackColor
                }

                1 -> {
                    binding.state.text = if (curItem) "" else "记住了"
                    color = if (curItem) redColor else grayColor
                }

                else -> {
                    // Any remember value other than 0 or 1 shows no status text.
                    binding.state.text = ""
                    color = if (curItem) redColor else blackColor
                }
            }
            // Colors are set on every bind because recycled holders would otherwise keep the
            // previous row's color.
            binding.index.setTextColor(color)
            binding.title.setTextColor(color)
            binding.state.setTextColor(color)
        }

        override fun onCreateViewHolder(
            context: Context, parent: ViewGroup, viewType: Int
        ): BaseViewHolder<ItemModuleCardListBinding> {
            val binding = ItemModuleCardListBinding.inflate(LayoutInflater.from(context), parent, false)
            return BaseViewHolder(binding)
        }

        init {
            // Reports the clicked adapter position, and the dialog's wrapper lambda forwards it
            // and then dismisses.
            setOnItemClickListener { adapter, view, position ->
                callback(position)
            }
        }
    }
}
