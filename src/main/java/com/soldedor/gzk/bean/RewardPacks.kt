package com.soldedor.gzk.bean

/**
 * The reward packs a user can tip with, and the bounds of a custom amount in yuan.
 */
data class RewardPacks(
    val list: List<Pack>,
    val money_limit: MoneyLimit
) {
    data class Pack(
        val id: Int,
        val name: String?,
        val ico: String,
        val money_yuan: Float
    )

    data class MoneyLimit(
        val min: Float,
        val max: Float
    )
}
