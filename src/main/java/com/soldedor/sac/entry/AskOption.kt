package com.soldedor.sac.entry

/**
 * value is what savePreAsk sends for the chosen option.
 */
data class AskOption(
    val label: String,
    val desc: String?,
    val ico: String,
    val value: Int
)
