/*
 * Copies the module_id intent extra into a ModuleRewardActivity_A when ARouter injects it, and
 * also looks up ARouter's SerializationService.
 */
package com.soldedor.gzk.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `ModuleRewardActivity_A$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance()
      .navigation(SerializationService::class.java)
    val activity = target as ModuleRewardActivity_A
    // If the extra is absent, the field keeps its current value as the default.
    activity.module_id = activity.intent.getIntExtra("module_id", activity.module_id)
  }
}
