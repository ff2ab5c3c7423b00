/*
 * Bottom dialog hosting a ViewPager2 with tabs. It has three pages (FM audio, 常识 audio, PDF
 * documents), or only the 常识 audio page when only_cs is set. It opens on page. It registers with
 * EventBus in onCreate and unregisters in dismiss. It closes itself when a FM_CLICK_AUDIO_ITEM
 * message arrives.
 */
package com.soldedor.fm.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soldedor.fm.fragment.FmAudiosFragment
import com.soldedor.fm.fragment.FmCSAudiosFragment
import com.soldedor.fm.fragment.FmPdfsFragment
import com.soldedor.sac.BottomDialog
import com.soldedor.sac.dp
import com.soldedor.sac.fm.databinding.DialogFmListBinding
import com.soldedor.sac.utils.EventBusUtils
import com.soldedor.sac.utils.Message
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FmListDialog(
    private val activity: FragmentActivity,
    private val page:Int,
    private val only_cs:Boolean = false
) : BottomDialog(activity) {
    private lateinit var binding: DialogFmListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusUtils.register(this)
        binding = DialogFmListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Fragments are built once, and the adapter hands back these same instances by position.
        val fragments = ArrayList<Fragment>()
        if(only_cs){
            fragments.add(FmCSAudiosFragment.newInstance())
        }else{
            fragments.add(FmAudiosFragment.newInstance())
            fragments.add(FmCSAudiosFragment.newInstance())
            fragments.add(FmPdfsFragment.newInstance())
        }

        binding.viewPager2.adapter = object : FragmentStateAdapter(activity) {
            override fun getItemCount(): Int {
                // This count must equal the size of the fragments list built above.
                return if(only_cs){
                    1
                }else{
                    3
                }
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }
        // Tab titles are matched to pages by index, so their order must follow the fragments list.
        binding.tabLayout.setupWithViewPager(
            binding.viewPager2,
            if(only_cs){ listOf("常识频道")}else{listOf("FM频道", "常识频道", "汇编文档")}
        )
        // page is a tab index; with only_cs there is a single page at index 0.
        binding.viewPager2.currentItem = page
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(message: Message) {
        // Picking an audio item anywhere that posts this code closes the list.
        if (message.code == "FM_CLICK_AUDIO_ITEM"){
            dismiss()
        }
    }



    override fun getRootView(): View {
        return binding.root
    }

    override fun getHeight(): Int {
        // Fixed height of 600 dp, converted to pixels by dp.
        return dp(600)
    }

    /**
     * Unregistering here pairs with the registration in onCreate, so the subscriber stops
     * receiving messages once the dialog closes.
     */
    override fun dismiss() {
        super.dismiss()
        EventBusUtils.unregister(this)
    }
}
