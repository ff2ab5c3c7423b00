/*
 * Carries a message-centre entry through a Parcel, writing fields in declaration order with is_red
 * as one byte and reading them back in the same order.
 */
package com.soldedor.mine.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One entry of the message centre. is_red true means the message has been read.
 */
data class Message(
    val id: Int,
    val title: String,
    val avatar: String,
    val nick: String,
    val create_at: String,
    val content: String,
    val url: String?,
    var is_red: Boolean
) : Parcelable {
    /**
     * A null title, avatar, nick, create_at or content reads back as an empty string instead of
     * throwing; url keeps its null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(avatar)
        parcel.writeString(nick)
        parcel.writeString(create_at)
        parcel.writeString(content)
        parcel.writeString(url)
        // is_red is var, so a message marked read in memory is written with its new state.
        parcel.writeByte(if (is_red) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Message> {
        override fun createFromParcel(parcel: Parcel): Message {
            return Message(parcel)
        }

        override fun newArray(size: Int): Array<Message?> {
            return arrayOfNulls(size)
        }
    }
}
