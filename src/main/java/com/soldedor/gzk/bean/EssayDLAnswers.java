/*
 * Holds highlighted text regions per question for an essay exam. Each Answer keeps its regions
 * either as raw JSON strings in answer or as parsed Range objects, and getRanges turns the first
 * into the second lazily and caches it. Answer and Range are Parcelable, each reading its fields
 * back in the order writeToParcel writes them.
 */
package com.soldedor.gzk.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EssayDLAnswers {

    public int exam_id;
    public List<Answer> answers;

    public static class Answer implements Parcelable {

        public int question_id;
        public List<String> answer;//表示被点亮的区域,JSONObject[[? "start", ? "length"]]
        /**
         * Set by the constructor or by getRanges; once non-null it is returned as is and answer is
         * no longer read.
         */
        private List<Range> ranges;//表示被点亮的区域,start、length

        public Answer(int questionId, List<Range> ranges) {
            this.question_id = questionId;
            this.ranges = ranges;
        }

        /**
         * Parses only when answer holds exactly one non-empty string, a JSON array of [start,
         * length] pairs; e.g. "[[0,5],[12,3]]" yields Range(0,5) and Range(12,3). Any other shape
         * ends with an empty list.
         */
        public List<Range> getRanges() {
            try {
                if (ranges != null) return ranges;
                if (answer != null && answer.size() == 1) {
                    String answerData = answer.get(0);
                    if (!TextUtils.isEmpty(answerData)) {
                        JSONArray jsonArray = new JSONArray(answerData);
                        List<Range> parsed = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONArray itemArray = jsonArray.getJSONArray(i);
                            parsed.add(new Range(itemArray.getInt(0), itemArray.getInt(1)));
                        }
                        ranges = parsed;
                    }
                }
                // Caches an empty list so later calls skip parsing, even if answer is changed
                // afterwards.
                if (ranges == null) ranges = new ArrayList<>();
                return ranges;
            } catch (JSONException e) {
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        /**
         * Reads question_id, answer, ranges in the order writeToParcel writes them; ranges comes
         * back null if null was written.
         */
        protected Answer(Parcel in) {
            question_id = in.readInt();
            answer = in.createStringArrayList();
            ranges = in.createTypedArrayList(Range.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(question_id);
            parcel.writeStringList(answer);
            parcel.writeTypedList(ranges);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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


    }

    /**
     * Offset and length of one highlighted span, parcelled as two ints with start first.
     */
    public static class Range implements Parcelable {
        public int start;//开始位置
        public int length;//长度

        public Range(int start, int length) {
            this.start = start;
            this.length = length;
        }

        protected Range(Parcel in) {
            start = in.readInt();
            length = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(start);
            parcel.writeInt(length);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Range> CREATOR = new Creator<Range>() {
            @Override
            public Range createFromParcel(Parcel in) {
                return new Range(in);
            }

            @Override
            public Range[] newArray(int size) {
                return new Range[size];
            }
        };
    }
}
