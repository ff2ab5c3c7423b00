package com.soldedor.paper.objective;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector for ObjectivePaperResultActivity. When an extra is missing, the field keeps
 * its current value.
 */
public class ObjectivePaperResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ObjectivePaperResultActivity substitute = (ObjectivePaperResultActivity)target;
    substitute.mMode = substitute.getIntent().getIntExtra("mode", substitute.mMode);
    substitute.mResourceId = substitute.getIntent().getIntExtra("resource_id", substitute.mResourceId);
    substitute.mPaperId = substitute.getIntent().getIntExtra("paper_id", substitute.mPaperId);
    substitute.mExamId = substitute.getIntent().getIntExtra("exam_id", substitute.mExamId);
    substitute.subject = substitute.getIntent().getExtras() == null ? substitute.subject : substitute.getIntent().getExtras().getString("subject", substitute.subject);
  }
}
