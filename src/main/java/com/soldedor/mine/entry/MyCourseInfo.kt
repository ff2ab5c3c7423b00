package com.soldedor.mine.entry

/**
 * The user's courses (or plans) grouped by exam, and the make-plan button below them.
 */
data class MyCourseInfo(
    val list: List<Course>,
    val make_plan: MakePlan
) {
    data class Course(val name: String, val subjects: List<Subject>)

    data class MakePlan(val btn_txt: String, val url: String)
}
