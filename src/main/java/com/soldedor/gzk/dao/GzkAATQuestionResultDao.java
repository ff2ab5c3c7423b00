/*
 * Stores one answer record per question of a paper in GzkAATQuestionResult rows. The answer list
 * is kept as a JSON string in sqlAnswer. getByPaperId decodes sqlAnswer into myAnswer for each row
 * it returns. save reuses that lookup to find the question's row and then updates it or inserts a
 * new one.
 */
package com.soldedor.gzk.dao;

import android.text.TextUtils;

import com.soldedor.gzk.bean.GzkAATQuestionResult;
import com.soldedor.sac.utils.GsonUtil;
import com.soldedor.sql.dao.impl.BaseDaoImpl;

import java.util.ArrayList;
import java.util.List;

public class GzkAATQuestionResultDao extends BaseDaoImpl<GzkAATQuestionResult> {

    public List<GzkAATQuestionResult> getByPaperId(int paperId) {
        String sql = "SELECT * FROM " + tableName + " WHERE paper_id = ?";
        List<GzkAATQuestionResult> lst = rawQuery(sql, new String[]{paperId + ""});
        // Each row returned gets a non-null myAnswer. An empty sqlAnswer becomes an empty list.
        if (lst != null && !lst.isEmpty()) {
            for (GzkAATQuestionResult qr : lst) {
                if (TextUtils.isEmpty(qr.sqlAnswer)) {
                    qr.myAnswer = new ArrayList<>();
                } else {
                    qr.myAnswer = GsonUtil.jsonToArray(qr.sqlAnswer, String.class);
                }
            }
        }
        return lst;
    }

    public void deleteByPaperId(int paperId) {
        String whereClause = "paper_id = ?";
        String[] wherArgs = new String[]{paperId + ""};
        delete(whereClause, wherArgs);
    }

    /**
     * Returns true when update reports at least one row or insert does not return -1. Only the
     * matching question's row is changed.
     */
    public boolean save(int paper_id, int question_id, List<String> myAnswer, int use_sec) {

        List<GzkAATQuestionResult> lst = getByPaperId(paper_id);
        GzkAATQuestionResult tempEA = null;
        for (GzkAATQuestionResult ea : lst) {
            if ((ea.question_id == question_id) && (ea.paper_id == paper_id)) {
                tempEA = ea;
                // A null or empty list is stored as an empty string, which getByPaperId reads back
                // as an empty list.
                tempEA.sqlAnswer = (myAnswer != null) && (!myAnswer.isEmpty()) ? GsonUtil.arrayToJson(myAnswer) : "";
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
            tempEA = new GzkAATQuestionResult();
            tempEA.paper_id = paper_id;
            tempEA.question_id = question_id;
            tempEA.use_sec = use_sec;
            tempEA.sqlAnswer = (myAnswer != null) && (!myAnswer.isEmpty()) ? GsonUtil.arrayToJson(myAnswer) : "";
            long insertId = insert(tempEA, true);
            if (insertId != -1) {
                return true;
            }
        }
        return false;
    }

}
