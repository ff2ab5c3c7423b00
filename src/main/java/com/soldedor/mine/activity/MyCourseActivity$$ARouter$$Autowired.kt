/*
 * Copies the "is_plan" boolean intent extra into MyCourseActivity.isPlan whenever ARouter injects
 * that activity, so the intent must already be set when inject runs.
 */
package com.soldedor.mine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter locates this injector by the "$$ARouter$$Autowired" class name suffix.
class `MyCourseActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService =
        ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as MyCourseActivity
    // The field's current value is the fallback, so a missing extra leaves it unchanged.
    substitute.isPlan = substitute.intent.getBooleanExtra("is_plan",
        substitute.isPlan)
  }
}
