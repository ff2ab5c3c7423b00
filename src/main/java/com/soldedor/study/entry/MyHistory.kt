/*
 * Groups history items into today, yesterday and older lists, each of which may be null.
 */
package com.soldedor.study.entry

data class MyHistory(
    val today: List<MyHistoryItem>?,
    val yesterday: List<MyHistoryItem>?,
    val more: List<MyHistoryItem>?
)
