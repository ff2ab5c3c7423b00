/*
 * Copies two intent extras into a GzkModuleActivity target: the int "module_id" goes to mModuleId
 * and the boolean "is_match" goes to isMatch.
 */
package com.soldedor.gzk.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GzkModuleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GzkModuleActivity substitute = (GzkModuleActivity)target;
    // Each extra falls back to the field's current value when the intent lacks it.
    substitute.mModuleId = substitute.getIntent().getIntExtra("module_id", substitute.mModuleId);
    substitute.isMatch = substitute.getIntent().getBooleanExtra("is_match", substitute.isMatch);
  }
}
