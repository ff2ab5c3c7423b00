/*
 * Parcelable record of one essay exam attempt: ids, time used, total and earned score, and status.
 * Only the seven int fields travel through the parcel; question_ids and answer_ids are left out of
 * it.
 */
package com.soldedor.gzk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EssayCardBean implements Parcelable {
    public int id;//本次考试的id
    public int user_id;//用户id
    public int paper_id;//试卷id
    public int use_sec;//用时
    public int paper_score;//试卷总分
    public int score;//得分
    public int status;//0=考试中，1考试结束(未批阅)，2考试结束已批阅
    public List<Integer> question_ids;//试卷题目
    public List<Integer> answer_ids;//批改结果：基于题目顺序的批阅结果

    /**
     * Reads must match writeToParcel field for field, since a Parcel carries no names; a new field
     * has to be added at the same position in both methods.
     */
    protected EssayCardBean(Parcel in) {
        id = in.readInt();
        user_id = in.readInt();
        paper_id = in.readInt();
        use_sec = in.readInt();
        paper_score = in.readInt();
        score = in.readInt();
        status = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeInt(user_id);
        parcel.writeInt(paper_id);
        parcel.writeInt(use_sec);
        parcel.writeInt(paper_score);
        parcel.writeInt(score);
        parcel.writeInt(status);
    }

    /**
     * Required by the Parcelable contract to rebuild an EssayCardBean from a Parcel or to create a
     * typed array of them.
     */
    public static final Creator<EssayCardBean> CREATOR = new Creator<EssayCardBean>() {
        @Override
        public EssayCardBean createFromParcel(Parcel in) {
            return new EssayCardBean(in);
        }

        @Override
        public EssayCardBean[] newArray(int size) {
            return new EssayCardBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
