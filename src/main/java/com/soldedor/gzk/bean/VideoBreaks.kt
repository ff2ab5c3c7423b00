/*
 * Wraps a list of VideoBreak entries in a single object.
 */
package com.soldedor.gzk.bean

data class VideoBreaks(
    val breaks: List<VideoBreak>
)
