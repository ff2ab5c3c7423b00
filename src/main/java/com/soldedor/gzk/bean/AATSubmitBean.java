/*
 * Holds only the paper id, under the field name exam_id.
 */
package com.soldedor.gzk.bean;

public class AATSubmitBean {

    public int exam_id;//试卷id
}
