package com.soldedor.sac.entry

/**
 * Satisfaction survey from /bank/satisfactionAsk/questions; shown only when can_pop is true.
 */
data class UserSurvey(
    val can_pop: Boolean,
    val questions: ArrayList<SurveyQuestion>
)
