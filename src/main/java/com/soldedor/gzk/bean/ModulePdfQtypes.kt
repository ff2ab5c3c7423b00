package com.soldedor.gzk.bean

/**
 * PDF categories, each with its child types.
 */
data class ModulePdfQtypes(
    val list: List<Category>
) {
    data class Category(
        val id: Int,
        val name: String,
        val child: List<Child>
    )

    data class Child(
        val id: Int,
        val name: String
    )
}
