/*
 * Parcelable model of an essay paper with its materials, its questions and the guide content
 * nested in each question. Each nested type writes its fields in writeToParcel and reads them back
 * in the same order in its Parcel constructor, with lists passing through writeTypedList and each
 * element type's CREATOR. materials_ids and Question.analysis_video are not written, so they come
 * back null after unparcelling.
 */
package com.soldedor.gzk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EssayPaper implements Parcelable {

    public List<Integer> materials_ids;
    public int id;
    public List<String> materials;
    public List<Question> questions;
    public String pdf;
    public String name;

    /**
     * Reads id, materials, questions, pdf, name; must stay in step with writeToParcel because a
     * Parcel has no field names.
     */
    protected EssayPaper(Parcel in) {
        id = in.readInt();
        materials = in.createStringArrayList();
        // Uses Question.CREATOR to rebuild each element; a list written as null comes back as
        // null.
        questions = in.createTypedArrayList(Question.CREATOR);
        pdf = in.readString();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(id);
        parcel.writeStringList(materials);
        // Writes the list size, then each Question through its own writeToParcel.
        parcel.writeTypedList(questions);
        parcel.writeString(pdf);
        parcel.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by the Parcelable contract to rebuild an EssayPaper from a Parcel or to create a
     * typed array of them.
     */
    public static final Creator<EssayPaper> CREATOR = new Creator<EssayPaper>() {
        @Override
        public EssayPaper createFromParcel(Parcel in) {
            return new EssayPaper(in);
        }

        @Override
        public EssayPaper[] newArray(int size) {
            return new EssayPaper[size];
        }
    };

    /**
     * One essay question with its prompt, word limit, reference answer, both guide formats, and
     * the user's grading and marking data.
     */
    public static class Question implements Parcelable {

        public int id;
        public String stem;
        public int limit_words;
        public String reference;
        public String guide_head;
        public List<Guide> guide;
        public List<GuideV2> guide_v2;
        public String stem_brief;
        public String pdf;
        public AATQuestion.Video analysis_video;
        public String analysis;
        public boolean is_fav;// 	收藏标志
        public float score;// 	批阅得分
        public int score_type;//批阅结果0=未标记，1=未得分，2=得分，3=部分得分
        public String user_mark;//圈杠数据的JSON数组，格式为[[? "start", ? "length"]]

        /**
         * Reads 14 values in exactly the order writeToParcel writes them, with analysis_video
         * absent between pdf and analysis.
         */
        protected Question(Parcel in) {
            id = in.readInt();
            stem = in.readString();
            limit_words = in.readInt();
            reference = in.readString();
            guide_head = in.readString();
            guide = in.createTypedArrayList(Guide.CREATOR);
            guide_v2 = in.createTypedArrayList(GuideV2.CREATOR);
            stem_brief = in.readString();
            pdf = in.readString();
            analysis = in.readString();
            // A boolean travels as one byte, 1 for true and 0 for false; any non-zero byte reads
            // as true.
            is_fav = in.readByte() != 0;
            // score is a float, so fractional grades such as 2.5 survive the parcel.
            score = in.readFloat();
            score_type = in.readInt();
            user_mark = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(stem);
            parcel.writeInt(limit_words);
            parcel.writeString(reference);
            parcel.writeString(guide_head);
            parcel.writeTypedList(guide);
            parcel.writeTypedList(guide_v2);
            parcel.writeString(stem_brief);
            parcel.writeString(pdf);
            parcel.writeString(analysis);
            // Must stay a byte here, since the constructor reads it back with readByte.
            parcel.writeByte((byte) (is_fav ? 1 : 0));
            parcel.writeFloat(score);
            parcel.writeInt(score_type);
            parcel.writeString(user_mark);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Used by createTypedArrayList in EssayPaper's constructor to rebuild questions.
         */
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

    /**
     * A titled text block listed in Question.guide.
     */
    public static class Guide implements Parcelable {
        public String title;
        public String content;

        /**
         * No-argument constructor so a Guide can be built without a Parcel.
         */
        public Guide() {
        }

        protected Guide(Parcel in) {
            title = in.readString();
            content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Guide> CREATOR = new Creator<Guide>() {
            @Override
            public Guide createFromParcel(Parcel in) {
                return new Guide(in);
            }

            @Override
            public Guide[] newArray(int size) {
                return new Guide[size];
            }
        };
    }

    /**
     * Titled guide section with an optional video cover and id and a list of sub-items, held in
     * Question.guide_v2.
     */
    public static class GuideV2 implements Parcelable {
        public String title;//标题
        public String vcover;//视频封面
        public String vid;//视频id
        public List<GuideV2Content> content;

        /**
         * Leaves vcover and vid null; only title and content are set.
         */
        public GuideV2(String title, List<GuideV2Content> content) {
            this.title = title;
            this.content = content;
        }

        protected GuideV2(Parcel in) {
            title = in.readString();
            vcover = in.readString();
            vid = in.readString();
            // Content is read last because writeToParcel writes it last.
            content = in.createTypedArrayList(GuideV2Content.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeString(vcover);
            parcel.writeString(vid);
            parcel.writeTypedList(content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuideV2> CREATOR = new Creator<GuideV2>() {
            @Override
            public GuideV2 createFromParcel(Parcel in) {
                return new GuideV2(in);
            }

            @Override
            public GuideV2[] newArray(int size) {
                return new GuideV2[size];
            }
        };
    }


    /**
     * Sub-title and text of one item inside a GuideV2 section.
     */
    public static class GuideV2Content implements Parcelable {
        public String sub_title;
        public String sub_content;

        public GuideV2Content(String subTitle, String subContent) {
            this.sub_title = subTitle;
            this.sub_content = subContent;
        }

        /**
         * Reads sub_title then sub_content, matching the write order.
         */
        protected GuideV2Content(Parcel in) {
            sub_title = in.readString();
            sub_content = in.readString();
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(sub_title);
            parcel.writeString(sub_content);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<GuideV2Content> CREATOR = new Creator<GuideV2Content>() {
            @Override
            public GuideV2Content createFromParcel(Parcel in) {
                return new GuideV2Content(in);
            }

            @Override
            public GuideV2Content[] newArray(int size) {
                return new GuideV2Content[size];
            }
        };
    }
}
