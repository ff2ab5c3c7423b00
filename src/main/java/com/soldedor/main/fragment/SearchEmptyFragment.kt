/*
 * Shows a "nothing found" message for a search term. newInstance stores the term under "content",
 * and onViewCreated writes it into the result text inside the message's quotation marks. If the
 * argument is missing, the text view keeps whatever its layout sets.
 */
package com.soldedor.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.main.databinding.FragmentSearchEmptyBinding

class SearchEmptyFragment : BaseFragment() {



    private lateinit var binding: FragmentSearchEmptyBinding

    companion object {
        fun newInstance(content: String): SearchEmptyFragment {
            return SearchEmptyFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSearchEmptyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only when a "content" string was stored; otherwise nothing is written.
        arguments?.getString("content")?.let {
            binding.result.text=" 没有找到与“$it”相关的内容"
        }

    }

}
