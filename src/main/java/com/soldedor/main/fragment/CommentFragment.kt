/*
 * Shows a paged list of comments for one item, loading each page through ApiService and appending
 * it to a CommentAdapter. newInstance packs type, id and isNew into arguments. onViewCreated reads
 * them back, resets page to 1, builds the list with initView and fetches the first page. Each tap
 * on the More button calls requestComment again. addComment and delComment let a host edit the
 * shown list, while item delete taps and scroll state changes are sent out as EventBus messages.
 */
package com.soldedor.main.fragment

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soldedor.main.adapter.CommentAdapter
import com.soldedor.main.request.ApiService
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.entry.Comment
import com.soldedor.sac.entry.SeriesComments
import com.soldedor.sac.main.databinding.FragmentCommentBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.net.viewModelScope
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.EventBusUtils.Companion.sendMessage
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.DividerItemDecoration
import com.soldedor.sac.view.MarginItemDecoration

class CommentFragment : BaseFragment() {
    private lateinit var binding: FragmentCommentBinding

    private var adapter: CommentAdapter? = null
    private var mId = 0
    private var isNew = false
    private var type = ""
    /**
     * Next page to request; it starts at 1 and grows by one after each successful load.
     */
    private var page = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            mId = getInt("id")
            isNew = getBoolean("isNew")
            type = getString("type", "")
        }
        // Reset because initView builds a fresh empty adapter, so the list must be refilled from
        // the first page.
        page = 1
        initView()
        requestComment()
    }

    private fun requestComment() {
        viewModelScope
            .request<SeriesComments> {
                async {
                    val id = mId
                    val type = type
                    // Advanced only after a successful response, so the first request asks
                    // for page 1 and each More tap asks for the next page not yet shown.
                    val orderBy = if (isNew) "time" else ""
                    ApiService.get().getComment(id, type, page, orderBy)
                }
                success {
                    page++
                    adapter?.addAll(it.list)
                    // The More bar stays visible only while the server reports further pages.
                    binding.moreContainer.visibility = if (it.is_more) View.VISIBLE else View.GONE
                }
            }
    }

    //添加项
    fun addComment(comment: Comment) {
        // Inserted at position 0 so a newly added comment appears at the top rather than after the
        // loaded pages.
        adapter?.add(0, comment)
    }

    fun delComment(delId: Int) {
        adapter?.run {
            // Stops at the first match, because continuing would skip the item shifted into the
            // removed slot; with ids 4, 7, 9 and delId 7, position 1 is removed and the loop ends.
            for (position in 0 until itemCount) {
                val comment = adapter?.getItem(position)
                val id = comment?.id ?: 0
                if (delId == id) {
                    removeAt(position)
                    break
                }
            }
        }
    }

    private fun initView() {
        binding.moreContainer.background = ShapeUtils.createGradientColor(
            arrayOf("#FFFFFFFF", "#EBFFFFFF", "#00FFFFFF"),
            floatArrayOf(0F, 0F, 8F, 8F),
            GradientDrawable.Orientation.BOTTOM_TOP,
        )
        binding.btnMore.background = ShapeUtils.createStrokeShape("#FFFF3333".color(), 16)
        binding.btnMore.setOnClickListener2 {
            requestComment()
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                "#FFE5E5E5".color(),
                0.5F.dp(), false
            )
        )
        binding.recyclerView.addItemDecoration(
            MarginItemDecoration(
                56,
                Rect(0, 20, 0, 20)
            )
        )
        adapter = CommentAdapter { id ->
            sendMessage(this, "del") {
                putInt("id", id)
            }
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only the idle state shows the bottom button; dragging and settling both hide it.
                sendMessage(this@CommentFragment, if (newState == RecyclerView.SCROLL_STATE_IDLE) "show_bottom_btn" else "hide_bottom_btn") {}
            }
        })
    }

    companion object {
        fun newInstance(type: String, id: Int, isNew: Boolean): CommentFragment {
            val bundle = Bundle().apply {
                // These keys must match the ones read in onViewCreated, or the fragment falls back
                // to id 0, isNew false and an empty type.
                putString("type", type)
                putInt("id", id)
                putBoolean("isNew", isNew)
            }
            val fragment = CommentFragment().apply {
                arguments = bundle
            }
            return fragment
        }
    }
}
