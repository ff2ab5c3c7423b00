/*
 * Holds a pack's name, description and price as an immutable value.
 */
package com.soldedor.plan.entry

data class PlanPack(
        val desc: String,
        val name: String,
        val price: Float
)
