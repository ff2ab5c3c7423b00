package com.soldedor.mine.entry

/**
 * One vip right shown on the Me tab: an icon url and its text.
 */
data class Right(val ico: String, val content: String)
