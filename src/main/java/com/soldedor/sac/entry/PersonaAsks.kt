/*
 * Holds a list of Ask questions with h5 and ico strings.
 */
package com.soldedor.sac.entry

data class PersonaAsks(
        val questions:List<Ask>,
        val h5:String,
        val ico:String
)
