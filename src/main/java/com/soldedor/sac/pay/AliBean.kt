/*
 * Carries the server's order reply; str becomes the Alipay order string.
 */
package com.soldedor.sac.pay

data class AliBean(val bp_url: String, val str: String)
