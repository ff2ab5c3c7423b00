package com.soldedor.main.entry

/**
 * Only the nested SeriesTypeItem entries can be written to a Parcel; this holder cannot.
 */
data class SeriesType(
    val name: String,
    val ico: String,
    val fav_num: Int,
    val list: List<SeriesTypeItem>
)
