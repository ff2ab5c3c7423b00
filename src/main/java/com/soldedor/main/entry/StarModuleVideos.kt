/*
 * Wraps the video list of one module stream response.
 */
package com.soldedor.main.entry

data class StarModuleVideos(
    val list: List<StarModuleVideo>
)
