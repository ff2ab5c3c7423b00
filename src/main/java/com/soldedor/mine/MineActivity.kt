/*
 * Screen registered with the router under MINE_ACTIVITY; it inflates its layout through view
 * binding and sets the root as content.
 */
package com.soldedor.mine

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.mine.databinding.ActivityMineBinding

@Route(path = MINE_ACTIVITY)
class MineActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityMineBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

}
