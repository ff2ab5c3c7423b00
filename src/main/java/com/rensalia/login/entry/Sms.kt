package com.rensalia.login.entry

/**
 * Answer of the SMS login: the token that Utils.setAuthToken stores.
 */
data class Sms(
    val token: String,
)
