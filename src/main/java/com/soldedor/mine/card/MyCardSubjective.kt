/*
 * Holds a named group of MyCardQtype entries and makes it Parcelable by writing the name and then
 * the typed list.
 */
package com.soldedor.mine.card

import android.os.Parcel
import android.os.Parcelable

data class MyCardSubjective(val name: String,
                            val qtypes: MutableList<MyCardQtype>) : Parcelable {

    /**
     * Must read in the order writeToParcel writes; createTypedArrayList rebuilds each entry
     * through MyCardQtype.CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(MyCardQtype.CREATOR)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeTypedList(qtypes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCardSubjective> {
        override fun createFromParcel(parcel: Parcel): MyCardSubjective {
            return MyCardSubjective(parcel)
        }

        override fun newArray(size: Int): Array<MyCardSubjective?> {
            return arrayOfNulls(size)
        }
    }
}
