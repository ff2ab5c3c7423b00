/*
 * Fills a banner ViewPager2 with cards for DnaTop items that repeat endlessly, adds spacing
 * between pages, links a slide indicator and starts auto-advancing. TopDnaAdapter styles each card
 * once when it is created and fills in the icon, name, view count and type when it is bound.
 * Clicking a card logs an event with the item's id and routes to /main/videos with that id and a
 * type of 1.
 */
package com.soldedor.main

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.main.entry.DnaTop
import com.soldedor.main.entry.MainEvents
import com.soldedor.main.view.BannerLayout
import com.soldedor.main.view.SlideLayout
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.dp
import com.soldedor.sac.main.databinding.ItemStarModuleBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.MarginItemDecoration

class DnaTopContainer {

    fun bind(
        bannerLayout: BannerLayout,
        slideLayout: SlideLayout,
        datas: List<DnaTop>
    ) {
        // datas must not be empty, because the adapter indexes it with position modulo its size,
        // which would divide by zero.
        bannerLayout.viewPager2.adapter = TopDnaAdapter(datas)
        bannerLayout.viewPager2.addItemDecoration(MarginItemDecoration(20, Rect(10, 0, 10, 0)))
        slideLayout.setUpWithViewPager2(bannerLayout.viewPager2, 3, 2)
        bannerLayout.start(0.5f, 2000)
    }

    class TopDnaAdapter(private val datas: List<DnaTop>) :
        RecyclerView.Adapter<TopDnaAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemStarModuleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The backgrounds are the same for every card, so they are built once per created view
            // rather than on each bind.
            binding.root.background = ShapeUtils.createShape(
                "#FFFFFF",
                floatArrayOf(10f, 10f, 10f, 10f),
                0.5f.dp,
                "#FFE5E5E5"
            )
            binding.learnNum.background = ShapeUtils.createStrokeShape("#FF3333", 3)
            binding.tag.background = ShapeUtils.createStrokeShape("#CCCCCC", 3)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Wraps the very large position onto the list: with 4 items, position 9 shows
            // datas[1].
            val item = datas[position % datas.size]
            val binding = holder.binding
            binding.icon.loadImage(item.ico)
            binding.name.text = item.name
            binding.learnNum.text = "${item.view_num}人看过"
            binding.tag.text = item.type
            binding.root.setOnClickListener2{
                (MobEvent.get(MainEvents::class.java).onBulkMainStarModuleClick(item.id))
                ARouter.getInstance().build("/main/videos").withInt("id", item.id).withInt("type", 1)
                    .navigation()
            }

        }

        override fun getItemCount(): Int {
            // Unlike ContainerAD's adapter, this one loops even when there is a single item.
            return Int.MAX_VALUE
        }

        inner class ViewHolder(val binding: ItemStarModuleBinding) :
            RecyclerView.ViewHolder(binding.root)
    }
}
