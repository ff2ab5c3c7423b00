/*
 * Immutable pair of avatar and nick strings, both non-null.
 */
package com.soldedor.main.entry

data class Teacher(val avatar:String,val nick:String)
