/*
 * ARouter provider contract for buying a plan package by id from a BaseActivity.
 */
package com.soldedor.sac.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.soldedor.sac.BaseActivity

interface PlanService : IProvider {
    fun buyPlan(activity: BaseActivity, packageId: Int)
}
