/*
 * Pages a ViewPager2 through a fixed array of CouponFragment instances, one page per element,
 * returning the same instances that were passed in.
 */
package com.soldedor.mine.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.mine.fragment.CouponFragment

class MyPagerAdapter(
    activity: FragmentActivity,
    private val fragments: Array<CouponFragment>
) : FragmentStateAdapter(activity)  {

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
