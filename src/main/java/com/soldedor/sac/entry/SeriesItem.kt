/*
 * Series record that Android can flatten into a Parcel and rebuild, so it can be passed between
 * components.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class SeriesItem(
    val id: Int,
    val name: String,
    val short_name: String,
    val desc: String,
    val fav: Int,
    val favorable: Boolean,
    val hot: Boolean,
    val p_cate_name: String
) : Parcelable{
    /**
     * Reads the fields in the exact order writeToParcel writes them; each !! throws if a string
     * slot held null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!
    )

    /**
     * Each boolean takes one byte, 1 or 0, which the constructor reads back as true for any
     * non-zero byte.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(short_name)
        parcel.writeString(desc)
        parcel.writeInt(fav)
        parcel.writeByte(if (favorable) 1 else 0)
        parcel.writeByte(if (hot) 1 else 0)
        parcel.writeString(p_cate_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds this Creator by the name CREATOR to rebuild single items and arrays of
     * them.
     */
    companion object CREATOR : Parcelable.Creator<SeriesItem> {
        override fun createFromParcel(parcel: Parcel): SeriesItem {
            return SeriesItem(parcel)
        }

        override fun newArray(size: Int): Array<SeriesItem?> {
            return arrayOfNulls(size)
        }
    }
}
