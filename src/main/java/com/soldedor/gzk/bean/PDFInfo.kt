/*
 * Describes a PDF; its favourite flag and share URL are mutable after creation.
 */
package com.soldedor.gzk.bean

data class PDFInfo(
    val id: Int,
    val title: String,
    val file_url: String,
    val cover: String,
    var is_fav:Boolean,
    var share_url:String
)
