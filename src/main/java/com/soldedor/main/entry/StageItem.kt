/*
 * Immutable record pairing an id and a name with a stage string.
 */
package com.soldedor.main.entry

data class StageItem(val id : Int,val name:String,val stage :String)
