package com.soldedor.gzk.bean

/**
 * 人工模式批改完成
 */
data class ManualCompletedResult(
    val is_complete: Boolean
)
