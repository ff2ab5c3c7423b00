/*
 * Holds a live-course listing: a purchase title and H5 link, a current-time value, this week's
 * lives and playback lives. It implements Parcelable so Android can pass it between components.
 * The Parcel constructor must read fields in exactly the order writeToParcel writes them, and each
 * list is rebuilt through LiveTaskItem's CREATOR.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

data class LiveTaskInfo(
    val buy_title: String,
    val buy_h5: String,
    val now_time: Long,
    val week_lives: List<LiveTaskItem>,
    val playback_lives: List<LiveTaskItem>
):Parcelable

{
    // The !! assertions make a null string or list in the parcel throw NullPointerException here
    // instead of later.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.createTypedArrayList(LiveTaskItem)!!,
        parcel.createTypedArrayList(LiveTaskItem)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buy_title)
        parcel.writeString(buy_h5)
        parcel.writeLong(now_time)
        // writeTypedList stores a count and then each item via LiveTaskItem.writeToParcel;
        // createTypedArrayList reverses this.
        parcel.writeTypedList(week_lives)
        parcel.writeTypedList(playback_lives)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveTaskInfo> {
        override fun createFromParcel(parcel: Parcel): LiveTaskInfo {
            return LiveTaskInfo(parcel)
        }

        override fun newArray(size: Int): Array<LiveTaskInfo?> {
            return arrayOfNulls(size)
        }
    }
}
