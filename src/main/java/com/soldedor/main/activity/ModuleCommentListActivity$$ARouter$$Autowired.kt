/*
 * Copies the launch intent's "id", "type" and "is_match" extras into the matching fields of the
 * ModuleCommentListActivity it receives; any other target type fails the cast.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ModuleCommentListActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as ModuleCommentListActivity
    // A missing extra keeps the field's current value, which defaults to zero or false.
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId)
    substitute.mType = substitute.getIntent().getIntExtra("type", substitute.mType)
    substitute.isMatch = substitute.getIntent().getBooleanExtra("is_match", substitute.isMatch)
  }
}
