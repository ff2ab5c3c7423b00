/*
 * Carries the two strings invite_h5 and vip_h5 through an Android Parcel. writeToParcel writes
 * them in that order, and the Parcel constructor must read them back in the same order.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class H5Vip(val invite_h5: String, val vip_h5: String) : Parcelable {
    /**
     * Throws if either read returns null, because both fields are non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(invite_h5)
        parcel.writeString(vip_h5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<H5Vip> {
        override fun createFromParcel(parcel: Parcel): H5Vip {
            return H5Vip(parcel)
        }

        override fun newArray(size: Int): Array<H5Vip?> {
            return arrayOfNulls(size)
        }
    }
}
