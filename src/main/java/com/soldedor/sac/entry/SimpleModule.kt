/*
 * Wraps a list of Module that may be null as well as empty.
 */
package com.soldedor.sac.entry

data class SimpleModule(
    val module: List<Module>?
)
