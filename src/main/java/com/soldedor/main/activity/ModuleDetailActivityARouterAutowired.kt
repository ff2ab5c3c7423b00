/*
 * Reads the launch Intent of a ModuleDetailActivity when ARouter calls inject, copying the "id"
 * and "from" extras into the activity's fields.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name, so the name must stay as is.
class `ModuleDetailActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ModuleDetailActivity = target as ModuleDetailActivity
    // If there is no "id" extra, mId keeps the value it already had.
    substitute.mId = substitute.intent.getIntExtra("id", substitute.mId)
    // The null check guards the !! below; a missing "from" key also keeps the current value.
    substitute.from = if (substitute.intent.extras == null)
        substitute.from else substitute.intent.extras!!.getString("from", substitute.from)
  }
}
