/*
 * Holds a plain list of strings as one value object.
 */
package com.soldedor.gzk.bean

data class MaterialPoints(
    val list: List<String>
)
