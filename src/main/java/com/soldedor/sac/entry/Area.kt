/*
 * Holds a region code with its province and city codes, plus a mutable isSelected flag.
 */
package com.soldedor.sac.entry

data class Area(val code:Int,val name:String,val provinceCode:Int,val cityCode:Int){
    var isSelected = false
}
