package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One FM audio: vid is the player's video id, duration in seconds, finish_percent 0..100 of what
 * the user has heard. isPlay and isCurrent are the player's state on this device, not server
 * fields, and stay out of equals.
 */
data class Audio(
    val id: Int,
    val title: String,
    val vid: String,
    var duration: Int,
    val is_vip: Boolean,
    val is_now_free: Boolean,
    val publish_at: String,
    val content: String,
    var finish_percent: Float
) : Parcelable {
    var isPlay = false
    var isCurrent = false

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readFloat()
    ) {
        isPlay = parcel.readByte() != 0.toByte()
        isCurrent = parcel.readByte() != 0.toByte()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(vid)
        parcel.writeInt(duration)
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_now_free) 1 else 0)
        parcel.writeString(publish_at)
        parcel.writeString(content)
        parcel.writeFloat(finish_percent)
        parcel.writeByte(if (isPlay) 1 else 0)
        parcel.writeByte(if (isCurrent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
