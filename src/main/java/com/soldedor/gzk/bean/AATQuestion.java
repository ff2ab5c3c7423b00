/*
 * Data for one objective question as received, plus client-side state: the user's chosen answers,
 * the hint counter and per-option exclude and select flags. isRight and isDone derive grading and
 * completion from myAnswer alone, so they change as soon as myAnswer is replaced.
 */
package com.soldedor.gzk.bean;

import java.util.List;

public class AATQuestion {

    public int id;
    public String stem;
    public List<Option> option;
    public List<String> right_options;
    public String analysis;
    public List<String> analysis_arr;
    public Video analysis_video;
    public String expand;
    public List<String> hints;
    public int wrong_num;

    public String materials;
    public int use_seconds;//做题时使用的时间
    public boolean is_fav;//是否被收藏
    public Metrics metrics;

    //自定义数据
    public List<String> myAnswer;//我的答案
    public int promptIndex = 0;//进行到考生指引点了第几个提示

    /**
     * Correct only when myAnswer has the same size as right_options and contains every right
     * option, order ignored; e.g. right [A, C] with mine [C, A] gives true, mine [A] gives false.
     * right_options must be non-null whenever myAnswer is set.
     */
    public boolean isRight() {
        if (myAnswer == null || myAnswer.size() != right_options.size()) return false;
        //答案无序，使用containsAll即可
        return myAnswer.containsAll(right_options);
    }

    /**
     * A null list and an empty list both count as not done.
     */
    public boolean isDone() {
        return myAnswer != null && !myAnswer.isEmpty();
    }

    public List<String> getMyAnswers() {
        return myAnswer;
    }

    public static class Video {
        public int duration;
        public String url;
        public String cover;
        public String video_id;
        public boolean is_vip;
    }

    public static class Metrics {
        public int avg_use_sec;// 	答完平均用时（整套作答完成后才有）
        public float right_rate;// 	正确率（整套作答完成后才有）
    }

    public static class Option {
        public String mark;
        public String content;

        //自定义数据
        public boolean isExclude;//是否被排除
        public boolean isSelected;//是否被选择
    }
}
