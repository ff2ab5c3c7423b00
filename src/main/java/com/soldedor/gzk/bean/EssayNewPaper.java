/*
 * Holds a paper id together with an exam id.
 */
package com.soldedor.gzk.bean;

public class EssayNewPaper {

    public int paper_id;
    public int exam_id;

}
