package com.soldedor.gzk.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by the "$$ARouter$$Autowired" suffix, so the name must stay.
public class `ModuleLiveActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Throws if the target is null or not a ModuleLiveActivity.
    val `substitute` = target as ModuleLiveActivity
    // The current mId is the default, so a missing "id" extra leaves it unchanged.
    `substitute`.`mId` = `substitute`.getIntent().getIntExtra("id", `substitute`.`mId`)
  }
}
