package com.soldedor.sac.config

import com.soldedor.gzk.bean.GzkAATQuestionResult
import com.soldedor.gzk.bean.GzkEssayAnswer
import com.soldedor.paper.subjective.SubjectiveMark
import com.soldedor.paper.subjective.SubjectiveTime
import com.soldedor.scheme.SchemeConfig

/**
 * The app's SQLite tables: every class annotated with @Table, created with the "SAC" database and
 * dropped and recreated when its version rises.
 */
object Constants {
    @JvmStatic
    val DATABASE_TABLES: Array<Class<*>> = arrayOf(
        SchemeConfig.Config::class.java,
        GzkEssayAnswer::class.java,
        GzkAATQuestionResult::class.java,
        SubjectiveMark::class.java,
        SubjectiveTime::class.java
    )
}
