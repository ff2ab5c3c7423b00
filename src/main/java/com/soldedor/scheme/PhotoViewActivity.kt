/*
 * Shows a swipeable pager of images, one PhotoFragment per Uri, under a header label. The label
 * shows the current page's caption when captions exist, and otherwise a 1-based "current/total"
 * counter. onCreate reads the public fields, which the ARouter injector fills from intent extras,
 * so their values must be in place before the pager is built.
 */
package com.soldedor.scheme

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.BaseFragment
import com.soldedor.sac.scheme.databinding.DialogPhotosViewBinding
import java.util.Locale

class PhotoViewActivity : BaseActivity() {
    @JvmField
    var contents: List<String>? = null

    @JvmField
    var jumpPosition: Int = 0

    @JvmField
    var mImageUris: List<Uri>? = null

    /**
     * Stays 0 when the Uri list is null or empty, so the counter then reads 1/0.
     */
    private var size: Int = 0

    private var mCurrentPosition = 0

    /**
     * bgColor and showDownloadIcon are nullable, but onCreate and the injector read them with !!,
     * so neither may be set to null.
     */
    @JvmField
    var bgColor: Int? = 0

    @JvmField
    var showDownloadIcon: Boolean? = false

    private lateinit var binding: DialogPhotosViewBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogPhotosViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mImageUris?.let {
            if (it.isNotEmpty()) size = it.size
        }
        if (showDownloadIcon!!) binding.ivDownload.visibility = View.VISIBLE
        val fragments = ArrayList<BaseFragment>()
        mImageUris?.forEach { uri ->
            fragments.add(
                PhotoFragment.getInstance(bgColor!!, false, uri)
            )
        }
        // onPageSelected only reports changes, so the first page's label is set here.
        bindPaperNumberView(1, size)
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                mCurrentPosition = position
                // Converts the 0-based pager index to the 1-based number the label expects.
                bindPaperNumberView(position + 1, size)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Set after the listener is attached, so the jump also updates the label; for example,
        // jumpPosition 2 shows the third caption or "3/size".
        if (jumpPosition != 0) binding.viewPager.currentItem = jumpPosition
    }

    @SuppressLint("SetTextI18n")
    private fun bindPaperNumberView(position: Int, size: Int) {
        contents?.let {
            if (it.isNotEmpty()) {
                // position is 1-based, so the caption index is position - 1; a page past the last
                // caption gets empty text, for example page 3 with 2 captions.
                binding.tvPaperName.text = if (position <= it.size) it[position - 1] else ""
                // A non-empty caption list replaces the counter entirely.
                return
            }
        }
        // Reached when contents is null or empty; for example, position 2 and size 5 give "2/5".
        binding.tvPaperName.text = String.format(Locale.getDefault(), "%d/%d", position, size)
    }
}
