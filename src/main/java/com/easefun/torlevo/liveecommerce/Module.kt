/*
 * Describes a learning module, with its name, subtitle, icon, tag styling, difficulty, VIP and
 * lock flags, and learning counts, and lets it travel in a Parcel. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * always be changed together.
 */
package com.easefun.torlevo.liveecommerce

import android.os.Parcel
import android.os.Parcelable

data class Module(
    val difficulty: Int,
    val ico: String,
    val id: Int,
    val is_vip: Boolean,
    val is_lock: Boolean,
    val learn_minute: Int,
    val learn_num: Int,
    val name: String,
    val sub_title: String,
    val tag_color: String,
    val tag_ico: String,
    val tag_name: String
) : Parcelable {
    /**
     * Each !! assumes the string was written non-null, which holds for parcels made by
     * writeToParcel because every String property is non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(difficulty)
        parcel.writeString(ico)
        parcel.writeInt(id)
        // Booleans are stored as one byte, 1 or 0, and the constructor treats any non-zero byte as
        // true.
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_lock) 1 else 0)
        parcel.writeInt(learn_minute)
        parcel.writeInt(learn_num)
        parcel.writeString(name)
        parcel.writeString(sub_title)
        parcel.writeString(tag_color)
        parcel.writeString(tag_ico)
        parcel.writeString(tag_name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion is named CREATOR, it appears as the static CREATOR field that the
     * Parcelable framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<Module> {
        override fun createFromParcel(parcel: Parcel): Module {
            return Module(parcel)
        }

        override fun newArray(size: Int): Array<Module?> {
            return arrayOfNulls(size)
        }
    }

}
