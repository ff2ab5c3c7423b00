/*
 * Shows a launch ad in a vertical pager. Page 0 is the ad fragment. A second page, a web view of
 * the ad's url, exists only when that url starts with "http". Reaching the second page stops the
 * ad's timer and turns off swiping, so the pager cannot go back to the ad. The creation time is
 * also saved to MMKV.
 */
package com.soldedor.sac.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.soldedor.main.entry.StartAD
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.databinding.ActivityBrandBinding
import com.soldedor.sac.fragment.ADFragment
import com.soldedor.sac.fragment.H5WrapFragment
import com.tencent.mmkv.MMKV

class BrandActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityBrandBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setFullScreen(binding.toolBar)

        // The launching intent must carry a StartAD under "ad"; without it the !! throws and the
        // screen never shows.
        val ad = intent.getParcelableExtra<StartAD>("ad")!!
        val schemeUrl = intent.getStringExtra("scheme_url")

        val adFragment = ADFragment.newInstance(ad, schemeUrl)

        var h5Fragment: H5WrapFragment? = null
        // The prefix test also accepts https urls; a null url or any other scheme leaves
        // h5Fragment null and the pager with a single page.
        if (ad.url != null && ad.url!!.startsWith("http")) {
            h5Fragment = H5WrapFragment.newInstance(ad.url!!)
        }

        binding.viewPager2.offscreenPageLimit = 2
        binding.viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
        binding.viewPager2.adapter = object : FragmentStateAdapter(this@BrandActivity) {
            override fun getItemCount(): Int {
                return if (h5Fragment == null) 1 else 2
            }

            override fun createFragment(position: Int): Fragment {
                return if (h5Fragment == null) adFragment else {
                    if (position == 0) adFragment else h5Fragment
                }
            }
        }

        binding.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position 1 exists only when h5Fragment was created, so a single-page ad never
                // reaches this branch.
                if (position == 1) {
                    adFragment.stopTime()
                    binding.viewPager2.isUserInputEnabled = false
                }
            }
        })

        //记录闪屏广告开始时间（秒）
        val now = System.currentTimeMillis()
        MMKV.defaultMMKV().putLong("SPLASH_AD_START_TIME", now / 1000)
    }
}
