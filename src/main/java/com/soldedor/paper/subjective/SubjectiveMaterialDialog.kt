/*
 * Bottom dialog that pages through the given materials, one SubjectiveMaterialChildFragment per
 * entry, with numbered tabs above them. The pages are created by a FragmentStateAdapter bound to
 * the activity, so they share the activity's SubjectiveViewModel.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.module.databinding.DialogSubjectiveMaterialBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.Utils

class SubjectiveMaterialDialog(
    private val activity: FragmentActivity, private val materials: List<String>
) : BottomDialog(activity) {

    private lateinit var binding: DialogSubjectiveMaterialBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogSubjectiveMaterialBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.dismissView.setOnClickListener2 {
            dismiss()
        }

        // Keeps every material page created while swiping instead of recreating it.
        binding.viewPager.offscreenPageLimit = materials.size
        binding.viewPager.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int {
                return materials.size
            }

            override fun createFragment(position: Int): Fragment {
                return SubjectiveMaterialChildFragment.newInstance(materials[position], position)
            }
        }
        // A single material needs no tabs, so the tab strip and its divider are hidden.
        if (materials.size == 1) {
            binding.tabLayout.isGone = true
            binding.divider.isGone = true
        }
        // Labels are 1-based: three materials give 资料1, 资料2 and 资料3.
        val tabViews = ArrayList<String>()
        for (i in materials.indices) {
            tabViews.add("资料${i + 1}")
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager, tabViews)
    }

    override fun getRootView(): View {
        return binding.root
    }

    /**
     * The dialog asks for the full screen height.
     */
    override fun getHeight(): Int {
        return Utils.getScreenHeight()
    }
}
