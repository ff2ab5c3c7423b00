/*
 * Carries one module-stream video through a Parcel. writeToParcel writes the fields in declaration
 * order, each Boolean as one byte (1 for true, 0 for false) and the comments as a typed list. The
 * Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable
import com.soldedor.sac.entry.Comment

//模块视频流的一条视频
data class StarModuleVideo(
    val id: Int,
    val name: String,
    val desc: String,
    val vid: String,
    val study_num: Int,
    val tag_name: String?,
    val tag_ico: String?,
    val tag_color: String?,
    val is_vip: Boolean,
    val is_lock: Boolean,
    var is_praise: Boolean,
    var praise_num: Int,
    val comment_num: Int,
    val comment: List<Comment>?
) : Parcelable {
    /**
     * name, desc and vid must be non-null in the parcel or the !! assertions throw; the three tag
     * strings and the comment list may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.createTypedArrayList(Comment)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(vid)
        parcel.writeInt(study_num)
        parcel.writeString(tag_name)
        parcel.writeString(tag_ico)
        parcel.writeString(tag_color)
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_lock) 1 else 0)
        // is_praise and praise_num are var, so their current values are what get written.
        parcel.writeByte(if (is_praise) 1 else 0)
        parcel.writeInt(praise_num)
        parcel.writeInt(comment_num)
        parcel.writeTypedList(comment)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StarModuleVideo> {
        override fun createFromParcel(parcel: Parcel): StarModuleVideo {
            return StarModuleVideo(parcel)
        }

        override fun newArray(size: Int): Array<StarModuleVideo?> {
            return arrayOfNulls(size)
        }
    }
}
