/*
 * Describes one module and makes it Parcelable. The three flags are private properties read
 * through is_new(), is_vip() and is_lock(). The Parcel constructor reads the eleven values in the
 * order writeToParcel writes them.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

//科目->专业->细分->模块
data class Module3(
    val id: Int,
    val name: String,
    val url: String?,//跳转地址，为空时进模块详情
    val resource_type: Int,//资源类型
    val tag_name: String?,
    val tag_ico: String?,
    val tag_color: String?,
    val learn_tag: String?,
    private val is_new: Boolean,
    private val is_vip: Boolean,
    private val is_lock: Boolean
) : Parcelable {

    /**
     * The backing flags are private, so these functions are the only read access from outside.
     */
    fun is_new() = is_new

    fun is_vip() = is_vip

    fun is_lock() = is_lock

    /**
     * Only name is forced non-null with !!; a null name in the parcel throws NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(url)
        parcel.writeInt(resource_type)
        parcel.writeString(tag_name)
        parcel.writeString(tag_ico)
        parcel.writeString(tag_color)
        parcel.writeString(learn_tag)
        // Each flag is one byte, 1 or 0, and is read back as true when nonzero.
        parcel.writeByte(if (is_new) 1 else 0)
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_lock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name CREATOR gives the static field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<Module3> {
        override fun createFromParcel(parcel: Parcel): Module3 {
            return Module3(parcel)
        }

        override fun newArray(size: Int): Array<Module3?> {
            return arrayOfNulls(size)
        }
    }
}
