/*
 * A matching question with an id, a stem and left and right option lists, made Parcelable so it
 * can be passed in a Parcel.
 */
package com.soldedor.gzk.view

import android.os.Parcel
import android.os.Parcelable

data class MatchQuestion(
    /**
     * 题目id
     */
    val id: Int,
    /**
     * 题干
     */
    val stem: String,
    /**
     * 左侧选项
     */
    val left: List<MatchOption>,
    /**
     * 右侧选项
     */
    val right: List<MatchOption>,
): Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them: id, stem, left, right. A
     * change to one order must be made in the other. A null value throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(MatchOption.CREATOR)!!,
        parcel.createTypedArrayList(MatchOption.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(stem)
        parcel.writeTypedList(left)
        parcel.writeTypedList(right)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchQuestion> {
        override fun createFromParcel(parcel: Parcel): MatchQuestion {
            return MatchQuestion(parcel)
        }

        override fun newArray(size: Int): Array<MatchQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
