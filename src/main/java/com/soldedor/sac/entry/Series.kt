/*
 * Names a series and holds its mutable list of SeriesItem entries.
 */
package com.soldedor.sac.entry

data class Series(
        val name:String,
        val list:MutableList<SeriesItem>
)
