/*
 * Pairs one question string with the answer string given to it.
 */
package com.soldedor.plan.entry

data class PlanUserAnswer (
    val answer: String,
    val question: String
)
