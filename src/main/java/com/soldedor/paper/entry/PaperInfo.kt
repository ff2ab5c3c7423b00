/*
 * Carries a paper's description, score, sections and suggested minutes, and flattens them into a
 * Parcel so the object can be passed between Android components.
 */
package com.soldedor.paper.entry

import android.os.Parcel
import android.os.Parcelable

data class PaperInfo(
    val desc: String,
    val id: Int,
    val name: String,
    val score: Float,
    val sections: List<Section>,
    val sub_title: String,
    val suggest_minute: Float
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one order without the
     * other misreads every later field, and a null string or list fails at the !! checks.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readFloat(),
        parcel.createTypedArrayList(Section.CREATOR)!!,
        parcel.readString()!!,
        parcel.readFloat()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeFloat(score)
        parcel.writeTypedList(sections)
        parcel.writeString(sub_title)
        parcel.writeFloat(suggest_minute)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object through the CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PaperInfo> {
        override fun createFromParcel(parcel: Parcel): PaperInfo {
            return PaperInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaperInfo?> {
            return arrayOfNulls(size)
        }
    }
}
