/*
 * Holds a list of cards whose kind is given by component_id and whose display is tuned by mode,
 * rotation and the show flags.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class GzkCardInfo {
    public List<Card> card;

    public static class Card {
        public int id;
        public int component_id;//1=重点笔记,2=串记笔记,3=背介绍性守,4=直播预告

        public String title;
        public String content;//对于跑马灯类型字段为字符串数组
        public String desc;
        public int mode;// 	对于学习卡为卡片展示样式：1=图文（默认），对于问答卡为卡片样式：0=样式1,1=样式2
        public int rotation;//学习卡旋转角度：0=不旋转，1=180度旋转
        /**
         * Plain booleans, so they stay false when the data does not set them.
         */
        public boolean showQuestion;
        public boolean showTitle;
        public String optionCode;// 	选做卡对应命题编码
        public String name;
        public int remember;
        public String btn_txt;//跳转按钮文字
        public String back_btn_txt;
        public String content_front;// 	串记新闻内容
        public String content_tip;// 	串记新闻解析
    }
}
