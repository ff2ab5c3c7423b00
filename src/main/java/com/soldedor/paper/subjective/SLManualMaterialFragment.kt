/*
 * Shows the material text held by the activity-scoped view model and attaches a text selection
 * helper to it. The content is set first, then the helper is started on the same view with this
 * fragment as callback, so any text it reports through onRefText is passed to changeAnswer with
 * the flag true.
 */
package com.soldedor.paper.subjective

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.soldedor.gzk.fragment.OnRefCallback
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentSlManualMaterialBinding

class SLManualMaterialFragment : BaseFragment(), OnRefCallback {

    private val viewModel by activityViewModels<SLManualViewModule>()
    private lateinit var binding: FragmentSlManualMaterialBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSlManualMaterialBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvContent.setContent(viewModel.material)

        SelectTextHelper(
            viewModel.resourceId, viewModel.paperId, 0, 0,
            binding.tvContent, this
        ).start()
    }

    override fun onRefText(content: String?) {
        // A null reference becomes an empty string before it reaches the view model.
        viewModel.changeAnswer(content ?: "", true)
    }
}
