/*
 * Packs a search module, a subject string and a list of Ware items into one Parcelable. The fields
 * are written and read back in the same order.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class Wares(val module: SearchModule, val subject: String, val wares: List<Ware>) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(SearchModule::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(Ware.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(module, flags)
        parcel.writeString(subject)
        parcel.writeTypedList(wares)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Wares> {
        override fun createFromParcel(parcel: Parcel): Wares {
            return Wares(parcel)
        }

        override fun newArray(size: Int): Array<Wares?> {
            return arrayOfNulls(size)
        }
    }
}
