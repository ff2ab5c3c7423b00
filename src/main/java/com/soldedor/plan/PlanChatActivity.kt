/*
 * Screen with a toolbar, a close button that finishes the activity, and a black rounded bottom
 * button. The bottom button opens the "/plan/preview" route through ARouter with package_id fixed
 * to 1.
 */
package com.soldedor.plan

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.plan.databinding.ActivityPlanChatBinding
import com.soldedor.sac.setOnClickListener2
import com.soldedor.sac.utils.ShapeUtils

class PlanChatActivity :BaseActivity(){

    private lateinit var binding:ActivityPlanChatBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated before setContentView and setStatusBar, because both read
        // its views.
        binding = ActivityPlanChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setStatusBar(binding.toolBar)
        binding.closeBtn.setOnClickListener2{
            finish()
        }
        binding.bottomBtn.background = ShapeUtils.createFillShape("#000000",22)
        binding.bottomBtn.setOnClickListener2{
            ARouter.getInstance().build("/plan/preview")
                .withInt("package_id",1)
                .navigation()
        }
    }
}
