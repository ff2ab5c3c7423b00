/*
 * Holds only the exam id of an essay exam.
 */
package com.soldedor.gzk.bean;

public class EssaySubmit {

    public int exam_id;
}
