/*
 * Holds a mutable list of ExportRecord entries that callers can change in place.
 */
package com.soldedor.sac.entry

data class ExportRecords(
    val groups: MutableList<ExportRecord>,
)
