/*
 * Pairs a titled, numbered collection with its list of ModulePDFList nodes.
 */
package com.soldedor.gzk.bean

data class MyCollectPDF(val id: Int, val list: List<ModulePDFList.Node>, val title: String)
