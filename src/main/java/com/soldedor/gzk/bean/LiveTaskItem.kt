/*
 * Describes one live session: cover, start and end times, ids, VIP flag, type, teacher and video
 * id. It implements Parcelable so it can travel inside LiveTaskInfo's lists. qtype and title may
 * be null. The other strings and the teacher are asserted non-null when read back.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveTaskItem(
    val cover: String,
    val end_time: Long,
    val id: Int,
    val is_vip: Int,
    val module_id: Int,
    val qtype: String?,
    val start_time: Long,
    val teacher: Teacher,
    val title: String?,
    val type: Int,
    var vid: String
):Parcelable
{
    // The order here mirrors writeToParcel. Swapping or adding a field on one side only would
    // shift every later value; for example, a Long would be read as two Ints.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readParcelable(Teacher::class.java.classLoader)!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeLong(end_time)
        parcel.writeInt(id)
        parcel.writeInt(is_vip)
        parcel.writeInt(module_id)
        // writeString accepts null and readString returns it, so the nullable fields need no !!
        // when read.
        parcel.writeString(qtype)
        parcel.writeLong(start_time)
        // writeParcelable records Teacher's class name before its data. readParcelable uses that
        // name with the given class loader to find Teacher's CREATOR.
        parcel.writeParcelable(teacher, flags)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeString(vid)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTaskItem> {
        override fun createFromParcel(parcel: Parcel): LiveTaskItem {
            return LiveTaskItem(parcel)
        }

        override fun newArray(size: Int): Array<LiveTaskItem?> {
            return arrayOfNulls(size)
        }
    }
}
