/*
 * Declares the ARouter provider that opens module resources, card pages and test paper or result
 * screens, either from explicit ids and flags or from a Uri. Several entries are overloads, so the
 * argument types decide which one a call reaches.
 */
package com.soldedor.sac.router

import android.content.Context
import android.net.Uri
import androidx.activity.ComponentActivity
import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleService : IProvider {

    fun jumpModuleResource(context: Context, moduleId: Int, resourceId: Int, status: Int, qid: Int, examId: Int)

    fun jumpTKSpecialPaper(context: Context, id: Int, examId: Int, isOnceMode: Boolean, is_wrong_sets: Int)

    fun jumpTKSpecialResult(context: Context, id: Int, examId: Int, isOnceMode: Boolean)

    fun jumpModuleCard(context: Context, moduleId: Int, nodeId: Int, ids: String, title: String)

    /**
     * This overload is chosen by a ComponentActivity plus type, target and url arguments, unlike
     * the Context version above that takes a status.
     */
    fun jumpModuleResource(
        activity: ComponentActivity, moduleId: Int, resourceId: Int,
        type: String, targetId: Int, detail: String,
        url: String, is_guide: Int, is_once_mode: Int, video_title: String?, subject: String
    )

    /**
     * qid defaults to 0 so callers may omit it; url and subject may be null here, but not in the
     * ComponentActivity overload.
     */
    fun jumpModuleResourceWithStatus(
        context: Context, moduleId: Int, resourceId: Int,
        status: Int, type: String, targetId: Int, detail: String, url: String?,
        is_guide: Int, is_once_mode: Int, video_title: String?, subject: String?, qid: Int = 0,
    )

    fun jumpTkResource(
        context: Context, key: String, subject: String, submit: Boolean,
        node_id: Int, paper_id: Int, exam_id: Int,
        is_once_mode: Boolean
    )

    /**
     * The two Uri overloads serve callers that hold only a link instead of separate ids and flags.
     */
    fun jumpTkResource(context: Context, uri: Uri)

    fun jumpModuleResource(context: Context, uri: Uri)
}
