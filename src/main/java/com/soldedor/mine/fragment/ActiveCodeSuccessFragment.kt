/*
 * Shows the result of a redeemed activation code. newInstance puts an ActiveCode into the fragment
 * arguments, and onViewCreated reads it back to fill in the VIP image, name and expiry date. When
 * the code carries a message, a giver section with avatar, nickname and quote is shown; otherwise
 * both views are hidden. The check button opens an in-app web page whose address is read from MMKV
 * storage.
 */
package com.soldedor.mine.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.order.entry.ActiveCode
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.date
import com.soldedor.sac.mine.databinding.FragmentActiveCodeSuccessBinding
import com.soldedor.sac.setOnClickListener2
import com.tencent.mmkv.MMKV

class ActiveCodeSuccessFragment : BaseFragment() {


    companion object {

        fun newInstance(activeCode: ActiveCode): ActiveCodeSuccessFragment {
            val fragment = ActiveCodeSuccessFragment()
            val bundle = Bundle()
            // This key must match the one read in onViewCreated.
            bundle.putParcelable("activeCode", activeCode)
            fragment.arguments = bundle
            return fragment
        }
    }


    private lateinit var binding: FragmentActiveCodeSuccessBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCodeSuccessBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the method returns here: every view keeps its inflated state
        // and the button gets no click listener.
        val activeCode = arguments?.getParcelable<ActiveCode>("activeCode") ?: return
        binding.vipBg.loadImage(activeCode.ico)
        binding.vipName.text = activeCode.name
        binding.date.text =
            activeCode.expired_time.date()
        // Each branch sets the visibility of both views, so the result does not depend on the
        // layout's default visibility.
        if (activeCode.message == null) {
            binding.giverContainer.isGone = true
            binding.quote.isGone = true
        } else {
            binding.giverContainer.isVisible = true
            binding.quote.isVisible = true
            binding.sayContent.text = activeCode.message?.content
            binding.giverAvatar.loadImage(activeCode.message?.avatar ?: "")
            binding.giverName.text = "来自 ${activeCode.message?.nick}"
        }
        binding.checkBtn.setOnClickListener2 {
           ARouter.getInstance().build("/base/h5")
                .withString("url", MMKV.defaultMMKV().getString("VIP_H5", ""))
               .withBoolean("showTitle", false)
               .navigation()
        }
    }

}
