/*
 * Wraps the read-only list of ModuleComponent nodes as a single payload.
 */
package com.soldedor.gzk.bean

data class ModuleComponents(
    val nodes: List<ModuleComponent>
)
