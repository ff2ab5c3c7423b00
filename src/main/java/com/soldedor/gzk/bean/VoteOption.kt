/*
 * One vote option; rate is var so it can change after creation.
 */
package com.soldedor.gzk.bean

data class VoteOption(val id: Int, val content: String, var rate: Float)
