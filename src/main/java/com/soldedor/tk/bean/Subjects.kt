/*
 * Holds five string fields, keyed gj, ms, sl, xc and zc.
 */
package com.soldedor.tk.bean

data class Subjects(
    val gj: String,
    val ms: String,
    val sl: String,
    val xc: String,
    val zc: String
)
