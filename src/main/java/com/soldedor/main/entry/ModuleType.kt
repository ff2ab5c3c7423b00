/*
 * Named group of module items, with its own id and field value.
 */
package com.soldedor.main.entry

data class ModuleType(
    val id: String,
    val name: String,
    val field: String,
    val list: List<ModuleItem>
)
