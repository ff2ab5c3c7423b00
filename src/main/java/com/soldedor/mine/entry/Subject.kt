/*
 * Moves one course or plan entry through a Parcel. writeToParcel and the Parcel constructor share
 * one field order, with color sent as a string list.
 */
package com.soldedor.mine.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One course or plan of MyCourseInfo. Times are server times in the same unit; current_time later
 * than expire_time means it has ended.
 */
data class Subject(
    val name: String,
    val current_time: Long,
    val expire_time: Long,
    val url: String?,
    val tag: String?,
    val color: List<String>,
    val font_color: String
) : Parcelable {
    /**
     * A null name or font_color reads back as an empty string, and a null color list as an empty
     * list, so url and tag are the only nullable results.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList() ?: arrayListOf(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // Both times use writeLong here and readLong on the way back, in this order.
        parcel.writeLong(current_time)
        parcel.writeLong(expire_time)
        parcel.writeString(url)
        parcel.writeString(tag)
        parcel.writeStringList(color)
        parcel.writeString(font_color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }
}
