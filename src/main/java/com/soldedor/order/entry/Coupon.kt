/*
 * Sends one user coupon through a Parcel, writing and reading id, name, desc, money, stackable and
 * expired_time in this same order.
 */
package com.soldedor.order.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One of the user's coupons (GET /bank/user/discount); stackable is 1 when it adds to others.
 */
data class Coupon(
    val id: Int,
    val name: String?,
    val desc: String?,
    val money: Int,
    val stackable: Int,
    val expired_time: Long
) : Parcelable {
    /**
     * name and desc may come back null; nothing here throws on a null string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readLong()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeInt(money)
        // stackable travels as an Int, not a byte, so the constructor reads it with readInt.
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
