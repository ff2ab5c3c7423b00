/*
 * Lets a single node name travel in a Parcel; writeToParcel writes the one string that the Parcel
 * constructor reads back.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

//资料所在的节点
data class Node(val name: String) : Parcelable {
    /**
     * A null string in the parcel throws at the !! assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Node> {
        override fun createFromParcel(parcel: Parcel): Node {
            return Node(parcel)
        }

        override fun newArray(size: Int): Array<Node?> {
            return arrayOfNulls(size)
        }
    }
}
