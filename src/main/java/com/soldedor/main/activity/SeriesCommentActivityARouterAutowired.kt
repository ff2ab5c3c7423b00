/*
 * Copies intent extras onto the activity's fields, each falling back to the field's current value,
 * so it must run before those fields are read.
 */
package com.soldedor.main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the routed "id" and "type" extras into SeriesCommentActivity
public class `SeriesCommentActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SeriesCommentActivity
    substitute.mId = substitute.getIntent().getIntExtra("id", substitute.mId)
    // Extras are checked for null first; a missing "type" key keeps the current value.
    substitute.type = if (substitute.getIntent().getExtras() == null) substitute.type else substitute.getIntent().getExtras()!!.getString("type", substitute.type)
  }
}
