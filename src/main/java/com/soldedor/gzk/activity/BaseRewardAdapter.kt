/*
 * Feeds a LinearGroup with reward-giver avatar views, inflating one item per position from the
 * RewardUsers list.
 */
package com.soldedor.gzk.activity

import android.view.View
import android.view.ViewGroup
import com.soldedor.gzk.bean.RewardUsers
import com.soldedor.image.loadImage
import com.soldedor.sac.module.R
import com.soldedor.sac.module.databinding.ItemModuleReawrdUserBinding
import com.soldedor.sac.view.LinearGroup

class BaseRewardAdapter(
  private val data: RewardUsers,
  private val activity: ModuleRewardActivity_A
) : LinearGroup.LinearAdapter {

  // At most five avatars plus one "more" item
  override val itemCount: Int get() {
    // Counts from total rather than the list size: a total of 8 gives 6 items, and a total of 3
    // gives 3.
    return if (data.total > 5) 6 else data.total
  }

  override fun bindItem(position: Int, parent: ViewGroup): View {
    val itemBinding = ItemModuleReawrdUserBinding.inflate(activity.layoutInflater, parent, false)
    if (position == 5) {
      itemBinding.root.loadImage(R.mipmap.ic_module_reward_user_more)
    } else {
      // Positions 0 to 4 index the list directly, so the list must hold at least that many
      // entries.
      val user = data.list[position]
      itemBinding.root.loadImage(user.avatar)
    }
    return itemBinding.root
  }
}
