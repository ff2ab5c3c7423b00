/*
 * Holds an app ID, app secret and user ID together.
 */
package com.easefun.torlevo.liveecommerce

data class Param(
    val app_id: String,
    val app_secret: String,
    val user_id: String
)
