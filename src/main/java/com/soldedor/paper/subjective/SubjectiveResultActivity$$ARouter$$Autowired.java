package com.soldedor.paper.subjective;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector for SubjectiveResultActivity. When an extra is missing, the field keeps its
 * current value.
 */
public class SubjectiveResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubjectiveResultActivity substitute = (SubjectiveResultActivity)target;
    substitute.resourceId = substitute.getIntent().getIntExtra("resourceId", substitute.resourceId);
    substitute.paperId = substitute.getIntent().getIntExtra("paperId", substitute.paperId);
    substitute.examId = substitute.getIntent().getIntExtra("examId", substitute.examId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
