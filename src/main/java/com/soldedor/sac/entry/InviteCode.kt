/*
 * Holds a single image string and has no other fields.
 */
package com.soldedor.sac.entry

data class InviteCode(
    val image: String
)
