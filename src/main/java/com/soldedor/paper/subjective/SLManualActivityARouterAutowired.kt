/*
 * Copies the int intent extras resourceId, examId, paperId and qid into the matching fields of
 * SLManualActivity, and keeps a field's current value when its extra is absent.
 */
package com.soldedor.paper.subjective

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SLManualActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The target is cast to SLManualActivity, so any other object throws ClassCastException;
        // its intent must already be set.
        val substitute = target as SLManualActivity
        substitute.resourceId = substitute.intent.getIntExtra("resourceId", substitute.resourceId);
        substitute.examId = substitute.intent.getIntExtra("examId", substitute.examId);
        substitute.paperId = substitute.intent.getIntExtra("paperId", substitute.paperId);
        substitute.qid = substitute.intent.getIntExtra("qid", substitute.qid);
    }
}
