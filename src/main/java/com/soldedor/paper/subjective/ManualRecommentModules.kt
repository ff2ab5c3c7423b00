/*
 * Pairs a description with a module list; equality compares both by content.
 */
package com.soldedor.paper.subjective

data class ManualRecommentModules(
    val desc: String,
    val modules: List<ManualRecommentModule>
)
