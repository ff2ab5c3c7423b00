/*
 * Shows the results as a bottom-sheet grid of numbered cells, five per row. Tapping a cell closes
 * the sheet and passes the zero-based index back to the caller.
 */
package com.soldedor.paper.subjective

import android.app.Activity
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.DialogSubjectiveCardBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.view.GridCenterDecoration

class SubjectiveCardDialog(activity: Activity, private val results: List<Boolean>, private val callback: (Int) -> Unit) : BottomDialog(activity) {

    private lateinit var binding: DialogSubjectiveCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is only set here, so getRootView called before onCreate throws
        // UninitializedPropertyAccessException.
        binding = DialogSubjectiveCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.dismissView.setOnClickListener2 {
            dismiss()
        }
        binding.recyclerView.run {
            // Five columns means 12 results fill three rows, the last holding two cells.
            layoutManager = GridLayoutManager(this@SubjectiveCardDialog.context, 5)
            addItemDecoration(GridCenterDecoration(24.dp(), Rect(28.dp(), 24.dp(), 28.dp(), 24.dp())))
            adapter = SubjectiveCardAdapter(results) {
                // The sheet is dismissed before the callback runs, so the callback can safely open
                // other UI.
                dismiss()
                callback.invoke(it)
            }
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // WRAP_CONTENT lets the sheet size itself to the grid instead of using a fixed height.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
