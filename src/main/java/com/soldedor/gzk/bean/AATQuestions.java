/*
 * Paper payload holding its id, its question list and recorded per-question results.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class AATQuestions {

    public int id;//试卷id
    public List<AATQuestion> questions;
    public List<GzkAATQuestionResult> logs;
}
