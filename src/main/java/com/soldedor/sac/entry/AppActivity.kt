/*
 * Holds an app activity entry: icon, name, optional tag and link url.
 */
package com.soldedor.sac.entry

data class AppActivity(val ico:String,val name:String,val tag:String?,val url:String)
