/*
 * Carries the next plan's open flag, start day, reminder and evaluation page as a Parcelable, so
 * it can be put in an Intent or Bundle.
 */
package com.soldedor.plan.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 下一期计划
 */
data class NextPlan(
    val is_open: Boolean,
    val start_day: String,
    val remind: String,
    val evaluation_h5: String
) : Parcelable {
    /**
     * Fields are read in the same order writeToParcel writes them. The boolean comes from one byte
     * where any nonzero value means true, and a null string fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (is_open) 1 else 0)
        parcel.writeString(start_day)
        parcel.writeString(remind)
        parcel.writeString(evaluation_h5)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NextPlan> {
        override fun createFromParcel(parcel: Parcel): NextPlan {
            return NextPlan(parcel)
        }

        override fun newArray(size: Int): Array<NextPlan?> {
            return arrayOfNulls(size)
        }
    }
}
