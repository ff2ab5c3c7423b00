package com.soldedor.gzk.bean

/**
 * The users who tipped a module: their count and avatars.
 */
data class RewardUsers(
    val total: Int,
    val list: List<User>
) {
    data class User(
        val avatar: String
    )
}
