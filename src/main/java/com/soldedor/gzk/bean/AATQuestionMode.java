/*
 * Integer constants choosing the answering mode: exercise, whole paper, or error collection.
 */
package com.soldedor.gzk.bean;

public interface AATQuestionMode {
    int MODE_EXERCISE = 0;//题目练习，如每日一练、章节练习、视频过关的作答
    int MODE_PAPER = 1;//整套作答
    int MODE_ERROR_COLLECTION = 2;//错题集、错题重做
}
