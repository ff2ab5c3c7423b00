/*
 * Copies the "only_cs" boolean extra from the launching intent into FmMainActivity.only_cs,
 * keeping the field's current value when the extra is absent.
 */
package com.soldedor.fm.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired".
class `FmMainActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
    val substitute: FmMainActivity = target as FmMainActivity
    substitute.only_cs = substitute.intent.getBooleanExtra("only_cs", substitute.only_cs)
  }
}
