package com.soldedor.main.entry

//评价选项：难度、收获
data class Difficulty(
    val id: Int,
    val name: String
)
