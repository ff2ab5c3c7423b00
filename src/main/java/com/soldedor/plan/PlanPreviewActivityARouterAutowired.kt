package com.soldedor.plan

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 为 PlanPreviewActivity 生成的参数注入类
 * 类名由 ARouter 按 "类名 + $$ARouter$$Autowired" 查找，不能改动
 */
class `PlanPreviewActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService : SerializationService? = null

    override fun inject(target: Any) {
        /*
        * 获取 ARouter 提供的序列化服务
        * planId 取自 intent 中的 "package_id"
        * */
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a PlanPreviewActivity; any other type throws ClassCastException here.
        val type : PlanPreviewActivity = target as PlanPreviewActivity
        // Current field values serve as defaults, so a missing extra leaves the field unchanged.
        type.planId = type.intent.getIntExtra("package_id",type.planId)
        type.hours_per_day = type.intent.getIntExtra("hours_per_day",type.hours_per_day)
    }
}
