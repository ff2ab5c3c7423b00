/*
 * Copies the resourceId, examId, paperId and qid int extras from the activity's intent into its
 * matching public fields.
 */
package com.soldedor.paper.subjective

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the intent extras into [SubjectiveModuleActivity]; ARouter finds this class by name.
 */
class `SubjectiveModuleActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null


    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type makes this cast throw.
        val substitute = target as SubjectiveModuleActivity

        // The field's current value is the default, so a missing extra leaves the field as it was.
        substitute.resourceId = substitute.intent.getIntExtra("resourceId", substitute.resourceId)
        substitute.examId = substitute.intent.getIntExtra("examId", substitute.examId)
        substitute.paperId = substitute.intent.getIntExtra("paperId", substitute.paperId)
        substitute.qid = substitute.intent.getIntExtra("qid", substitute.qid)
    }
}
