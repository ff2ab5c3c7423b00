/*
 * On inject, fetches the router's SerializationService. It then copies the "group" and "target_id"
 * string extras from the activity's launch intent into its fields. A field keeps its current value
 * when the extras or the key are absent.
 */
package com.soldedor.gzk.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills the fields of ReportErrorActivity from its launch intent.
 */
class `ReportErrorActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ReportErrorActivity
    substitute.group = substitute.intent.extras?.getString("group") ?: substitute.group
    substitute.targetId = substitute.intent.extras?.getString("target_id") ?: substitute.targetId
  }
}
