/*
 * Passes a plan's button text, price and three link strings between Android components as a
 * Parcelable. The parcel constructor must read the fields in exactly the order writeToParcel
 * writes them: string, int, then three strings.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class MakePlanInfo(
    val btn_txt:String,//按钮文案
    val price:Int,//价格
    val customer_url:String,//客服链接
    val url:String,
    val pay_url:String
) : Parcelable {
    /**
     * Each string read is forced non-null, so a parcel that holds a null string throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(btn_txt)
        parcel.writeInt(price)
        parcel.writeString(customer_url)
        parcel.writeString(url)
        parcel.writeString(pay_url)
    }

    override fun describeContents() = 0

    /**
     * The companion is named CREATOR so the Android framework can find it, and createFromParcel
     * hands off to the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<MakePlanInfo> {
        override fun createFromParcel(parcel: Parcel): MakePlanInfo {
            return MakePlanInfo(parcel)
        }

        override fun newArray(size: Int): Array<MakePlanInfo?> {
            return arrayOfNulls(size)
        }
    }
}
