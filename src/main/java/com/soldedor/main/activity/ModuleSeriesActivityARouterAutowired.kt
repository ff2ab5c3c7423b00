/*
 * Copies the "seriesId" int extra from the activity's intent into its seriesId field when ARouter
 * injects the activity.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ModuleSeriesActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ModuleSeriesActivity
    // The field's current value is the fallback, so an absent extra leaves it unchanged.
    substitute.seriesId = substitute.intent.getIntExtra("seriesId", substitute.seriesId)
  }
}
