/*
 * Holds the three string fields of a login result.
 */
package com.rensalia.login.entry

data class LoginResult(
    val oauth_id: String,
    val login_token: String,
    val token: String,
)
