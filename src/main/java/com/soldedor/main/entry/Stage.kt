package com.soldedor.main.entry

/**
 * Groups a non-null list of StageItem values under one name.
 */
data class Stage(val list :List<StageItem>,val name:String)
