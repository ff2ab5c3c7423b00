package com.soldedor.sac.entry

//福利
data class Welfare(
    val id: Int,
    val name: String
)
