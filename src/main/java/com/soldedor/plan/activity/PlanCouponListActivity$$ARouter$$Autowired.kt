/*
 * Copies the serializable extras "coupons" and "hit_coupons" from the activity's launching intent
 * into its public fields, and an absent extra leaves its field null.
 */
package com.soldedor.plan.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.soldedor.plan.entry.PlanCoupon

// ARouter finds this class by its name
class `PlanCouponListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(o: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        // Throws if o is null or of any other type.
        val target = o as PlanCouponListActivity

        target.coupons =
            target.intent.getSerializableExtra("coupons") as java.util.ArrayList<PlanCoupon>?
        target.hit_coupons =
            target.intent.getSerializableExtra("hit_coupons") as java.util.ArrayList<Int>?

    }
}
