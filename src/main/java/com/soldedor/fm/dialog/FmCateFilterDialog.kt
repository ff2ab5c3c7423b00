/*
 * Bottom dialog for choosing a second-level category from a two-level FmCateList with two wheel
 * pickers. The left wheel lists first-level names, and the right wheel lists the children of the
 * selected first-level item. On open, both wheels move to where cateId sits. Confirm passes the
 * chosen child's id and name to filter. Reset passes 0 and "筛选". binding is assigned in onCreate,
 * which getRootView relies on.
 */
package com.soldedor.fm.dialog

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.soldedor.fm.entry.FmCateList
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.common.databinding.DialogPlanSubjectFilterBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class FmCateFilterDialog(
    activity: Activity,
    private val datas: FmCateList,
    private val cateId: Int,
    private val title: String,
    private val filter: (cateId: Int, dec: String) -> Unit
) : BottomDialog(activity) {
    private lateinit var binding: DialogPlanSubjectFilterBinding

    //获取当前 cateId 所在的一级、二级下标
    private fun getPositions(): Pair<Int, Int> {
        // Only second-level ids are compared, and the first match wins. If cateId matches
        // cates[1].cates[2], the result is (1, 2). A cateId found nowhere, such as 0 after a
        // reset, falls back to (0, 0).
        datas.cates.forEachIndexed { index, firstCateItem ->
            firstCateItem.cates.forEachIndexed { secondIndex, _bizItem ->
                if (_bizItem.id == cateId) {
                    return Pair(index, secondIndex)
                }
            }
        }
        return Pair(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPlanSubjectFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.title.text = title

        binding.dismissBtn.setOnClickListener2 {
            dismiss()
        }

        binding.resetBtn.background = ShapeUtils.createStrokeShape("#202020", 24)
        binding.sureBtn.background = ShapeUtils.createFillShape("#202020", 24)

        val positions = getPositions()

        binding.leftWheelPicker.data = datas.cates.map { it.name }
        // The right wheel is filled from the preselected first-level item, so positions.second
        // indexes into this list.
        binding.rightWheelPicker.data = datas.cates.get(positions.first).cates.map { it.name }

        binding.leftWheelPicker.setSelectedItemPosition(positions.first, false)
        binding.rightWheelPicker.setSelectedItemPosition(positions.second, false)

        // Changing the first level resets the right wheel to 0 and replaces its data with that
        // item's children, which keeps both indexes pointing into the same branch.
        binding.leftWheelPicker.setOnItemSelectedListener { picker, item, position ->
            binding.rightWheelPicker.setSelectedItemPosition(0, false)
            binding.rightWheelPicker.setData(datas.cates.get(position).cates.map { it.name })
        }

        binding.resetBtn.setOnClickListener2 {
            dismiss()
            filter(0, "筛选")
        }
        binding.sureBtn.setOnClickListener2 {
            dismiss()
            // Both wheels' current positions are read at tap time, so the callback gets the child
            // under the visible selection.
            filter(
                datas.cates[binding.leftWheelPicker.currentItemPosition].cates[binding.rightWheelPicker.currentItemPosition].id,
                datas.cates[binding.leftWheelPicker.currentItemPosition].cates[binding.rightWheelPicker.currentItemPosition].name
            )
        }
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }
}
