package com.soldedor.paper.entry

/**
 * The cover of a subjective paper: its name, subtitle and description.
 */
data class SubjectivePaperInfo(
    val name: String,
    val sub_title: String,
    val desc: String
)
