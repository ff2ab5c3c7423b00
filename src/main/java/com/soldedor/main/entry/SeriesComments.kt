/*
 * Holds a score summary, a non-null list of comments and an is_more flag.
 */
package com.soldedor.main.entry

data class SeriesComments(val avg_score :Float,val number :Int,val title:String,val list:List<Comment>,val is_more:Boolean)
