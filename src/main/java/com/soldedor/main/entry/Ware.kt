/*
 * Packs one ware record into an Android Parcel and rebuilds it. writeToParcel writes the six
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, must read them
 * back in exactly that order.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class Ware(val cover: String, val id: Int, val name: String, val node: Node, val preview_img: String, val size: String) : Parcelable {
    /**
     * Each !! throws if the parcel holds null where a value is expected. Reading any parcel not
     * produced by writeToParcel can therefore fail.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readParcelable(Node::class.java.classLoader)!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeParcelable(node, flags)
        parcel.writeString(preview_img)
        parcel.writeString(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Ware> {
        override fun createFromParcel(parcel: Parcel): Ware {
            return Ware(parcel)
        }

        override fun newArray(size: Int): Array<Ware?> {
            return arrayOfNulls(size)
        }
    }
}
