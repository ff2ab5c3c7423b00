/*
 * Holds an ad entry: id, title, image URL and a link url.
 */
package com.soldedor.sac.entry

data class AD(val id:Int,val title:String,val img_url:String,var url:String)
