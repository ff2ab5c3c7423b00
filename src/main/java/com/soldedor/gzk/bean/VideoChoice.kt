/*
 * Holds one ChoiceQuestion and makes it Parcelable by writing the question as a nested parcelable,
 * then reading it back with that class's loader.
 */
package com.soldedor.gzk.bean

import android.os.Parcel
import android.os.Parcelable

data class VideoChoice(
    val question: ChoiceQuestion
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ChoiceQuestion::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(question, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Unparceling looks up a static field named CREATOR, which this named companion provides.
     */
    companion object CREATOR : Parcelable.Creator<VideoChoice> {
        override fun createFromParcel(parcel: Parcel): VideoChoice {
            return VideoChoice(parcel)
        }

        override fun newArray(size: Int): Array<VideoChoice?> {
            return arrayOfNulls(size)
        }
    }
}
