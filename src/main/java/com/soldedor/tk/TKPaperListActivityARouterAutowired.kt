/*
 * Copies intent extras onto TKPaperListActivity's fields for ARouter's autowired injection.
 * exam_type_name keeps its current value when the extra is absent, and subjects accepts either a
 * comma-separated string or an ArrayList.
 */
package com.soldedor.tk

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TKPaperListActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TKPaperListActivity
        substitute.exam_type_name = substitute.intent.getExtras()?.getString("exam_type_name", substitute.exam_type_name) ?: substitute.exam_type_name
        // A scheme link gives "subjects" as one string ("xc,sl"); a missing extra makes the cast throw.
        val subjects = substitute.intent.getSerializableExtra("subjects")
        // The split does not trim spaces, so "xc, sl" gives "xc" and " sl", and " sl" gets an
        // empty tab label.
        substitute.subjects = if (subjects is String) ArrayList(subjects.split(",")) else subjects as ArrayList<String>
    }
}
