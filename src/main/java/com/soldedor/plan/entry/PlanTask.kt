/*
 * Describes a task with an id, a name, a mutable expand flag and its subjects, and makes it
 * Parcelable; writeToParcel and the Parcel constructor must handle the fields in the same order.
 */
package com.soldedor.plan.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务对应的实体类
 */
data class PlanTask(
        val id: Int,
        val name: String,
        var isExpand: Boolean,
        val subjects: List<Subject>
) : Parcelable {
    /**
     * Reads the fields in write order; the !! throws if the name or the subject list comes back
     * null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readByte() != 0.toByte(),
            parcel.createTypedArrayList(Subject)!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // Stores the flag as byte 1 or 0, and any nonzero byte reads back as true.
        parcel.writeByte(if (isExpand) 1 else 0)
        parcel.writeTypedList(subjects)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PlanTask> {
        override fun createFromParcel(parcel: Parcel): PlanTask {
            return PlanTask(parcel)
        }

        override fun newArray(size: Int): Array<PlanTask?> {
            return arrayOfNulls(size)
        }
    }
}
