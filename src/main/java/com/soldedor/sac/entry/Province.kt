/*
 * Pairs a numeric code with a name.
 */
package com.soldedor.sac.entry

data class Province(
        val code:Int,
        val name:String
) {
        /**
         * Because it is declared in the body, equals, hashCode, copy and toString ignore this
         * selection state.
         */
        var isSelected : Boolean = false
}
