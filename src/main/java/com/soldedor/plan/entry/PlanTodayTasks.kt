/*
 * Bundles three PlanTodayTask lists with cur_time, the only reassignable field.
 */
package com.soldedor.plan.entry

class PlanTodayTasks (
    var cur_time: String,
    val bx_jobs: List<PlanTodayTask>,
    val xx_jobs: List<PlanTodayTask>,
    val list:  List<PlanTodayTask>
)
