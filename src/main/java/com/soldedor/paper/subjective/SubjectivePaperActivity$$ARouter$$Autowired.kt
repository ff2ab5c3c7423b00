/*
 * Copies the resourceId, examId, paperId and type intent extras into the matching fields of
 * SubjectivePaperActivity through ARouter's injector interface. Each field keeps its current value
 * when the extra is missing.
 */
package com.soldedor.paper.subjective

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SubjectivePaperActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as SubjectivePaperActivity
    substitute.resourceId = substitute.intent.getIntExtra("resourceId", substitute.resourceId)
    substitute.examId = substitute.intent.getIntExtra("examId", substitute.examId)
    substitute.paperId = substitute.intent.getIntExtra("paperId", substitute.paperId)
    substitute.type = substitute.intent.getIntExtra("type", substitute.type)
  }
}
