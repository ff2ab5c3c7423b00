/*
 * Holds a button text, an ico string and a url string.
 */
package com.soldedor.fm.entry

data class FmVip(
    val btn_txt: String,
    val ico: String,
    val url: String
)
