/*
 * Groups three immutable strings: path, user_name and wx_app_id.
 */
package com.soldedor.mine.entry

data class WxMini(
    val path: String,
    val user_name: String,
    val wx_app_id: String
)
