/*
 * A plain holder of an exam id and its questions; the paper itself is not parcelable. Question
 * implements Parcelable: it writes id, stem and material in that order, and CREATOR reads them
 * back in the same order.
 */
package com.soldedor.gzk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A draw-line (marking) essay paper: the exam it belongs to and its questions.
 */
public class EssayDLPaper {

    public int exam_id;
    public List<Question> questions;

    public static class Question implements Parcelable {

        public int id;
        public String stem;
        public String material;

        /**
         * The read order must match writeToParcel's write order, or the fields shift.
         */
        protected Question(Parcel in) {
            id = in.readInt();
            stem = in.readString();
            material = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(stem);
            parcel.writeString(material);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Question> CREATOR = new Creator<Question>() {
            @Override
            public Question createFromParcel(Parcel in) {
                return new Question(in);
            }

            @Override
            public Question[] newArray(int size) {
                return new Question[size];
            }
        };
    }
}
