package com.soldedor.plan.entry

/**
 * 包内容 当前阶段数据实体类
 */
data class PlanPreviewModules(
        val stages: List<PreviewModules>
)
