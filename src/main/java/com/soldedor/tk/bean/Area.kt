package com.soldedor.tk.bean

/**
 * isSelected is part of equals and hashCode, so toggling it changes equality.
 */
data class Area(val id: Int, val name: String, var isSelected: Boolean)
