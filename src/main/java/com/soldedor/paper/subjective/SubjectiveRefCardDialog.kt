/*
 * Bottom sheet that shows one grid cell per entry of results, five per row, and reports the chosen
 * index through callback. The adapter holds the selection, the confirm button reads it, and the
 * close view dismisses without calling back.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.soldedor.gzk.utils.ShapeUtils
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogSubjectiveRefCardBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.view.GridCenterDecoration

class SubjectiveRefCardDialog(
    activity: Activity,
    private val results: List<Boolean>,
    private val callback: (Int) -> Unit
) : BottomDialog(activity) {

    /**
     * Set in onCreate, so calling getRootView before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DialogSubjectiveRefCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogSubjectiveRefCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dismissView.setOnClickListener2 {
            dismiss()
        }
        // With five columns, 12 results fill two full rows plus two cells of a third.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 5)
        binding.recyclerView.addItemDecoration(
            GridCenterDecoration(
                dp(18),
                Rect(dp(25), dp(30), dp(25), dp(30))
            )
        )
        val adapter = SubjectiveRefCardAdapter(results)
        binding.recyclerView.adapter = adapter
        binding.sureBtn.background = ShapeUtils.createFillShape("#FF3333", 20)
        // Confirm only once an item has been selected
        binding.sureBtn.setOnClickListener2 {
            // A selectPosition of -1 means nothing is picked, so the tap does nothing.
            if (adapter.selectPosition != -1) {
                dismiss()
                // The dialog is dismissed before the callback runs, so the callback starts after
                // dismissal has begun.
                callback(adapter.selectPosition)
            }
        }
    }

    override fun getRootView(): View = binding.root

    override fun getHeight(): Int {
        // The sheet takes its height from the grid's content.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
