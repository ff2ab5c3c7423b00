/*
 * Row for one essay answer tied to a paper and a question, annotated with table gzk_essay_answer;
 * type separates rows of the done list from rows of the error collection.
 */
package com.soldedor.gzk.bean;

import com.google.gson.annotations.Expose;
import com.soldedor.sql.annotation.Column;
import com.soldedor.sql.annotation.Id;
import com.soldedor.sql.annotation.Table;

@Table(name = "gzk_essay_answer")
public class GzkEssayAnswer {

    @Id
    @Column(name = "id")
    public int id;
    @Column(name = "paper_id")
    public int paper_id;//试卷id
    @Expose
    @Column(name = "question_id")
    public int question_id;//题目id
    @Expose
    @Column(name = "use_sec")
    public int use_sec;//耗时
    @Expose
    @Column(name = "answer")
    public String answer;//我的答案
    @Column(name = "marks")
    public String marks;//标记
    @Column(name = "type")
    public int type;//数据归属 0我已做  1错题集
}
