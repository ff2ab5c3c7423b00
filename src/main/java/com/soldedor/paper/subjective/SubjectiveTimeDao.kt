/*
 * Reads, upserts and deletes subjective_time rows keyed by exam_id, storing per-question timings
 * as JSON text.
 */
package com.soldedor.paper.subjective

import com.soldedor.sac.utils.GsonUtil
import com.soldedor.sql.dao.impl.BaseDaoImpl

class SubjectiveTimeDao : BaseDaoImpl<SubjectiveTime>() {

    fun getTime(examId: Int): SubjectiveTime? {
        val list = rawQuery(
            "SELECT * FROM $tableName WHERE exam_id = ?",
            arrayOf(examId.toString())
        )
        // If several rows share the exam id, only the first returned is used.
        if (list.isNotEmpty()) {
            return list[0]
        }
        return null
    }

    fun saveTime(examId: Int, totalSec: Int, questionsSec: List<QuestionSec>) {
        // Looks up the existing row first, so a repeat save for the same exam overwrites it
        // instead of inserting another.
        val time = this.getTime(examId)
        if (time == null) {
            val newTime = SubjectiveTime()
            newTime.exam_id = examId
            newTime.total_sec = totalSec
            newTime.questions_secs = GsonUtil.arrayToJson(questionsSec)
            this.insert(newTime, true)
        } else {
            time.total_sec = totalSec
            time.questions_secs = GsonUtil.arrayToJson(questionsSec)
            this.update(time)
        }
    }

    fun deleteTime(examId: Int) {
        // Removes every row for the exam, not just the one getTime would return.
        delete("exam_id = ?", arrayOf(examId.toString()))
    }
}
