/*
 * Holds an id, a VIP flag and three strings, and implements Parcelable, so writeToParcel and the
 * parcel constructor must keep the same field order.
 */
package com.soldedor.fm.entry

import android.os.Parcel
import android.os.Parcelable

data class FmPdf(
    val id: Int,
    val is_vip: Boolean,
    val name: String,
    val pdf: String,
    val publish_at: String
):Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them, and a null string throws at the !!
     * operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        // The Boolean goes into one byte, and the constructor reads any nonzero byte as true.
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeString(name)
        parcel.writeString(pdf)
        parcel.writeString(publish_at)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FmPdf> {
        override fun createFromParcel(parcel: Parcel): FmPdf {
            return FmPdf(parcel)
        }

        override fun newArray(size: Int): Array<FmPdf?> {
            return arrayOfNulls(size)
        }
    }
}
