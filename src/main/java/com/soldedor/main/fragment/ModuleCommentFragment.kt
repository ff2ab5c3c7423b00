/*
 * Shows a paged list of comments for one item, chosen by the id and type passed through
 * newInstance. onViewCreated reads those arguments, resets the page counter, builds the list and
 * loads the first page, which replaces the list contents. The more button appends the next page,
 * and the page counter moves only when a reply succeeds. Delete taps and scroll-state changes are
 * sent out as events. delComment removes a matching row, and resetComment reloads the list from
 * page 1.
 */
package com.soldedor.main.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.adapter.ModuleCommentAdapter
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.main.databinding.FragmentCommentBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration

class ModuleCommentFragment : BaseFragment() {

    /**
     * Null until initView builds it, so the safe calls do nothing before the view exists.
     */
    private var adapter: ModuleCommentAdapter? = null
    private lateinit var binding: FragmentCommentBinding

    var mId: Int = 0
    var type = ""
    var page = 1

    companion object {
        /**
         * The values are stored under the keys "type" and "id", which onViewCreated reads back.
         */
        fun newInstance(type: String?, id: Int): ModuleCommentFragment {
            val fragment = ModuleCommentFragment()
            val bundle = Bundle()
            bundle.apply {
                putString("type", type)
                putInt("id", id)
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, mId stays 0 and type stays empty, and both are still sent in the
        // request.
        arguments?.let {
            mId = it.getInt("id")
            type = it.getString("type", "")
        }

        // The view can be created again for the same fragment, so the counter is reset to make the
        // first request ask for page 1 and replace the old rows.
        page = 1
        initView()
        requestComment(true)
    }

    /**
     * Loads the next page of comments; [clear] replaces the list instead of appending to it.
     */
    private fun requestComment(clear: Boolean) {
        // The page is captured when the call is made. For example, with page 3 and a successful
        // reply, page becomes 4.
        val requestPage = page
        request<SeriesComments> {
            async {
                // The current page is sent, so the first call asks for page 1 and the next for 2.
                // The counter moves only after a successful reply.
                ApiService.get().getModuleComment(mId, type, requestPage)
            }
            success { comments ->
                page = requestPage + 1
                if (clear) {
                    adapter?.submitList(comments.list)
                } else {
                    adapter?.addAll(comments.list)
                }
                // The more button stays visible only while the server reports further pages.
                binding.moreContainer.isVisible = comments.is_more
            }
        }
    }

    private fun initView() {
        binding.moreContainer.background = ShapeUtils.createGradientColor(
            arrayOf("#FFFFFFFF", "#EBFFFFFF", "#00FFFFFF"),
            floatArrayOf(0f, 0f, 8f, 8f), GradientDrawable.Orientation.BOTTOM_TOP
        )

        binding.btnMore.background = ShapeUtils.createStrokeShape(
            "#FFFF3333".color(), 16
        )
        binding.btnMore.setOnClickListener2 {
            requestComment(false)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                "#FFE5E5E5".color(),
                0.5f.dp(),
                false
            )
        )

        binding.recyclerView.addItemDecoration(MarginItemDecoration(56, Rect(0, 20, 0, 20)))

        // The adapter callback's value is converted to Int and sent as the "id" of a "del" event.
        adapter = ModuleCommentAdapter {
            EventBusUtils.sendMessage(this, "del") {
                putInt("id", it.toInt())
            }
        }
        binding.recyclerView.adapter = adapter


        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // The bottom button is shown only when scrolling stops, and hidden while the list
                // is being dragged or is settling.
                val state = if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    "show_bottom_btn"
                } else {
                    "hide_bottom_btn"
                }

                EventBusUtils.sendMessage(this, state) {}
            }
        })

    }

    fun delComment(delId: Int) {
        // Scans rows in order and removes only the first one whose id matches, then stops.
        for (index in 0 until (adapter?.itemCount ?: 0)) {
            val comment = adapter?.getItem(index)
            if (delId == (comment?.id ?: 0)) {
                adapter?.removeAt(index)
                return
            }
        }
    }

    /**
     * Starts again from page 1, and the reply replaces the current rows instead of being appended.
     */
    fun resetComment() {
        page = 1
        requestComment(true)
    }
}
