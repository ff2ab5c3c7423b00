/*
 * Shows a description string passed as the "desc" argument, along with a button. Tapping the
 * button posts a "start_remember_card" message through EventBusUtils, tagged with this fragment's
 * class name. Binding happens in onViewCreated, after onCreateView has inflated the layout.
 */
package com.soldedor.gzk.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentModuleCardDescBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils

class ModuleCardDescFragment : BaseFragment() {

    companion object {
        /**
         * The description is stored under "desc", the key onViewCreated reads.
         */
        fun newInstance(desc: String): ModuleCardDescFragment {
            val fragment = ModuleCardDescFragment()
            val bundle = Bundle()
            bundle.putString("desc", desc)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentModuleCardDescBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentModuleCardDescBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a desc argument, the text, the button styling and the click handler are all left
        // unset.
        arguments?.getString("desc")?.let {
            binding.desc.text = it
            binding.rememberBtn.background = ShapeUtils.createFillShape("#FF202020", 24)
            binding.rememberBtn.setOnClickListener2 {
                // The sender passed here is the class name string rather than the fragment
                // instance that MatchPaperFragment passes.
                EventBusUtils.sendMessage(
                    this.javaClass.name,
                    "start_remember_card"
                ) {

                }
            }
        }
    }
}
