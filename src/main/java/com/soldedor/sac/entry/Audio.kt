/*
 * Carries one audio item and lets it cross Parcel boundaries. writeToParcel writes the thirteen
 * properties in declaration order, and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 时政FM 的一条音频；isPlay、isCurrent 为本地播放状态，finish_percent 为收听进度（0~100）。
 */
data class Audio(
    val id: Int,
    val title: String,
    val duration: Int,
    val vid: String,
    val is_vip: Boolean,
    val is_now_free: Boolean,
    val content: String?,
    val content_h5: String?,
    val publish_at: String?,
    val share_h5: String?,
    var finish_percent: Float,
    var isPlay: Boolean = false,
    var isCurrent: Boolean = false
) : Parcelable {
    /**
     * title and vid are read with !!, so a parcel holding null for either throws
     * NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeInt(duration)
        parcel.writeString(vid)
        // Booleans go as one byte, 1 or 0; reading treats any nonzero byte as true.
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_now_free) 1 else 0)
        parcel.writeString(content)
        parcel.writeString(content_h5)
        parcel.writeString(publish_at)
        parcel.writeString(share_h5)
        parcel.writeFloat(finish_percent)
        // The local play flags are written too, so a parcelled copy keeps them.
        parcel.writeByte(if (isPlay) 1 else 0)
        parcel.writeByte(if (isCurrent) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<Audio> {
        override fun createFromParcel(parcel: Parcel): Audio {
            return Audio(parcel)
        }

        override fun newArray(size: Int): Array<Audio?> {
            return arrayOfNulls(size)
        }
    }
}
