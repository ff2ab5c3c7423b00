/*
 * Holds an area's id and name plus a selection flag.
 */
package com.soldedor.sac.entry

/**
 * Only isSelected is var, so it can change in place.
 */
data class PaperArea(val id: Int, val name: String, var isSelected: Boolean)
