package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A module's PDF library: one node a PDF.
 */
data class ModulePDFList(
    val title: String?,
    val like_url: String?,
    val fav_num: Int,
    val make_plan: MakePlanInfo,
    val node_list: List<Node>
) {
    /**
     * fav_num and is_fav are var, so a node's favourite state can be changed in place. Only the
     * Node class is parcelable; the outer list is not.
     */
    data class Node(
        val component_id: Int,
        val module_id: Int,
        val cover: String?,
        val detail: String,
        var fav_num: Int,
        val file_url: String?,
        var is_fav: Boolean,
        val is_vip: Int,
        val like_url: String?,
        val subject: String?,
        val title: String?,
        val type: String?
    ) : Parcelable {

        /**
         * Reads the fields in writeToParcel's order. detail is non-null, so a null string read
         * falls back to an empty string.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString() ?: "",
            parcel.readInt(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Writes the twelve fields in the order the parcel constructor reads them. Adding or
         * moving a field needs the same change in both places.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(component_id)
            parcel.writeInt(module_id)
            parcel.writeString(cover)
            parcel.writeString(detail)
            parcel.writeInt(fav_num)
            parcel.writeString(file_url)
            // is_fav travels as one byte, and any nonzero byte reads back as true.
            parcel.writeByte(if (is_fav) 1 else 0)
            parcel.writeInt(is_vip)
            parcel.writeString(like_url)
            parcel.writeString(subject)
            parcel.writeString(title)
            parcel.writeString(type)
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
}
