package com.soldedor.sac.entry

//满意度调查；can_pop 为 true 时弹出
data class UserSurvey(
    val can_pop: Boolean,
    val questions: ArrayList<SurveyQuestion>
)
