/*
 * Module entry with a selection flag kept outside its data fields.
 */
package com.soldedor.main.entry

data class ModuleItem(
    val id: String,
    val name: String,
    val subject: Int,
    val pid: Int,
    val tag: String
) {

    /**
     * Body property, so equals, hashCode, toString and copy ignore it; starts true.
     */
    var isSelected = true
}
