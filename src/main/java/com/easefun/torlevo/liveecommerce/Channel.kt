package com.easefun.torlevo.liveecommerce

//频道
data class Channel(
    val channel:Int,
    val id:Int,
    val title:String,
)
