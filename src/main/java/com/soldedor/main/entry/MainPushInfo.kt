/*
 * Pairs an optional, reassignable popup with an optional StartAD value.
 */
package com.soldedor.main.entry

data class MainPushInfo(
    var popup: MainPop?,
    val start: StartAD?
)
