/*
 * An option whose share of selections is measured against its sibling options.
 */
package com.soldedor.gzk.bean

data class PercentOption(
    val content: String,
    val id: Int,
    var is_selected: Boolean,
    val mark: String,
    var select_num: Int
){
    /**
     * Divides this option's count by the list's total, e.g. 3 of 12 gives 0.25; a zero total gives
     * NaN or Infinity.
     */
    fun getRate(option:List<PercentOption>):Float{
        return select_num * 1.0f / option.sumOf { it.select_num }
    }
}
