/*
 * Wraps a list of Tree values in one object.
 */
package com.soldedor.tk.bean

data class TrainNode(
    val tree: List<Tree>
)
