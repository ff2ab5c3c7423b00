/*
 * Holds optional favourite series and module lists; either may be null.
 */
package com.soldedor.study.entry

data class FavEntry(
    var series: List<FavSeries>?,
    val module: List<FavModule>?
)
