/*
 * Wraps the DnaComment items in a single list field named comments.
 */
package com.soldedor.sac.entry

data class DnaComments(
    val comments: List<DnaComment>
)
