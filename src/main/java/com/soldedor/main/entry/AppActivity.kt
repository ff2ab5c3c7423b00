/*
 * Immutable entry with an icon, a name, an optional tag and a url.
 */
package com.soldedor.main.entry

data class AppActivity(
    val ico: String,
    val name: String,
    val tag: String?,
    val url: String
)
