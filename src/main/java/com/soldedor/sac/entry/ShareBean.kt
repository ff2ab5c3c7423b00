/*
 * Share payload: an integer type with title, content, url and image strings, each possibly null.
 */
package com.soldedor.sac.entry

data class ShareBean(
    val type: Int,
    val title: String?,
    val content: String?,
    val url: String?,
    val img: String?
)
