/*
 * A parcelable option record. The parcel constructor reads mark, content and the selection flag in
 * the same order that writeToParcel writes them. CREATOR rebuilds options from a parcel.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * One option of a ChoiceQuestion; is_selected marks the user's pick.
 */
data class ChoiceOption(
    val mark: String?,
    val content: String?,
    var is_selected: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(mark)
        parcel.writeString(content)
        // The flag travels as one byte, and any nonzero byte reads back as true.
        parcel.writeByte(if (is_selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoiceOption> {
        override fun createFromParcel(parcel: Parcel): ChoiceOption {
            return ChoiceOption(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceOption?> {
            return arrayOfNulls(size)
        }
    }
}
