package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A reviewed point of an essay answer: its name, the reason given and the advice (empty when
 * there is none); isExpand is the open state of its row.
 */
data class SubjectReviewPoint(
    val id: Int,
    val name: String,
    val reason: String,
    val advise: String,
    var isExpand: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(reason)
        parcel.writeString(advise)
        parcel.writeByte(if (isExpand) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SubjectReviewPoint> {
        override fun createFromParcel(parcel: Parcel) = SubjectReviewPoint(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SubjectReviewPoint>(size)
    }
}
