/*
 * Test passes request a lambda with a Request receiver, which registers a before callback.
 */
package com.soldedor.sac

class Test {
    fun test(): Unit {
        request {
            this.before { val i = it }
        }
    }
}

fun request(block: Request.() -> Unit) {
}
