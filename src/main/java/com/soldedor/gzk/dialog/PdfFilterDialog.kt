/*
 * A bottom-sheet picker with two linked wheels: the left shows the top-level categories in
 * datas.list, and the right shows the children of whichever category is selected. Confirming sends
 * the chosen child's id and a combined label to the filter callback. Reset sends type 0 with a
 * fixed label instead. Both buttons dismiss the dialog before calling back.
 */
package com.soldedor.gzk.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.gzk.bean.ModulePdfQtypes
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.DialogPlanSubjectFilterBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class PdfFilterDialog(activity: Activity, val datas: ModulePdfQtypes, val filter: (type: Int, name: String) -> Unit) : BottomDialog(activity) {
    private lateinit var binding: DialogPlanSubjectFilterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPlanSubjectFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.title.text = "选择资料分类快速定位"
        binding.dismissBtn.setOnClickListener2 {
            dismiss()
        }
        binding.resetBtn.background = ShapeUtils.createStrokeShape("#202020",24)
        binding.sureBtn.background = ShapeUtils.createFillShape("#202020",24)
        binding.leftWheelPicker.data = datas.list.map { it.name }
        // datas.list must be non-empty, since index 0 is read before the user selects anything;
        // the right wheel starts with the first category's children.
        binding.rightWheelPicker.data = datas.list[0].child.map { it.name }
        // Refill the right wheel with the children of the selected category
        binding.leftWheelPicker.setOnItemSelectedListener { picker, data, position ->
            binding.rightWheelPicker.setSelectedItemPosition(0, false)
            binding.rightWheelPicker.data = datas.list[position].child.map { it.name }
        }
        binding.resetBtn.setOnClickListener2 {
            dismiss()
            filter(0, "全部资料")
        }
        binding.sureBtn.setOnClickListener2 {
            dismiss()
            // Both wheel positions pick the child, so a category with no children would fail here.
            // The label joins the parent and child names with a hyphen: category "A" with child
            // "B" gives "A-B".
            filter.invoke(datas.list[binding.leftWheelPicker.currentItemPosition].child[binding.rightWheelPicker.currentItemPosition].id,
                "${datas.list[binding.leftWheelPicker.currentItemPosition].name}-${datas.list[binding.leftWheelPicker.currentItemPosition].child[binding.rightWheelPicker.currentItemPosition].name}")
        }

    }

    override fun getRootView(): View = binding.root

    override fun getHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

}
