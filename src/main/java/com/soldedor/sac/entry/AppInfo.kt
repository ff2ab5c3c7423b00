/*
 * Holds the current version, review version and is_answer flag.
 */
package com.soldedor.sac.entry

data class AppInfo(val cur_version:String,val review_version:String,val is_answer:Boolean)
