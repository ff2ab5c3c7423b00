/*
 * Hands plan purchases from the router interface to BuyPlanUtil; init does nothing.
 */
package com.soldedor.plan.util

import android.content.Context
import com.soldedor.sac.BaseActivity
import com.soldedor.sac.router.PlanService

class PlanServiceImpl : PlanService {
    override fun init(context: Context?) {
    }

    override fun buyPlan(activity: BaseActivity, packageId: Int) {
        BuyPlanUtil.buy(activity, packageId)
    }
}
