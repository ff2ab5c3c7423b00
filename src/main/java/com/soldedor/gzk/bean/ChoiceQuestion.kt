/*
 * A parcelable question that carries its own options. writeToParcel writes the fields in a fixed
 * order, and the parcel constructor reads them back in that same order. The option list is nested
 * through ChoiceOption's CREATOR, so ChoiceOption's parcel layout is part of this one.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A choice question shown at a video break; is_selected marks that it has been answered.
 */
data class ChoiceQuestion(
    val id: Int,
    val stem: String?,
    val answer: String?,
    val analysis: String?,
    val option: List<ChoiceOption>,
    var is_selected: Boolean
) : Parcelable {

    /**
     * These reads must follow writeToParcel's order exactly. A null typed list reads back as an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(ChoiceOption.CREATOR) ?: emptyList(),
        parcel.readByte() != 0.toByte()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(stem)
        parcel.writeString(answer)
        parcel.writeString(analysis)
        // Writes the list size and then each option through ChoiceOption.writeToParcel.
        parcel.writeTypedList(option)
        parcel.writeByte(if (is_selected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoiceQuestion> {
        override fun createFromParcel(parcel: Parcel): ChoiceQuestion {
            return ChoiceQuestion(parcel)
        }

        override fun newArray(size: Int): Array<ChoiceQuestion?> {
            return arrayOfNulls(size)
        }
    }
}
