/*
 * Parcels an activation-code result whose nested message is not Parcelable, so the message is
 * flattened inline behind a presence byte.
 */
package com.soldedor.order.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * Result of redeeming an activation code: the opened package and, when a giver left one, a message.
 */
data class ActiveCode(
    val ico: String,
    val name: String,
    val expired_time: Long,
    val message: Message?
) : Parcelable {

    data class Message(val content: String?, val avatar: String?, val nick: String?)

    /**
     * The byte read here decides whether three more strings follow; a 0 byte gives a null message
     * and reads nothing further.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readLong(),
        if (parcel.readByte() != 0.toByte()) Message(parcel.readString(), parcel.readString(), parcel.readString()) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ico)
        parcel.writeString(name)
        parcel.writeLong(expired_time)
        /**
         * A 1 marks a present message, followed by content, avatar and nick in this order; the
         * constructor must mirror both branches.
         */
        parcel.writeByte(if (message != null) 1 else 0)
        if (message != null) {
            parcel.writeString(message.content)
            parcel.writeString(message.avatar)
            parcel.writeString(message.nick)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ActiveCode> {
        override fun createFromParcel(parcel: Parcel): ActiveCode {
            return ActiveCode(parcel)
        }

        override fun newArray(size: Int): Array<ActiveCode?> {
            return arrayOfNulls(size)
        }
    }
}
