/*
 * Copies the launching intent's "package_id" extra into PlanStageActivity.packageId when ARouter
 * injects the activity, after first looking up the serialization service.
 */
package com.soldedor.plan.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PlanStageActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The target must be a PlanStageActivity, otherwise this cast throws.
        val substitute = target as PlanStageActivity
        // Without the extra, the field keeps its current value.
        substitute.packageId = substitute.intent.getIntExtra("package_id", substitute.packageId)
    }
}
