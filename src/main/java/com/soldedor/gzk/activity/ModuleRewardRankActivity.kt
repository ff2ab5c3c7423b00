/*
 * Shows the reward ranking screen: it inflates the layout, styles the toolbar with the status bar,
 * then feeds the bubble chat layout 100 random values from 100 to 199.
 */
package com.soldedor.gzk.activity

import android.os.Bundle
import com.soldedor.sac.module.databinding.ActivityModuleRewardRankBinding
import kotlin.random.Random

/**
 * 奖励榜
 */
class ModuleRewardRankActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityModuleRewardRankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)

        val randomList = ArrayList<Int>()
        for (i in 0..<100) {
            randomList.add(Random.nextInt(100, 200))
        }
        // Posting queues setBubbleData to run after the current onCreate work instead of during
        // it.
        binding.bubbleChatLayout.post {
            binding.bubbleChatLayout.setBubbleData(randomList)
        }
    }

}
