/*
 * Lets one series type item travel through an Android Parcel; writeToParcel writes the id, then
 * four strings, and the Parcel constructor reads them back in that same order.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class SeriesTypeItem(
    val id: Int,
    val name: String,
    val short_name: String,
    val desc: String,
    val p_cate_name: String
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order; the !! assertions throw if a string slot arrives
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(short_name)
        parcel.writeString(desc)
        parcel.writeString(p_cate_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<SeriesTypeItem> {
        override fun createFromParcel(parcel: Parcel): SeriesTypeItem {
            return SeriesTypeItem(parcel)
        }

        override fun newArray(size: Int): Array<SeriesTypeItem?> {
            return arrayOfNulls(size)
        }
    }
}
