@file:JvmName("TestKt")

package com.soldedor.sac

/**
 * The receiver lambda lets callers use Request members without naming a Request.
 */
fun request(block: Request.() -> Unit) {
}
