/*
 * Result of a submitted paper: a float score against an int paper_score, timing values, and one
 * state per question id in answers.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class AATPaperResult {

    public int id;
    public float score;
    public int chain_right_num;
    public String submit_at;
    public int use_sec;
    public int avg_use_sec;
    public int paper_score;
    public List<Answer> answers;

    public static class Answer {
        public int question_id;
        public int state;
    }
}
