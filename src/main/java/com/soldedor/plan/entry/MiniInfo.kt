/*
 * Five non-null string fields: desc, ewm, path, user_name and wx_app_id.
 */
package com.soldedor.plan.entry

data class MiniInfo(
    val desc: String,
    val ewm: String,
    val path: String,
    val user_name: String,
    val wx_app_id: String
)
