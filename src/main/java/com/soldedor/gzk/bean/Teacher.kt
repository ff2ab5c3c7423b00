/*
 * A parcelable pair of a nullable avatar and nick. writeToParcel writes avatar then nick, and the
 * parcel constructor reads them in that same order, which lets CREATOR rebuild a Teacher from a
 * parcel.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The teacher of a live task.
 */
data class Teacher(
    val avatar: String?,
    val nick: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(nick)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Teacher> {
        override fun createFromParcel(parcel: Parcel): Teacher {
            return Teacher(parcel)
        }

        override fun newArray(size: Int): Array<Teacher?> {
            return arrayOfNulls(size)
        }
    }
}
