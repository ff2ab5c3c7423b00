package com.soldedor.main.entry

//星级对应的文字
data class Star(
    val name: String
)
