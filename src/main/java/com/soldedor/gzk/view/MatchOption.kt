/*
 * Holds one matching pair: an id plus nullable left and right texts. It is Parcelable so it can be
 * passed through Android parcels together with its selection flag.
 */
package com.soldedor.gzk.view

import android.os.Parcel
import android.os.Parcelable

/**
 * matching, left right
 *
 * @property id Int
 * @property left String?
 * @property right String?
 */
data class MatchOption(val id: Int, val left: String?, val right: String?) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
        // isSelected is read last, mirroring the order in writeToParcel; the two orders must stay
        // in step.
        isSelected = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(left)
        parcel.writeString(right)
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MatchOption> {
        override fun createFromParcel(parcel: Parcel): MatchOption {
            return MatchOption(parcel)
        }

        override fun newArray(size: Int): Array<MatchOption?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared outside the primary constructor, so it is left out of equals, hashCode, toString
     * and copy.
     */
    var isSelected = false

}
