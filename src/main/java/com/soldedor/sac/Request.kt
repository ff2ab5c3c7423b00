/*
 * Request.before accepts an Int callback, but its empty body never invokes it.
 */
package com.soldedor.sac

class Request {
    fun before(block: (Int) -> Unit) {
    }
}
