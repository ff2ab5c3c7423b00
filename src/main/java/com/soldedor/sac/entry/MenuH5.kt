/*
 * Passes the two strings wrong and learn_record as a Parcelable. The parcel constructor reads them
 * in the same order writeToParcel writes them, so swapping either side would swap the values.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class MenuH5(
    val wrong: String,
    val learn_record: String
) : Parcelable {
    /**
     * A null string in the parcel throws at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(wrong)
        parcel.writeString(learn_record)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MenuH5> {
        override fun createFromParcel(parcel: Parcel): MenuH5 {
            return MenuH5(parcel)
        }

        override fun newArray(size: Int): Array<MenuH5?> {
            return arrayOfNulls(size)
        }
    }
}
