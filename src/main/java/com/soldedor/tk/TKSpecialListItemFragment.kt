/*
 * Shows one list of Tree groups in a RecyclerView. The adapter comes from a ZXListController
 * picked by the "subject" argument and the tree's children_lev. newInstance stores key and subject
 * in the arguments, and onViewCreated reads them, builds the controller and feeds it the current
 * tree's children. refresh later replaces the tree and pushes its children to that same
 * controller. Messages with code cancel_special_last_do reach the controller as clearLastDo calls
 * carrying the message's subject.
 */
package com.soldedor.tk

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.module.databinding.FragmentTkSpecialItemBinding
import com.soldedor.sac.utils.Message
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.tk.bean.Tree

class TKSpecialListItemFragment : BaseFragment() {
    private lateinit var binding: FragmentTkSpecialItemBinding

    /**
     * Null until onViewCreated runs, so before then refresh and onMessage do nothing and getDatas
     * returns null.
     */
    private var controller: ZXListController? = null
    private var tree: Tree? = null
    private var key = ""
    private var subject = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTkSpecialItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        key = arguments?.getString("key") ?: ""
        subject = arguments?.getString("subject") ?: ""

        // The controller is chosen only once, here; a tree handed over later through refresh does
        // not change that choice. While tree is still null, children_lev does not equal 1, so the
        // second branch, passing true, is taken.
        controller = if (tree?.children_lev == 1) {
            if (subject == "sl") SLZXListController(requireContext(), key, subject, false)
            else XCZXListController(requireContext(), key, subject, false)
        } else {
            if (subject == "sl") SLZXListController(requireContext(), key, subject, true)
            else XCZXListController(requireContext(), key, subject, true)
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(MarginItemDecoration(14, Rect(16, 8, 16, 20)))
            adapter = controller?.createAdapter()
        }
        controller?.setData(tree?.children)
    }

    fun refresh(tree: Tree) {
        this.tree = tree
        controller?.setData(tree.children)
    }

    /**
     * Returns null while no controller exists.
     */
    fun getDatas(): List<Tree>? {
        return controller?.getData()
    }

    override fun onMessage(message: Message) {
        if (message.code == "cancel_special_last_do") {
            controller?.clearLastDo(message.getString("subject") ?: "")
        }
    }

    companion object {
        fun newInstance(key: String, subject: String): TKSpecialListItemFragment {
            return TKSpecialListItemFragment().apply {
                arguments = Bundle().apply {
                    putString("key", key)
                    putString("subject", subject)
                }
            }
        }
    }
}
