package com.soldedor.order.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One coupon of the user's coupon list. stackable 1 means it can be combined with others;
 * expired_time is in seconds.
 */
data class Coupon(
    val name: String,
    val desc: String,
    val money: Int,
    val stackable: Int,
    val expired_time: Long
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeInt(money)
        parcel.writeInt(stackable)
        parcel.writeLong(expired_time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            return Coupon(parcel)
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }
}
