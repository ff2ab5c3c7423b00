/*
 * Parcelable entry holding an id, a name and a Module3 list, so it can be put in a Bundle.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable
import com.soldedor.sac.entry.Module3

data class Module2(
    val id: Int,
    val name: String,
    val list: List<Module3>
):Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them, and the !! throws if name or
     * list was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(Module3.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(list)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Module2> {
        override fun createFromParcel(parcel: Parcel): Module2 {
            return Module2(parcel)
        }

        /**
         * Gives an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Module2?> {
            return arrayOfNulls(size)
        }
    }
}
