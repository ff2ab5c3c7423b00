/*
 * Holds the past-study categories, each a name paired with an int type.
 */
package com.soldedor.plan.entry

/**
 * 往期学习的分类
 */
data class ResourceTypes(
    val types: List<ResourceType>
) {
    data class ResourceType(
        val name: String,
        val type: Int
    )
}
