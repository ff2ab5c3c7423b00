/*
 * Lets a search subject category travel in a Parcel, with key written and read before name in both
 * directions.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

//搜索结果的科目分类；key 为空表示全部
data class Subject(val key: String, val name: String) : Parcelable {
    /**
     * Both strings must be non-null in the parcel, or the !! assertions throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(name)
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
