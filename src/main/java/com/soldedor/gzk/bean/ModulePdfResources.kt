package com.soldedor.gzk.bean

/**
 * A module's course wares.
 */
data class ModulePdfResources(
    val list: List<ModulePdfResource>
)
