/*
 * Displays a list of ads as an auto-advancing image carousel, and hides the whole container when
 * there are none. bind puts an ADAdapter on the banner's ViewPager2, links the slide indicator to
 * that pager and starts the banner. stop halts the banner. The adapter maps each page position
 * back onto the list. On click, it logs an event and passes the ad's url to the SchemeService that
 * ARouter returns.
 */
package com.soldedor.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.image.loadImage
import com.soldedor.main.entry.MainEvents
import com.soldedor.mobevent.event.annotation.MobEvent
import com.soldedor.sac.dp
import com.soldedor.sac.entry.AD
import com.soldedor.sac.main.databinding.ItemContainerAdBinding
import com.soldedor.sac.main.databinding.ItemMainAdBinding
import com.soldedor.sac.router.SchemeService
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class ContainerAD {
    fun bind(context: Context, binding: ItemContainerAdBinding, ads: List<AD>?) {
        // A null or empty list only hides the root, so no adapter is set and the banner is never
        // started.
        if (!ads.isNullOrEmpty()) {
            binding.root.visibility = View.VISIBLE
            binding.bannerLayout.viewPager2.adapter = ADAdapter(context, ads)
            // The indicator appears only for two or more ads, the same case in which the adapter
            // loops.
            binding.slideLayout.visibility = if (ads.size > 1) View.VISIBLE else View.GONE
            binding.slideLayout.background = ShapeUtils.createFillShape("#33000000", 4)
            binding.slideLayout.setUpWithViewPager2(binding.bannerLayout.viewPager2,ads.size,1)
            binding.bannerLayout.start(0.3f, 3000)
        } else {
            binding.root.visibility = View.GONE
        }
    }

    fun stop(containerAD: ItemContainerAdBinding) {
        containerAD.bannerLayout.stop()
    }

    class ADAdapter(
        private val context: Context,
        private val ads: List<AD>
    ) :
        RecyclerView.Adapter<ADAdapter.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemMainAdBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.binding.root.loadImage(item.img_url, 10.dp)
            holder.binding.root.setOnClickListener2 {
                (MobEvent.get(MainEvents::class.java).onBulkMainBannerClick(getItem(position).id))
                ARouter.getInstance().build("/scheme/service").navigation().let {
                    // If the router returns null or anything other than a SchemeService, the click
                    // only logs the event.
                    if (it is SchemeService) it.jump(context, getItem(position).url)
                }
            }
        }

        // A single ad is shown once; several ads loop endlessly.
        override fun getItemCount(): Int {
            return if (ads.size == 1) 1 else Int.MAX_VALUE
        }

        private fun getItem(position: Int): AD {
            // Positions can grow to Int.MAX_VALUE, so modulo wraps them onto the list: with 3 ads,
            // position 7 gives ads[1].
            return ads[position % ads.size]
        }

        class ViewHolder(val binding: ItemMainAdBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
