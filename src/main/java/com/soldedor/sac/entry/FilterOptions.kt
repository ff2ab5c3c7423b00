/*
 * Wraps a read-only list of FilterSubject values in the subject field.
 */
package com.soldedor.sac.entry

data class FilterOptions(
    val subject: List<FilterSubject>,
)
