/*
 * Holds an int id with title, desc and ico strings, all read-only.
 */
package com.soldedor.sac.entry

data class KeyModule(val id: Int, val title: String, val desc: String, val ico: String)
