package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 开屏广告；type 1 为视频（video_url），否则为图片（img_url）。url 以 http 开头时可上滑查看 H5。
 */
data class StartAD(
    val type: Int,
    val title: String?,
    val img_url: String?,
    val video_url: String?,
    val url: String?,
    val duration: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeString(title)
        parcel.writeString(img_url)
        parcel.writeString(video_url)
        parcel.writeString(url)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartAD> {
        override fun createFromParcel(parcel: Parcel): StartAD {
            return StartAD(parcel)
        }

        override fun newArray(size: Int): Array<StartAD?> {
            return arrayOfNulls(size)
        }
    }
}
