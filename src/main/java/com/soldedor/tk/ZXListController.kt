/*
 * Contract between a list screen and its data: it holds the Tree groups, creates the adapter that
 * shows them, tracks the last-done node, and handles child clicks through exam lookup, creation
 * and opening.
 */
package com.soldedor.tk

import com.chad.library.adapter4.BaseDifferAdapter
import com.soldedor.tk.bean.Tree

interface ZXListController {
    fun setData(trees: List<Tree>?)
    fun getData(): List<Tree>
    fun setLastDo(nodeId: Int, groupId: Int)
    fun clearLastDo(subject: String)

    fun createAdapter(): BaseDifferAdapter<Tree, *>
    fun onClickTiItem(nodeId: Int, groupId: Int, isOnceMode: Boolean)
    fun getLastExam(nodeId: Int, callback: (Int, Int, Int) -> Unit)
    fun jumpPaper(examId: Int, paperId: Int, nodeId: Int, isOnceMode: Boolean, status: Int)
    fun createExam(nodeId: Int, status: Int, callback: (Int, Int, Int) -> Unit)
}
