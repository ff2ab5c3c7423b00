/*
 * Shows the user's coupons in three tabs: usable, used and expired. On creation it inflates the
 * layout, applies the status bar to the toolbar and starts a coupon request. When the request
 * succeeds, bind builds one fragment per coupon state and wires them to the view pager and tab
 * layout, so no tabs exist until that response arrives.
 */
package com.soldedor.mine.activity

import android.os.Bundle
import com.google.android.material.tabs.TabLayoutMediator
import com.soldedor.mine.fragment.CouponFragment
import com.soldedor.mine.fragment.Type
import com.soldedor.order.entry.Coupons
import com.soldedor.order.request.ApiService
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivityCouponBinding
import com.soldedor.sac.net.request
import com.soldedor.sac.view.TabLayoutMediator2

class CouponActivity : BaseActivity() {

    private lateinit var binding: ActivityCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponBinding.inflate(layoutInflater)
        setStatusBar(binding.toolBar)
        setContentView(binding.root)
        // The request starts after setContentView, so binding is set before the success callback
        // calls bind.
        requestCoupon()
    }

    private fun requestCoupon() {
        request<Coupons> {
            async {
                ApiService.get().getCoupon()
            }
            success {
                bind(it)
            }
        }
    }

    private fun bind(coupons: Coupons) {
        // Names are looked up by tab position, so their order must match tabFragments: 0 usable, 1
        // used, 2 expired.
        val tabNames = arrayOf("可使用", "已使用", "已过期")
        val tabFragments = arrayOf(
            CouponFragment.newInstance(
                Type.USABLE,
                coupons.can as ArrayList
            ),
            CouponFragment.newInstance(
                Type.USED,
                coupons.used as ArrayList
            ),
            CouponFragment.newInstance(
                Type.EXPIRED,
                coupons.expired as ArrayList
            )
        )
        // The adapter is assigned before the mediator is attached, so the pages are in place when
        // the tabs are set up.
        binding.tabViewPager.viewPager.adapter =
            MyPagerAdapter(this, tabFragments)
        TabLayoutMediator2(
            binding.tabViewPager.tabLayout,
            binding.tabViewPager.viewPager,
            binding.tabViewPager.indicatorView,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = tabNames[position]
            }
        ).attach()
    }

}
