/*
 * Holds popup button text, icon and url, all nullable.
 */
package com.soldedor.mine.card

data class MyCardsPopup(val btn_txt: String?,
                        val ico: String?,
                        val url: String?)
