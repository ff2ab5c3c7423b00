/*
 * Wraps the list of MyCardSubjective groups returned as one result.
 */
package com.soldedor.mine.card

data class MyCardSubjectiveResult(val subject: MutableList<MyCardSubjective>)
