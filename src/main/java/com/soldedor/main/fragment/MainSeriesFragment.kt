/*
 * Shows a list of SeriesItem entries as a vertical RecyclerView with dividers. newInstance stores
 * the list in the fragment arguments, and onViewCreated reads it back and builds an anonymous
 * adapter over it. Each row shows a rank badge, the short and full names, a tag image and a
 * favourite count. Tapping a row navigates through ARouter to the series page with that item's id.
 */
package com.soldedor.main.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter4.BaseQuickAdapter
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.baseres.R
import com.soldedor.sac.entry.SeriesItem
import com.soldedor.sac.main.databinding.FragmentMainSeriesBinding
import com.soldedor.sac.main.databinding.ItemMainSeriesBinding
import com.soldedor.sac.utils.Utils
import com.soldedor.sac.view.BaseViewHolder

class MainSeriesFragment : BaseFragment() {
    companion object {
        fun newInstance(datas: List<SeriesItem>): MainSeriesFragment {
            val args = Bundle()
            // putParcelableArrayList needs an ArrayList, so the list passed in must already be
            // one, or this cast throws.
            args.putParcelableArrayList("datas", datas as ArrayList<SeriesItem>)
            val fragment = MainSeriesFragment()
            fragment.arguments = args;
            return fragment
        }
    }

    private var datas: List<SeriesItem>? = null

    private lateinit var binding: FragmentMainSeriesBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads back the list stored by newInstance; fragment arguments are restored when the
        // fragment is recreated, so the list survives that too.
        datas = arguments?.getParcelableArrayList("datas")

        // The binding's root is the RecyclerView itself, so the layout manager, divider and
        // adapter all go straight onto it.
        binding.root.layoutManager = LinearLayoutManager(context)
        val decoration = DividerItemDecoration(context, RecyclerView.VERTICAL)
        // The divider drawable is asserted non-null, so a failed lookup throws here before the
        // adapter is set.
        decoration.setDrawable(Utils.getDrawable(R.drawable.divider)!!)
        binding.root.addItemDecoration(decoration)
        binding.root.adapter = object :
            BaseQuickAdapter<SeriesItem, BaseViewHolder<ItemMainSeriesBinding>>(
                datas as ArrayList<SeriesItem>
            ) {
            init {
                // The click position indexes the adapter's items; if no item is found, seriesId
                // falls back to 0.
                setOnItemClickListener { _, _, i ->
                    ARouter.getInstance().build("/main/series").withInt("seriesId", getItem(i)?.id ?: 0).navigation()
                }
            }

            override fun onBindViewHolder(
                holder: BaseViewHolder<ItemMainSeriesBinding>,
                position: Int,
                item: SeriesItem?
            ) {
                // Null items bind nothing and leave the recycled row as it was.
                item ?: return
                holder.binding.apply {
                    // Rank badge cycles through three images
                    this.num.setImageResource(
                        when (position % 3) {
                            // Position 4 gives 4 % 3 = 1, so the fifth row shows the second image,
                            // and the pattern repeats every three rows.
                            0 -> com.soldedor.sac.main.R.mipmap.ic_main_series_1
                            1 -> com.soldedor.sac.main.R.mipmap.ic_main_series_2
                            2 -> com.soldedor.sac.main.R.mipmap.ic_main_series_3
                            else -> 0
                        }
                    )
                    this.name.text = item.short_name
                    this.tag.setImageResource(
                        when (true) {
                            item.favorable -> com.soldedor.sac.main.R.mipmap.ic_star_module_favor
                            item.hot -> com.soldedor.sac.baseres.R.mipmap.ic_star_module_hot
                            else -> 0
                        }
                    )
                    this.desc.text = item.name
                    // The favourite count is followed by a fixed Chinese suffix.
                    this.collection.text = "${item.fav}人收藏"

                }
            }

            override fun onCreateViewHolder(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): BaseViewHolder<ItemMainSeriesBinding> {
                // The row is inflated with its parent for layout params but not attached, since
                // the RecyclerView attaches it itself.
                return BaseViewHolder(
                    ItemMainSeriesBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                );
            }
        }
    }
}
