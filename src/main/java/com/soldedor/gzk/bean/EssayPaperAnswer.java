/*
 * Parcelable wrapper around a list of per-question essay answers, each carrying the submitted
 * text, marking data, grade and a breakdown into scoring points. Parcelling nests three levels:
 * the wrapper writes its answer list, each Answer writes its fields and its Point list, and each
 * Point writes its three values, all read back in the same order.
 */
package com.soldedor.gzk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EssayPaperAnswer implements Parcelable {

    public List<Answer> answers;

    /**
     * Rebuilds answers through Answer.CREATOR; the list is null if null was written.
     */
    protected EssayPaperAnswer(Parcel in) {
        answers = in.createTypedArrayList(Answer.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(answers);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EssayPaperAnswer> CREATOR = new Creator<EssayPaperAnswer>() {
        @Override
        public EssayPaperAnswer createFromParcel(Parcel in) {
            return new EssayPaperAnswer(in);
        }

        @Override
        public EssayPaperAnswer[] newArray(int size) {
            return new EssayPaperAnswer[size];
        }
    };

    /**
     * One graded answer for a question: the text, marks, score against question_score, time used
     * and review text.
     */
    public static class Answer implements Parcelable {

        public int paper_id;
        public int question_id;
        public int user_id;//用户id
        public String answer;//答案
        public String client_mark;//工本机圈杠数据
        public int question_score;//本题总分
        public float score;//批改得分
        public int use_sec;//用时
        public String comments;//点评
        public List<Point> points;//得分点
        public int is_mark;//是否标记 //0未标记，1标记
        public int score_type;//批阅结果0=未标记，1=未得分，2=得分，3=部分得分

        /**
         * Reads twelve values in writeToParcel order; points sits between comments and is_mark on
         * both sides.
         */
        protected Answer(Parcel in) {
            paper_id = in.readInt();
            question_id = in.readInt();
            user_id = in.readInt();
            answer = in.readString();
            client_mark = in.readString();
            question_score = in.readInt();
            // score is read as a float while question_score is an int, so a partial grade such as
            // 3.5 out of 5 is kept.
            score = in.readFloat();
            use_sec = in.readInt();
            comments = in.readString();
            points = in.createTypedArrayList(Point.CREATOR);
            is_mark = in.readInt();
            score_type = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(paper_id);
            parcel.writeInt(question_id);
            parcel.writeInt(user_id);
            parcel.writeString(answer);
            parcel.writeString(client_mark);
            parcel.writeInt(question_score);
            parcel.writeFloat(score);
            parcel.writeInt(use_sec);
            parcel.writeString(comments);
            // Writes the list size, then each Point through Point.writeToParcel.
            parcel.writeTypedList(points);
            parcel.writeInt(is_mark);
            parcel.writeInt(score_type);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by EssayPaperAnswer's constructor to rebuild the answer list.
         */
        public static final Creator<Answer> CREATOR = new Creator<Answer>() {
            @Override
            public Answer createFromParcel(Parcel in) {
                return new Answer(in);
            }

            @Override
            public Answer[] newArray(int size) {
                return new Answer[size];
            }
        };

        /**
         * One scoring point pairing reference text with the user's text and the score given for
         * it.
         */
        public static class Point implements Parcelable {

            public String ref_point;//参考答案
            public String user_point;//考生答案
            public float score;//得分

            /**
             * Allows building a Point outside parcelling.
             */
            public Point() {
            }

            /**
             * Reads ref_point, user_point, score in the order they are written.
             */
            protected Point(Parcel in) {
                ref_point = in.readString();
                user_point = in.readString();
                score = in.readFloat();
            }

            @Override
            public void writeToParcel(Parcel parcel, int i) {
                parcel.writeString(ref_point);
                parcel.writeString(user_point);
                parcel.writeFloat(score);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Used by Answer's constructor to rebuild points.
             */
            public static final Creator<Point> CREATOR = new Creator<Point>() {
                @Override
                public Point createFromParcel(Parcel in) {
                    return new Point(in);
                }

                @Override
                public Point[] newArray(int size) {
                    return new Point[size];
                }
            };
        }
    }
}
