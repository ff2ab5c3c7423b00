/*
 * Shows a vertical list of paper categories passed in as arguments, and sends each tap to a list
 * screen. newInstance packs the exam type name and the Type list into the fragment arguments.
 * onViewCreated reads them back and hands them to PaperAdapter. The adapter's click handler first
 * requires a login, then picks a route by the tapped item's key, forwarding the exam type name and
 * that item's subjects.
 */
package com.soldedor.tk

import android.graphics.Rect
import android.os.Bundle
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.image.loadImage
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.appInstance
import com.soldedor.sac.module.databinding.FragmentTkMainBinding
import com.soldedor.sac.module.databinding.ItemPapersBinding
import com.soldedor.sac.router.LoginService
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder
import com.soldedor.sac.view.MarginItemDecoration
import com.soldedor.tk.bean.Type

class TKMainFragment : BaseFragment() {


    companion object {

        /**
         * onViewCreated reads the arguments back under these same two keys, so the key strings in
         * both places must match.
         */
        fun newInstance(exam_type_name: String, types: ArrayList<Type>): TKMainFragment {
            return TKMainFragment().apply {
                arguments = Bundle().apply {
                    putString("exam_type_name", exam_type_name)
                    putParcelableArrayList("types", types)
                }
            }
        }
    }

    private lateinit var binding: FragmentTkMainBinding

    private var exam_type_name = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is inflated without attaching it, because the fragment framework attaches the
        // returned root itself.
        binding = FragmentTkMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the argument is missing, the name falls back to an empty string, which is then passed
        // unchanged to every route.
        exam_type_name = arguments?.getString("exam_type_name") ?: ""
        val papers: ArrayList<Type>? = arguments?.getParcelableArrayList("types")
        // The binding root is the RecyclerView itself, so the layout manager, item decoration and
        // adapter are all set on it directly.
        binding.root.apply {
            layoutManager = LinearLayoutManager(this@TKMainFragment.context)
            addItemDecoration(
                MarginItemDecoration(
                    16,
                    Rect(20, 20, 20, 20)
                )
            )
            adapter = PaperAdapter(papers!!, exam_type_name)
        }
    }

    /**
     * The click listener is registered once in init and shared by every row; it finds the tapped
     * item by its position in items.
     */
    private class PaperAdapter(papers: ArrayList<Type>, private val exam_type_name: String) :
        BaseQuickAdapter<Type, BaseViewHolder<ItemPapersBinding>>(papers) {
        init {
            setOnItemClickListener { _, _, position ->
                if (!Utils.isLogin()) {
                    val service = ARouter.getInstance()
                        .build("/login/service").navigation() as? LoginService
                    // If no current activity is available, the tap is silently dropped. Both
                    // callbacks are empty, so nothing runs after the login finishes.
                    service?.login(appInstance.currentActivity ?: return@setOnItemClickListener, {},{})
                    return@setOnItemClickListener
                }
                // Only key "zj" goes to the paper list, which receives no key. Every other key
                // goes to the specialized list with the key attached, including keys that screen
                // has no title for.
                if (items[position].key == "zj") {
                    ARouter.getInstance().build("/tk/paper/list")
                        .withString("exam_type_name", exam_type_name)
                        .withStringArrayList("subjects", items[position].subjects)
                        .navigation()
                } else {
                    ARouter.getInstance().build("/tk/specialized/list")
                        .withString("exam_type_name", exam_type_name)
                        .withString("key", items[position].key)
                        .withStringArrayList("subjects", items[position].subjects)
                        .navigation()
                }
            }
        }

        override fun onBindViewHolder(
            holder: BaseViewHolder<ItemPapersBinding>,
            position: Int,
            item: Type?
        ) {
            // A null item leaves the recycled row showing its previous icon and text.
            if (item == null) return
            holder.binding.run {
                icon.loadImage(item.ico)
                title.text = item.name
                desc.text = item.desc
            }
        }

        override fun onCreateViewHolder(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder<ItemPapersBinding> {
            val binding = ItemPapersBinding.inflate(LayoutInflater.from(context), parent, false)
            // Each row gets a white rounded fill built in code, replacing whatever background the
            // layout set.
            binding.root.background = ShapeUtils.createFillShape("#FFFFFF", 10)
            return BaseViewHolder(binding)
        }
    }
}
