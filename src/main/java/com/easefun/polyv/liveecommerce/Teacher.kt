package com.easefun.polyv.liveecommerce

/**
 * Equality and hashCode compare all three fields, not id alone.
 */
internal data class Teacher(
    val avatar: String,
    val id: Int,
    val nick: String
)
