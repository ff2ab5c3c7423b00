/*
 * Holds a mutable Audio list, a has_more flag and an FmVip value.
 */
package com.soldedor.fm.entry

import com.soldedor.sac.entry.Audio

data class FmList(
    val fm: MutableList<Audio>,
    val has_more: Boolean,
    val vip: FmVip
)
