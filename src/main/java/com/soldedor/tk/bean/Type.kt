/*
 * Carries a descriptive entry with a list of subject strings between Android components as a
 * Parcelable.
 */
package com.soldedor.tk.bean

import android.os.Parcel
import android.os.Parcelable

data class Type(
    val desc: String,
    val ico: String,
    val key: String,
    val name: String,
    val subjects: ArrayList<String>
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; each !! throws if a null was
     * read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(ico)
        parcel.writeString(key)
        parcel.writeString(name)
        parcel.writeStringList(subjects)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it to rebuild instances and arrays from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Type> {
        override fun createFromParcel(parcel: Parcel): Type {
            return Type(parcel)
        }

        override fun newArray(size: Int): Array<Type?> {
            return arrayOfNulls(size)
        }
    }

}
