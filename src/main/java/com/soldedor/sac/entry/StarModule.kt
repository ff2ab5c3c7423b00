package com.soldedor.sac.entry

//新星专区模块
data class StarModule(
    val id: Int,
    val name: String
)
