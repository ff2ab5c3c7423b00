/*
 * Carries h5 and ico strings and implements Parcelable so they can be written to and rebuilt from
 * an Android Parcel.
 */
package com.soldedor.sac.entry

import android.os.Parcel
import android.os.Parcelable

data class SavePersonaAskResult(
        val h5: String,
        val ico: String
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes; a null string read here throws
     * NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(h5)
        parcel.writeString(ico)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable needs a static CREATOR field, and naming the companion object CREATOR provides
     * it.
     */
    companion object CREATOR : Parcelable.Creator<SavePersonaAskResult> {
        override fun createFromParcel(parcel: Parcel): SavePersonaAskResult {
            return SavePersonaAskResult(parcel)
        }

        override fun newArray(size: Int): Array<SavePersonaAskResult?> {
            return arrayOfNulls(size)
        }
    }
}
