package com.soldedor.mine.entry

/**
 * A group of avatars the user can pick from.
 */
data class UserAvatar(
    val group: String,
    val list: List<Avatar>
) {
    data class Avatar(
        val id: Int,
        val avatar: String,
        var isSelected: Boolean
    )
}
