/*
 * Holds one search result entry and lets it pass between Android components as a Parcelable.
 * writeToParcel writes the fields and the Parcel constructor reads them back in the same fixed
 * order, so any field change must update both lists together.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class SearchModule(
    val id: Int,
    val name: String,
    val ico: String,
    val tag_color: String,
    val tag_name: String,
    val study_num: Int,
    val subject: String,
    val resource_type: Int,
    val is_vip: Int
    ) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A null string fails the
     * non-null assertion and throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(ico)
        parcel.writeString(tag_color)
        parcel.writeString(tag_name)
        parcel.writeInt(study_num)
        parcel.writeString(subject)
        parcel.writeInt(resource_type)
        parcel.writeInt(is_vip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets Android rebuild instances from a Parcel and allocate typed arrays whose slots start as
     * null.
     */
    companion object CREATOR : Parcelable.Creator<SearchModule> {
        override fun createFromParcel(parcel: Parcel): SearchModule {
            return SearchModule(parcel)
        }

        override fun newArray(size: Int): Array<SearchModule?> {
            return arrayOfNulls(size)
        }
    }
}
