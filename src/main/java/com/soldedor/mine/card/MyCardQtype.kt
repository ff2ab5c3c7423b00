/*
 * Holds one named, tagged option with mutable selected and submitted flags, and makes it
 * Parcelable so it can be passed between Android components.
 */
package com.soldedor.mine.card

import android.os.Parcel
import android.os.Parcelable

data class MyCardQtype(val name: String,
                       val tag_id: Int,
                       var isSelected: Boolean,
                       var isSubmit: Boolean) : Parcelable {

    /**
     * Reads the fields in the same order writeToParcel writes them, and any nonzero byte reads
     * back as true; the !! throws if the name came back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(tag_id)
        parcel.writeByte(if (isSelected) 1 else 0)
        parcel.writeByte(if (isSubmit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCardQtype> {
        override fun createFromParcel(parcel: Parcel): MyCardQtype {
            return MyCardQtype(parcel)
        }

        override fun newArray(size: Int): Array<MyCardQtype?> {
            return arrayOfNulls(size)
        }
    }
}
