/*
 * Carries a popup's image URL and target URL, made Parcelable by hand. writeToParcel writes
 * img_url and then url, and the Parcel constructor reads them back in that same order, so the two
 * must change together.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class MainPop(
    val img_url: String,
    val url: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(img_url)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainPop> {
        override fun createFromParcel(parcel: Parcel): MainPop {
            return MainPop(parcel)
        }

        override fun newArray(size: Int): Array<MainPop?> {
            return arrayOfNulls(size)
        }
    }
}
