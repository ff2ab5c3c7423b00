/*
 * Groups two flags with an optional popup and a nullable card list.
 */
package com.soldedor.mine.card

data class MyCardResult(val is_remember: Boolean,
                        val not_remember: Boolean,
                        val popup: MyCardsPopup?,
                        val cards: MutableList<MyCard>?)
