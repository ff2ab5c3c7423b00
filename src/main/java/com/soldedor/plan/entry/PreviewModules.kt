package com.soldedor.plan.entry

/**
 * 包内容的一个阶段
 */
data class PreviewModules(
    val name: String,
    val desc: String,
    val module_count: Int,
    val suggest_time: String,
    val modules: List<PreviewModule>
)
