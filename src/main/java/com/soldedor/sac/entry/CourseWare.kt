package com.soldedor.sac.entry

/**
 * A courseware file attached to a task resource.
 */
data class CourseWare(
    val id: Int,
    val title: String?,
    val url: String?
)
