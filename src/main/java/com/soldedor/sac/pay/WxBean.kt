/*
 * Holds one bp_url string taken from a server reply.
 */
package com.soldedor.sac.pay

class WxBean(
    val bp_url: String
)
