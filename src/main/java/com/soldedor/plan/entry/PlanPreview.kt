/*
 * Immutable plan preview: id, name, type, creation date, targets, a target score with its detail,
 * and two string lists.
 */
package com.soldedor.plan.entry

data class PlanPreview(
        val advantage: List<String>,
        val id: Int,
        val inferior: List<String>,
        val name: String,
        val target: List<String>,
        val target_score: Int,
        val target_score_detail: TargetScore,
        val target_test: String,
        val type: Int,
        val create_date: String
)
