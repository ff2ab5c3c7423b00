/*
 * Keeps highlight marks for each resource, paper and position in a single row whose marks column
 * is a JSON array. The private get lookup is shared by every method. saveMark creates the row or
 * merges the new range into existing overlapping ones. deleteMark removes the marks that enclose a
 * range, and deleteMarks clears a whole paper.
 */
package com.soldedor.paper.subjective

import android.text.TextUtils
import com.soldedor.gzk.bean.Mark
import com.soldedor.sac.utils.GsonUtil
import com.soldedor.sql.dao.impl.BaseDaoImpl
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.max
import kotlin.math.min

class SubjectiveMarkDao: BaseDaoImpl<SubjectiveMark>() {

    /**
     * The query binds all keys as strings and returns only the first match; any duplicate rows are
     * ignored.
     */
    private operator fun get(resourceId: Int, paperId: Int, position: Int): SubjectiveMark? {
        val marks = rawQuery("SELECT * FROM ${tableName} WHERE resource_id = ? AND paper_id = ? AND position = ?", arrayOf("$resourceId", "$paperId", "$position"))
        if (marks.isNotEmpty()) {
            return marks[0]
        }
        return null
    }

    /**
     * Returns null when no row exists, otherwise a fresh ArrayList copied from the parsed marks.
     */
    fun getMarks(resourceId: Int, paperId: Int, position: Int): List<Mark>? {
        val mark = get(resourceId, paperId, position)
        mark?.run {
            val array = GsonUtil.jsonToArray(marks, Mark::class.java) as List<Mark>
            val result = arrayListOf<Mark>()
            for (mark in array) {
                result.add(mark)
            }
            return result
        }
        return null
    }

    fun saveMark(resourceId: Int, paperId: Int, position: Int, mark: Mark) {
        // Any exception is caught and printed, so a failed save is invisible to the caller.
        try {
            var myMark = get(resourceId, paperId, position)
            val markJson = objToJson(mark)
            if (myMark == null) {
                val jsonArray = JSONArray()
                jsonArray.put(markJson)
                myMark = SubjectiveMark().apply {
                    this.resource_id = resourceId
                    this.paper_id = paperId
                    this.position = position
                    this.marks = jsonArray.toString()
                }
                insert(myMark, true)
            } else {
                if (TextUtils.isEmpty(myMark.marks)) {
                    val jsonArray = JSONArray()
                    jsonArray.put(markJson)
                    myMark.marks = jsonArray.toString()
                } else {
                    val array = GsonUtil.jsonToArray(myMark.marks, Mark::class.java) as MutableList<Mark>
                    val list = arrayListOf<Mark>()
                    // merge every stored mark that overlaps the new one into it
                    for (add in array) {
                        // Ranges overlap unless one ends before the other starts, so touching ends
                        // count: stored 5..10 and new 10..20 merge into 5..20.
                        if (!((add.start() > mark.end()) || (add.end() < mark.start()))) {
                            val start = mark.start()
                            val end = mark.end()
                            // The new mark widens in place, so later stored marks are tested
                            // against the grown range: with new 8..12, stored 1..9 and then
                            // 11..15, the result is 1..15.
                            mark.start(min(start, add.start()))
                            mark.end(max(end, add.end()))
                            list.add(add)
                        }
                    }
                    // Absorbed marks are dropped and the widened mark is appended, so the merged
                    // range always ends up last.
                    array.removeAll(list)
                    array.add(mark)
                    myMark.marks = GsonUtil.arrayToJson(array)
                }
                update(myMark)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun deleteMark(resourceId: Int, paperId: Int, position: Int, start: Int, end: Int) {
        val myMark = get(resourceId, paperId, position) ?: return
        if (TextUtils.isEmpty(myMark.marks)) {
            return
        }
        val array = GsonUtil.jsonToArray(myMark.marks, Mark::class.java) as MutableList<Mark>
        if (array.size == 0) {
            return
        }
        val deleteList = arrayListOf<Mark>()
        // remove marks that enclose the given range
        for (mark in array) {
            // Only marks that fully contain start..end are removed: with delete 8..12, a stored
            // 5..20 goes but a stored 10..12 stays.
            if (start >= mark.start() && end <= mark.end()) {
                deleteList.add(mark)
            }
        }
        array.removeAll(deleteList)
        // This method has no try/catch, so a parse failure reaches the caller.
        myMark.marks = GsonUtil.arrayToJson(array)
        update(myMark)
    }

    fun deleteMarks(resourceId: Int, paperId: Int) {
        // Deletes the rows for every position of this resource and paper.
        delete("resource_id = ? AND paper_id = ?", arrayOf("$resourceId", "$paperId"))
    }

    private fun objToJson(mark: Mark): JSONObject {
        val value = JSONObject()
        value.put("type", mark.type)
        val array = JSONArray()
        array.put(mark.start())
        // The range is stored as start and length, e.g. start 10 and end 25 give [10, 15].
        array.put(mark.end() - mark.start())
        value.put("range", array)
        value.put("color", mark.color)
        return value
    }
}
