/*
 * Immutable record of one video: cover, duration, numeric id, name and vid.
 */
package com.soldedor.gzk.bean

data class Video(
    val cover: String,
    val duration: Int,
    val id: Int,
    val name: String,
    val vid: String
)
