/*
 * Holds a page address and, once its view exists, routes to /base/h5/fragment with that address,
 * an empty title and no toolbar, then puts the result into its container.
 */
package com.soldedor.sac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.R
import com.soldedor.sac.databinding.FragmentH5WrapBinding
import com.soldedor.sac.log

class H5WrapFragment : BaseFragment() {

    companion object {
        /**
         * The address is stored under "url", the key that onViewCreated reads.
         */
        fun newInstance(url: String): H5WrapFragment {
            val args = Bundle()
            args.putString("url", url)

            val fragment = H5WrapFragment()
            fragment.arguments = args
            return fragment
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentH5WrapBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        log("H5WrapFragment onViewCreated")
        arguments?.getString("url")?.let {
            // Empty addresses are skipped.
            if (it.isNotEmpty()) {
                // The address is cleared after its first use, so a recreated view does not route
                // and replace the child again.
                arguments?.putString("url", null)
                val fragment =
                    ARouter.getInstance().build("/base/h5/fragment")
                        .withString("url", it).withString("title", "").withBoolean("showTitle", false).navigation() as Fragment
                val fragmentTransaction = childFragmentManager.beginTransaction()
                fragmentTransaction.replace(R.id.container, fragment)
                // The child goes into the container view through childFragmentManager, so it
                // belongs to this fragment.
                fragmentTransaction.commit()
            }
        }


    }


}
