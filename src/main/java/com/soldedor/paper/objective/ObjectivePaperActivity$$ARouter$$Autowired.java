package com.soldedor.paper.objective;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector for ObjectivePaperActivity. When an extra is missing, the field keeps its
 * current value.
 */
public class ObjectivePaperActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ObjectivePaperActivity substitute = (ObjectivePaperActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.resource_id = substitute.getIntent().getIntExtra("resource_id", substitute.resource_id);
    substitute.paper_id = substitute.getIntent().getIntExtra("paper_id", substitute.paper_id);
    substitute.exam_id = substitute.getIntent().getIntExtra("exam_id", substitute.exam_id);
    substitute.isAnalysis = substitute.getIntent().getBooleanExtra("isAnalysis", substitute.isAnalysis);
    substitute.position = substitute.getIntent().getIntExtra("position", substitute.position);
    substitute.subject = substitute.getIntent().getExtras() == null ? substitute.subject : substitute.getIntent().getExtras().getString("subject", substitute.subject);
  }
}
