/*
 * Holds observable state for the objective paper (shown flag, command with optional Bundle,
 * questions, current question id) and keeps each paper's last exit position in MMKV.
 */
package com.soldedor.paper.objective

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldedor.gzk.bean.AATQuestions
import com.tencent.mmkv.MMKV

class ObjectiveViewModel : ViewModel() {

    val showPaper = MutableLiveData<Boolean>(false)

    val cmd = MutableLiveData<Pair<String, Bundle?>>()

    val questions = MutableLiveData<AATQuestions>()

    val _current_qid = MutableLiveData<Int>()
    val current_qid: MutableLiveData<Int>
        get() = _current_qid

    /**
     * 获取上次退出题目位置
     * @param paperId Int
     * @return Int
     */
    fun getLastQuitePosition(paperId: Int): Int {
        // The key includes the paper id, so each paper keeps its own position; a paper that was
        // never saved reads 0.
        return MMKV.defaultMMKV().getInt("Objective_last_quite_position_${paperId}", 0)
    }

    /**
     * 设置上次退出题目位置
     * @param paperId Int
     * @param position Int
     */
    fun setPaperLastQuitePosition(paperId: Int, position: Int) {
        MMKV.defaultMMKV().putInt("Objective_last_quite_position_${paperId}", position)
    }

    fun setCurrentQid(qid: Int) {
        // Assigning value must run on the main thread.
        _current_qid.value = qid
    }
}
