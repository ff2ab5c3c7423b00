package com.soldedor.paper.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * One section of an objective paper: its name, description, question count and score, the ids of
 * its questions and the suggested seconds per question. finish_num and avg_use_sec_per_ti are
 * filled in on the device from the answers given so far.
 */
data class Section(
    val id: Int,
    val name: String,
    val desc: String?,
    val ti_num: Int,
    val score: Float,
    val qids: List<Int>,
    val suggest_sec_per_ti: Int,
    var finish_num: Int,
    var avg_use_sec_per_ti: Int
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        ArrayList<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeInt(ti_num)
        parcel.writeFloat(score)
        parcel.writeList(qids)
        parcel.writeInt(suggest_sec_per_ti)
        parcel.writeInt(finish_num)
        parcel.writeInt(avg_use_sec_per_ti)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Section> {
        override fun createFromParcel(parcel: Parcel): Section {
            return Section(parcel)
        }

        override fun newArray(size: Int): Array<Section?> {
            return arrayOfNulls(size)
        }
    }
}
