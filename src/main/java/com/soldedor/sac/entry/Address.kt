/*
 * Carries a recipient's name, phone, address and details so the object can pass through a Parcel.
 * Fields are written and read in the same order, and a null string read back becomes empty.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val username: String,
    val phone: String,
    val address: String,
    val details: String
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(username)
        parcel.writeString(phone)
        parcel.writeString(address)
        parcel.writeString(details)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR, which gives Android the static Parcelable.Creator field it
     * uses to rebuild Address objects.
     */
    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            return Address(parcel)
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
