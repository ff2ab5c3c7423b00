/*
 * Named group holding a mutable list of StageItem entries that callers may change in place.
 */
package com.soldedor.sac.entry

data class Stage(
    val list: MutableList<StageItem>,
    val name: String
)
