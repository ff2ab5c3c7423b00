/*
 * Maps one subjective_time row per exam, holding total seconds and a text column of per-question
 * seconds; only total_sec is marked for Gson exposure.
 */
package com.soldedor.paper.subjective

import com.google.gson.annotations.Expose
import com.soldedor.sql.annotation.Column
import com.soldedor.sql.annotation.Id
import com.soldedor.sql.annotation.Table

@Table(name = "subjective_time")
class SubjectiveTime {
    @JvmField
    @Column(name = "id")
    @Id
    var id: Int = 0

    @JvmField
    @Column(name = "exam_id")
    var exam_id: Int = 0

    @JvmField
    @Expose
    @Column(name = "total_sec")
    var total_sec: Int = 0

    /**
     * Holds the JSON text that SubjectiveTimeDao.saveTime builds from a QuestionSec list; null
     * until saved.
     */
    @JvmField
    @Column(name = "questions_secs")
    var questions_secs: String? = null
}
