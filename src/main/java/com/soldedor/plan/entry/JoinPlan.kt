/*
 * Single-field holder for the u_package_id integer.
 */
package com.soldedor.plan.entry

data class JoinPlan(
    val u_package_id: Int
)
