/*
 * Builds one reward-option view per RewardPacks entry for a LinearGroup, with an icon, an amount
 * label and a red button, and forwards item taps to the activity's clickReward.
 */
package com.soldedor.gzk.activity

import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import com.soldedor.gzk.bean.RewardPacks
import com.soldedor.image.loadImage
import com.soldedor.sac.beautiful
import com.soldedor.sac.dp
import com.soldedor.sac.module.databinding.ItemModuleRewardEnterABinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.textSize
import com.soldedor.sac.utils.ShapeUtils
import com.soldedor.sac.view.LinearGroup

class RewardPackAdapter(
  private val rewardPacks: RewardPacks,
  private val activity: ModuleRewardActivity_A
) : LinearGroup.LinearAdapter {

  override val itemCount: Int get() {
    return rewardPacks.list.size
  }

  override fun bindItem(position: Int, parent: ViewGroup): View {
    val pack = rewardPacks.list[position]
    // A positive amount shows a small ￥ before the formatted value in larger type; zero or less
    // shows the other-amount label instead.
    val amountStr = if (pack.money_yuan > 0) {
      val builder = SpannableStringBuilder()
      builder.textSize("￥", 12).textSize(pack.money_yuan.beautiful(), 18)
    } else "其他金额"

    val binding = ItemModuleRewardEnterABinding.inflate(
      activity.layoutInflater, parent, false
    )
    binding.icon.loadImage(pack.ico, dp(24))
    binding.amount.text = amountStr
    binding.rewardBtn.background = ShapeUtils.createFillShape("#FF3333", 3)
    binding.root.setOnClickListener2 {
      // For the other-amount entry the activity gets an amount of zero or below, plus the
      // list-wide money_limit.
      activity.clickReward(pack.money_yuan, pack, rewardPacks.money_limit)
    }

    return binding.root
  }
}
