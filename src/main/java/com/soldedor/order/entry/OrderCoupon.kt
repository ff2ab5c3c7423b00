/*
 * Parcels a coupon offered at order confirmation, writing fields in declaration order and packing
 * each of the three Booleans into a byte (1 for true, 0 for false).
 */
package com.soldedor.order.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * A coupon offered on the order confirmation; isChecked is the picker's selection.
 */
data class OrderCoupon(
    val id: Int,
    val value: Int,
    val name: String?,
    val desc: String?,
    val stackable: Boolean,
    val expire_at: String?,
    val can_use: Boolean,
    val reason: String?,
    var isChecked: Boolean
) : Parcelable {
    /**
     * Reads must match writeToParcel exactly: two ints, two strings, a byte, a string, a byte, a
     * string, a byte. Every string may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(value)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeByte(if (stackable) 1 else 0)
        parcel.writeString(expire_at)
        parcel.writeByte(if (can_use) 1 else 0)
        parcel.writeString(reason)
        // isChecked is var, so the picker's current selection travels with the parcel.
        parcel.writeByte(if (isChecked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCoupon> {
        override fun createFromParcel(parcel: Parcel): OrderCoupon {
            return OrderCoupon(parcel)
        }

        override fun newArray(size: Int): Array<OrderCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
