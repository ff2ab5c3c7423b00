/*
 * Holds a mutable list of FmPdf entries and a has_more flag.
 */
package com.soldedor.fm.entry

data class PdfList(
    val fm: MutableList<FmPdf>,
    val has_more: Boolean
)
