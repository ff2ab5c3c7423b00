/*
 * Wraps the single Video that a jump break refers to.
 */
package com.soldedor.gzk.bean

data class VideoJump(
    val video: Video
)
