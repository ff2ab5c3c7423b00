/*
 * Holds a teacher's avatar, numeric ID and nickname.
 */
package com.easefun.torlevo.liveecommerce

data class Teacher(
    val avatar: String,
    val id: Int,
    val nick: String
)
