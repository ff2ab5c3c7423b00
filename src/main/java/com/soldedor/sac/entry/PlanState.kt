/*
 * Groups plan flags, strings and a MakePlanInfo; package_id is the only reassignable field, and
 * plan_url the only nullable one.
 */
package com.soldedor.sac.entry

data class PlanState(
        val is_join_plan:Boolean,
        val is_join_new_plan:Boolean,
        var package_id:Int,
        val body_pic:String,
        val answer_url:String,
        val btn_text:String,
        val is_open:Boolean,
        val start_day:String,
        val make_plan:MakePlanInfo,
        val plan_url:String?
        )
