package com.soldedor.sac.config

import com.soldedor.gzk.bean.GzkAATQuestionResult
import com.soldedor.gzk.bean.GzkEssayAnswer
import com.soldedor.paper.subjective.SubjectiveMark
import com.soldedor.paper.subjective.SubjectiveTime
import com.soldedor.scheme.SchemeConfig

object Constants {

    /**
     * Every @Table class of the "SAC" database; its tables are created with the database and
     * dropped and rebuilt on a version upgrade.
     */
    @JvmStatic
    val DATABASE_TABLES: Array<Class<*>> = arrayOf(
        SchemeConfig.Config::class.java,
        GzkEssayAnswer::class.java,
        GzkAATQuestionResult::class.java,
        SubjectiveMark::class.java,
        SubjectiveTime::class.java
    )
}
