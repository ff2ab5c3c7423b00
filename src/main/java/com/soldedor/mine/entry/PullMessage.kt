package com.soldedor.mine.entry

/**
 * unread is true while the user has a message not yet read.
 */
data class PullMessage(val unread: Boolean)
