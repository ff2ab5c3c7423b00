/*
 * Holds a mutable list of Area entries in one data class.
 */
package com.soldedor.tk.bean

/**
 * Equality follows the list's contents, which callers can change after construction.
 */
data class Areas(val areas: MutableList<Area>)
