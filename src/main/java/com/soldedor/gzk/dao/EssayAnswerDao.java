/*
 * Stores per-question essay data in GzkEssayAnswer rows keyed by paper_id and question_id: answer
 * text, time used, a type, and a marks column that holds a JSON array. Writers first look up the
 * existing row, then update it or insert a new one, so answer, type and marks share one row and
 * keep each other's values. getMarks filters marks by their from value. saveMark merges a new mark
 * with any overlapping ones, and deleteMark removes the marks that contain a given range.
 */
package com.soldedor.gzk.dao;

import android.text.TextUtils;

import com.soldedor.gzk.bean.GzkEssayAnswer;
import com.soldedor.gzk.bean.Mark;
import com.soldedor.sac.utils.GsonUtil;
import com.soldedor.sql.dao.impl.BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EssayAnswerDao extends BaseDaoImpl<GzkEssayAnswer> {

    public List<GzkEssayAnswer> getByPaperId(int paperId) {
        // Returns every row for the paper, whatever the question.
        String sql = "SELECT * FROM " + tableName + " WHERE paper_id = ?";
        return rawQuery(sql, new String[]{paperId + ""});
    }

    /**
     * Removes every row for the paper, including its types and marks.
     */
    public void deleteByPaperId(int paperId) {
        String whereClause = "paper_id = ?";
        String[] wherArgs = new String[]{paperId + ""};
        delete(whereClause, wherArgs);
    }

    public void delete(int paperId, int questionId) {
        String whereClause = "paper_id = ? AND question_id = ?";
        String[] wherArgs = new String[]{paperId + "", questionId + ""};
        delete(whereClause, wherArgs);
    }

    /**
     * If several rows match, the first is returned. If none match, null is returned.
     */
    public GzkEssayAnswer get(int paperId, int questionId) {
        String sql = "SELECT * FROM " + tableName + " WHERE paper_id = ? AND question_id = ?";
        List<GzkEssayAnswer> lst = rawQuery(sql, new String[]{paperId + "", questionId + ""});
        if (lst.size() >= 1) {
            return lst.get(0);
        }
        return null;
    }

    /**
     * Upserts the answer and time. It scans the paper's rows for the question and reuses a match,
     * so its type and marks are kept. Returns true when update reports at least one row or insert
     * does not return -1.
     */
    public boolean save(int paper_id, int question_id, String my_answer, int use_sec) {

        List<GzkEssayAnswer> lst = getByPaperId(paper_id);
        GzkEssayAnswer tempEA = null;
        for (GzkEssayAnswer ea : lst) {
            if ((ea.question_id == question_id) && (ea.paper_id == paper_id)) {
                tempEA = ea;
                tempEA.answer = my_answer;
                tempEA.use_sec = use_sec;
                break;
            }
        }

        if (tempEA != null) {
            int ret = update(tempEA);
            if (ret > 0) {
                return true;
            }
        } else {
            // A new row gets only the answer fields. type and marks keep their defaults.
            tempEA = new GzkEssayAnswer();
            tempEA.paper_id = paper_id;
            tempEA.question_id = question_id;
            tempEA.use_sec = use_sec;
            tempEA.answer = my_answer;
            long insertId = insert(tempEA, true);
            if (insertId != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns 0 when the question has no row yet.
     */
    public int getType(int paperId, int questionId) {
        GzkEssayAnswer ea = get(paperId, questionId);
        if (ea != null) {
            return ea.type;
        }
        return 0;
    }

    /**
     * Upserts only the type. An existing row keeps its answer and marks, while a new row has only
     * the ids and the type.
     */
    public void saveType(int paper_id, int question_id, int type) {

        GzkEssayAnswer ea = get(paper_id, question_id);
        if (ea == null) {
            ea = new GzkEssayAnswer();
            ea.paper_id = paper_id;
            ea.question_id = question_id;
            ea.type = type;
            insert(ea, true);
        } else {
            ea.type = type;
            update(ea);
        }
    }

    /**
     * Returns null, never an empty list, when there is no row, the marks are empty, or no mark
     * matches. Marks with from 1, 2 and 1 and rec_type 1 give two marks.
     */
    public List<Mark> getMarks(int paperId, int questionId, int rec_type) {
        GzkEssayAnswer ea = get(paperId, questionId);
        if (ea == null)
            return null;
        if (TextUtils.isEmpty(ea.marks)) {
            return null;
        }
        List<Mark> markLst = GsonUtil.jsonToArray(ea.marks, Mark.class);
        if (markLst.size() == 0)
            return null;
        List<Mark> resList = null;
        for (Mark mark : markLst) {
            if (mark.from == rec_type) {
                if (resList == null)
                    resList = new ArrayList<>();
                resList.add(mark);
            }
        }
        return resList;
    }

    public void saveMark(int paper_id, int question_id, Mark mk) {
        try {
            GzkEssayAnswer ea = get(paper_id, question_id);
            JSONObject jsonObj = objToJson(mk);
            // A question with no row yet gets a new row whose marks array holds just this mark,
            // built by objToJson.
            if (ea == null) {
                JSONArray array = new JSONArray();
                array.put(jsonObj);
                ea = new GzkEssayAnswer();
                ea.paper_id = paper_id;
                ea.question_id = question_id;
                ea.marks = array.toString();
                insert(ea, true);

            } else {
                if (TextUtils.isEmpty(ea.marks)) {
                    JSONArray array = new JSONArray();
                    array.put(jsonObj);
                    ea.marks = array.toString();
                } else {
                    List<Mark> markLst = GsonUtil.jsonToArray(ea.marks, Mark.class);
                    List<Mark> delList = new ArrayList<>();
                    for (Mark mark : markLst) {
                        // The test is inclusive, so ranges that only touch also merge, and from
                        // and type are ignored. mk widens as the loop goes, so later marks are
                        // tested against the grown range. Existing [10,20] and [30,40] with a new
                        // [18,32] become one mark [10,40].
                        if ((mark.start() <= mk.end()) && (mark.end() >= mk.start())) {//重叠的
                            int s = mk.start();
                            int e = mk.end();
                            if (s > mark.start()) {
                                s = mark.start();
                            }
                            if (e < mark.end()) {
                                e = mark.end();
                            }
                            mk.start(s);
                            mk.end(e);
                            delList.add(mark);
                        }
                    }
                    // The merged range keeps mk's from, type and colour. mk itself is changed, so
                    // the caller sees the widened start and end.
                    markLst.removeAll(delList);
                    markLst.add(mk);
                    ea.marks = GsonUtil.arrayToJson(markLst);
                }
                update(ea);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteMark(int paperId, int questionId, int rec_type, int start, int end) {
        GzkEssayAnswer ea = get(paperId, questionId);
        if (ea == null) {
            return;
        }
        if (TextUtils.isEmpty(ea.marks)) {
            return;
        }
        List<Mark> markLst = GsonUtil.jsonToArray(ea.marks, Mark.class);
        if (markLst.size() == 0)
            return;

        List<Mark> delList = new ArrayList<>();
        for (Mark mark : markLst) {
            // Removes marks of the same from whose range fully contains [start, end]. Deleting
            // [15,20] removes the whole mark [10,40].
            if ((rec_type == mark.from) && (start >= mark.start()) && (end <= mark.end())) {
                delList.add(mark);
            }
        }
        markLst.removeAll(delList);
        // The row is written back even when no mark was removed.
        ea.marks = GsonUtil.arrayToJson(markLst);
        update(ea);
    }

    //转换为JSON，range 为 [起点, 长度]
    private JSONObject objToJson(Mark mk) throws JSONException {
        // A mark from 5 to 12 is written with range [5, 7].
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("from", mk.from);
        jsonObj.put("type", mk.type);
        JSONArray range = new JSONArray();
        range.put(mk.start());
        range.put(mk.end() - mk.start());
        jsonObj.put("range", range);
        jsonObj.put("color", mk.color);
        return jsonObj;
    }

}
