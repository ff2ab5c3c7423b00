/*
 * One question video with its comment, praise and share figures, made Parcelable by writing and
 * reading its nine fields in one fixed sequence.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class QuestionVideo(
    var comment_num: Int,
    val id: Int,
    var is_praise: Int,
    val name: String,
    var praise_num: Int,
    val share_url: String,
    val share_desc: String?,
    val share_num: Int,
    val vid: String
) : Parcelable {
    /**
     * Read order must match writeToParcel field for field, since a Parcel has no names; a null
     * string comes back as an empty one, so a null share_desc does not survive the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(comment_num)
        parcel.writeInt(id)
        parcel.writeInt(is_praise)
        parcel.writeString(name)
        parcel.writeInt(praise_num)
        parcel.writeString(share_url)
        parcel.writeString(share_desc)
        parcel.writeInt(share_num)
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionVideo> {
        override fun createFromParcel(parcel: Parcel): QuestionVideo {
            return QuestionVideo(parcel)
        }

        override fun newArray(size: Int): Array<QuestionVideo?> {
            return arrayOfNulls(size)
        }
    }
}
