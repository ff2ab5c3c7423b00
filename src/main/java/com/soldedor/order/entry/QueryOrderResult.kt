/*
 * Holds one order's query result and lets Android copy it through a Parcel. writeToParcel flattens
 * the fields in declaration order, the Parcel constructor reads them back in that same order, and
 * the CREATOR companion is what the framework calls to rebuild single instances and arrays.
 */
package com.soldedor.order.entry

import android.os.Parcel
import android.os.Parcelable

data class QueryOrderResult(
        val create_at: String?,
        val gift_code: String?,
        val gift_wish: String?,
        val is_gift: Boolean,
        val is_handle: Boolean,
        val order_id: Int,
        val order_no: String?,
        val order_price: Float,
        val pay_at: String?,
        val status: Int,
        val transaction_id: String?
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly, since reordering either side shifts every later
     * field. A byte of 0 restores false and any other value restores true.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_at)
        parcel.writeString(gift_code)
        parcel.writeString(gift_wish)
        parcel.writeByte(if (is_gift) 1 else 0)
        parcel.writeByte(if (is_handle) 1 else 0)
        parcel.writeInt(order_id)
        parcel.writeString(order_no)
        parcel.writeFloat(order_price)
        parcel.writeString(pay_at)
        parcel.writeInt(status)
        parcel.writeString(transaction_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field that Parcelable unmarshalling looks
     * up.
     */
    companion object CREATOR : Parcelable.Creator<QueryOrderResult> {
        override fun createFromParcel(parcel: Parcel): QueryOrderResult {
            return QueryOrderResult(parcel)
        }

        override fun newArray(size: Int): Array<QueryOrderResult?> {
            return arrayOfNulls(size)
        }
    }
}
