/*
 * Makes a survey question Parcelable by writing key, type, stem and answer, then reading them back
 * in that order.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

//满意度问题；type 为 star 时按星级作答，answer 写回作答结果
data class SurveyQuestion(
    val key: String,
    val type: String,
    val stem: String,
    var answer: Int
) : Parcelable {
    /**
     * key, type and stem are read with !!, so null in any of them throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(type)
        parcel.writeString(stem)
        // answer is mutable and travels with the parcel, so a recorded answer survives the copy.
        parcel.writeInt(answer)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyQuestion> {
        override fun createFromParcel(parcel: Parcel): SurveyQuestion {
            return SurveyQuestion(parcel)
        }

        override fun newArray(size: Int): Array<SurveyQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
