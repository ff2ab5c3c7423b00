/*
 * One entry of a Stage list: numeric id, name and a stage string.
 */
package com.soldedor.sac.entry

data class StageItem(
     val id: Int,
     val name: String,
     val stage: String
)
