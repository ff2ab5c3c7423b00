/*
 * Builds one plain TextView per footer and rewrites its text on each bind from the library's
 * LoadState, so the same view follows the list through loading, failure and end of data.
 */
package com.soldedor.sac.adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.loadState.LoadState
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.soldedor.sac.color
import com.soldedor.sac.dp
import com.soldedor.sac.setOnClickListener2

/**
 * The "load more" footer of paged lists: a line telling the load state; after a failed load a
 * tap on it retries.
 */
class LoadMoreAdapter : TrailingLoadStateAdapter<LoadMoreAdapter.ViewHolder>() {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        val textView = TextView(parent.context).apply {
            // The height is fixed at 48dp and the width spans the list.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48))
            gravity = Gravity.CENTER
            textSize = 13f
            setTextColor(color("#FF999999"))
        }
        /**
         * The listener is set once per view, so it checks the adapter's current loadState at tap
         * time. Taps while loading or idle do nothing.
         */
        textView.setOnClickListener2 {
            if (this.loadState is LoadState.Error) invokeFailRetry()
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // NotLoading shows text only once the end of paging is reached. Otherwise, and for any
        // other state, the line is left empty.
        holder.textView.text = when (loadState) {
            is LoadState.Loading -> "加载中..."
            is LoadState.Error -> "加载失败，点击重试"
            is LoadState.NotLoading -> if (loadState.endOfPaginationReached) "没有更多了" else ""
            else -> ""
        }
    }
}
