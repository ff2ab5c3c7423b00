/*
 * Carries a user's profile, account bindings, VIP state and counters, and makes it Parcelable so
 * it can pass between Android components. The secondary constructor must read fields in exactly
 * the order writeToParcel writes them, so the two change together.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(
    val avatar: String,
    val bind_apple_id: Boolean,
    val bind_qq: Boolean,
    val bind_wx: Boolean,
    val id: Int,
    val mobile: String,
    val nick: String,
    var vip: Vip?, //vip 对象
    val per_day:Float,
    var h5_url: H5Vip,// 开通会员h5地址
    var vip_expire_time:Long,
    var current_time:Long,
    val coupon_num: Int,//优惠券数量
    val new_course: Boolean,
    val menu_h5: MenuH5
):Parcelable{
    /**
     * Reads fields in writeToParcel's order. Booleans come back from single bytes, with any
     * non-zero byte meaning true. A null avatar, mobile, nick, h5_url or menu_h5 throws at the !!,
     * while vip may stay null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readParcelable(Vip::class.java.classLoader),
        parcel.readFloat(),
        parcel.readParcelable(H5Vip::class.java.classLoader)!!,
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readParcelable(MenuH5::class.java.classLoader)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeByte(if (bind_apple_id) 1 else 0)
        parcel.writeByte(if (bind_qq) 1 else 0)
        parcel.writeByte(if (bind_wx) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(mobile)
        parcel.writeString(nick)
        // vip is nullable, and writeParcelable records a null so the reader gets null back.
        parcel.writeParcelable(vip, flags)
        parcel.writeFloat(per_day)
        parcel.writeParcelable(h5_url, flags)
        parcel.writeLong(vip_expire_time)
        parcel.writeLong(current_time)
        parcel.writeInt(coupon_num)
        parcel.writeByte(if (new_course) 1 else 0)
        parcel.writeParcelable(menu_h5, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the Android framework can find it when rebuilding a UserInfo from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            return UserInfo(parcel)
        }

        /**
         * Returns an array of nulls of the requested size.
         */
        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }
}
