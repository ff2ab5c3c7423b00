/*
 * Integer constants 0 to 2 that tag kinds of subjective question.
 */
package com.soldedor.paper.subjective

object SubjectiveType {
    val MODULE_ZJ = 0
    val TK_ZX = 1
    val TK_ZJ = 2
}
