package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * Splash ad: type 1 is a video (video_url), otherwise an image (img_url). url is what a tap opens;
 * an http url also shows as a web page below the ad. duration is the countdown in seconds.
 */
data class StartAD(
    val id: Int,
    val type: Int,
    val title: String?,
    val img_url: String?,
    val video_url: String?,
    var url: String?,
    val duration: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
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
