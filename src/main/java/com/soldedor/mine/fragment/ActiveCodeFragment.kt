/*
 * Collects an activation code. The input gets a grey 14-size hint, and the submit button is
 * enabled only while the field holds at least one character. Its fill colour changes with that
 * state. A tap passes the raw text to requestActive on the hosting ActiveCodeActivity, and nothing
 * happens if the host is some other activity.
 */
package com.soldedor.mine.fragment

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.soldedor.mine.activity.ActiveCodeActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.mine.databinding.FragmentActiveCodeBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textColorSize
import com.soldedor.sac.utils.ShapeUtils

class ActiveCodeFragment : BaseFragment() {
    private lateinit var binding: FragmentActiveCodeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.activeCode.hint =
            SpannableStringBuilder().textColorSize("请输入激活码", "#FF898989", 14)
        // Because setBtn returns early when the state already matches, this call leaves the
        // layout's own background in place if the button already starts disabled.
        setBtn(false)
        binding.activeCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Null or empty text disables the button, so typing "A" enables it and deleting it
                // disables it again.
                setBtn((s?.length ?: 0) > 0)
            }

        })
        binding.btn.setOnClickListener2 {
            (activity as? ActiveCodeActivity)?.apply {
                // The text is read at tap time and not trimmed, so a code made only of spaces is
                // still sent.
                requestActive(binding.activeCode.text.toString())
            }
        }
    }

    private fun setBtn(enable: Boolean) {
        // Returning early skips rebuilding the background shape on each keystroke when the enabled
        // state has not changed.
        if (binding.btn.isEnabled == enable) return
        binding.btn.isEnabled = enable
        binding.btn.background =
            ShapeUtils.createFillShape(if (enable) "#FFFF3333" else "#FFFFADAD", 22)
    }
}
