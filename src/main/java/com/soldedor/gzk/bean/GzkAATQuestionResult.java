/*
 * Record of one answered objective question, annotated both for a table named
 * gzk_aat_question_result and for Gson. The answer list goes under the JSON name answer and has no
 * column, while the column my_answer is held in sqlAnswer as a single string.
 */
package com.soldedor.gzk.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.soldedor.sql.annotation.Column;
import com.soldedor.sql.annotation.Id;
import com.soldedor.sql.annotation.Table;

import java.util.List;

/**
 * 做题结果
 */
@Table(name = "gzk_aat_question_result")
public class GzkAATQuestionResult {

    @Id
    @Column(name = "id")
    public int id;
    @Column(name = "paper_id")
    public int paper_id;//试卷id
    @Expose
    @SerializedName(value = "answer")
    public List<String> myAnswer;//我的答案
    @Expose
    @Column(name = "question_id")
    public int question_id;//题目id
    @Column(name = "my_answer")
    public String sqlAnswer;//我的答案
    @Expose
    @Column(name = "use_sec")
    public int use_sec;//耗时
    @Expose
    public boolean is_right;//答案结果

    /**
     * Leaves out sqlAnswer; the answer appears through myAnswer.
     */
    @Override
    public String toString() {
        return "GzkAATQuestionResult{" +
                "id=" + id +
                ", paper_id=" + paper_id +
                ", myAnswer=" + myAnswer +
                ", question_id=" + question_id +
                ", use_sec=" + use_sec +
                ", is_right=" + is_right +
                '}';
    }
}
