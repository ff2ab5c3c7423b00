/*
 * A coupon offered when ordering, which can be passed as a Parcelable or a Serializable. checked
 * is the only mutable field and holds the user's selection.
 */
package com.soldedor.plan.entry

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 下单可用的优惠券
 */
data class PlanCoupon(
    val id: Int,
    val name: String,
    val value: Int,
    val expire_at: String,
    val stackable: Boolean,
    val can_use: Boolean,
    var checked: Boolean
) : Parcelable, Serializable {
    /**
     * The order must match writeToParcel: an int, a string, an int, a string, then one byte each
     * for stackable, can_use and checked. Reordering either side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(value)
        parcel.writeString(expire_at)
        parcel.writeByte(if (stackable) 1 else 0)
        parcel.writeByte(if (can_use) 1 else 0)
        // checked is written too, so a coupon that passes through a Parcel keeps its selection.
        parcel.writeByte(if (checked) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanCoupon> {
        override fun createFromParcel(parcel: Parcel): PlanCoupon {
            return PlanCoupon(parcel)
        }

        override fun newArray(size: Int): Array<PlanCoupon?> {
            return arrayOfNulls(size)
        }
    }
}
