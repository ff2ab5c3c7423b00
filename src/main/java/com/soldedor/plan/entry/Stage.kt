/*
 * A plan stage with its name, description and task units, made parcelable so it can be passed
 * between screens.
 */
package com.soldedor.plan.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 规划的一个阶段
 */
data class Stage(
    val name: String,
    val desc: String,
    val units: List<PlanTask>
) : Parcelable {
    /**
     * Units are rebuilt with PlanTask's creator, which matches writeTypedList below. A null list
     * fails the !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.createTypedArrayList(PlanTask)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeTypedList(units)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Stage> {
        override fun createFromParcel(parcel: Parcel): Stage {
            return Stage(parcel)
        }

        override fun newArray(size: Int): Array<Stage?> {
            return arrayOfNulls(size)
        }
    }
}
