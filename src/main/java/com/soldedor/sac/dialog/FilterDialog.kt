/*
 * Shows a bottom dialog with two linked wheel pickers: the left one lists the subjects in datas,
 * and the right one lists the options of the chosen subject. Both action buttons dismiss the
 * dialog and then report the result through filter. Confirm passes the selected option's id and a
 * "subject-option" label. Reset passes 0 and a fixed label. binding is only assigned in onCreate,
 * so getRootView fails if it is called before then.
 */
package com.soldedor.sac.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.DialogPlanSubjectFilterBinding
import com.soldedor.sac.entry.FilterOptions
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class FilterDialog(
    activity: Activity,
    val datas: FilterOptions,
    val filter: (id: Int, tag: String) -> Unit
) : BottomDialog(activity) {

    private lateinit var binding: DialogPlanSubjectFilterBinding
    override fun getRootView(): View = binding.root
    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPlanSubjectFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)


        binding.dismissBtn.setOnClickListener2 {
            dismiss()
        }

        binding.resetBtn.background = ShapeUtils.createStrokeShape("#202020", 24)
        binding.sureBtn.background = ShapeUtils.createFillShape("#202020", 24)

        binding.leftWheelPicker.setData(datas.subject.map { it.name })
        // Needs at least one subject: before any selection, the right wheel is filled from the
        // first subject's options.
        binding.rightWheelPicker.setData(datas.subject[0].options.map { it.name })
        binding.leftWheelPicker.setOnItemSelectedListener { _, _, position ->
            binding.rightWheelPicker.setSelectedItemPosition(0, false)
            binding.rightWheelPicker.setData(datas.subject[position].options.map { it.name })
        }

        binding.resetBtn.setOnClickListener2 {
            dismiss()
            filter(0, "筛选")
        }
        binding.sureBtn.setOnClickListener2 {
            dismiss()
            // For example, left on subject "Math" and right on its option "Algebra" with id 7
            // gives filter(7, "Math-Algebra").
            filter(
                datas.subject[binding.leftWheelPicker.currentItemPosition].options[binding.rightWheelPicker.currentItemPosition].id,
                datas.subject[binding.leftWheelPicker.currentItemPosition].name + "-" + datas.subject[binding.leftWheelPicker.currentItemPosition].options[binding.rightWheelPicker.currentItemPosition].name
            )
        }
    }
}
