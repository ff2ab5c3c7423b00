/*
 * A comment record that can travel between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor form a pair: each field is written and read back in the same fixed order,
 * and CREATOR lets the framework rebuild instances.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    val avatar: String,
    var content: String,
    val create_at: String,
    val id: Int,
    val is_my: Boolean,
    val nick: String,
    val score: Float,
    val user_id: Int
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order exactly. The !! throws NullPointerException if a
     * string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(avatar)
        parcel.writeString(content)
        parcel.writeString(create_at)
        parcel.writeInt(id)
        parcel.writeByte(if (is_my) 1 else 0)
        parcel.writeString(nick)
        parcel.writeFloat(score)
        parcel.writeInt(user_id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        /**
         * Returns a nullable array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }


}
