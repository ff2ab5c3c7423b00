/*
 * Collects string keys for stored flags about essay subjective-question guides and answer
 * settings. Each key's value is its own constant name.
 */
package com.soldedor.gzk.bean;

public interface SPConstant {

    /** 申论主观题打字添加在线提示 */
    String ESSAY_SUBJECTIVE_APP_PROMPT = "ESSAY_SUBJECTIVE_APP_PROMPT";
    /** 申论主观题拍照添加横竖摆放引导 */
    String ESSAY_SUBJECTIVE_CAMERA_ANSWER_GUIDE = "ESSAY_SUBJECTIVE_CAMERA_ANSWER_GUIDE";
    /** 申论主观题拍照回答横竖摆放类型 */
    String ESSAY_SUBJECTIVE_ANSWER_TYPE = "ESSAY_SUBJECTIVE_ANSWER_TYPE";
    /** 申论主观题来自题目界面打字时长按引导 */
    String ESSAY_SUBJECTIVE_LONG_PRESS = "ESSAY_SUBJECTIVE_LONG_PRESS";
    String ESSAY_SUBJECTIVE_TYPE_GUIDE = "ESSAY_SUBJECTIVE_TYPE_GUIDE";
    /** 申论主观题拍照回答横竖摆放类型变更时设置红点提示 */
    String ESSAY_SUBJECTIVE_SETTING_RED_POINT = "ESSAY_SUBJECTIVE_SETTING_RED_POINT";
}
