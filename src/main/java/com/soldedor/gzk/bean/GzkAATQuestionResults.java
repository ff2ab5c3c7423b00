/*
 * Wraps a list of question results under the name answers.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class GzkAATQuestionResults {
    public List<GzkAATQuestionResult> answers;
}
