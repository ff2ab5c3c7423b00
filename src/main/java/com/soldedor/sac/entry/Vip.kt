package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * The member's VIP state inside UserInfo; is_expire tells an expired membership from a running one.
 */
data class Vip(
    val is_expire: Boolean
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_expire) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vip> {
        override fun createFromParcel(parcel: Parcel): Vip {
            return Vip(parcel)
        }

        override fun newArray(size: Int): Array<Vip?> {
            return arrayOfNulls(size)
        }
    }
}
