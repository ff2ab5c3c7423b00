/*
 * Carries a subject name and its module list through an Android Parcel. Subject writes its name,
 * then the list through writeTypedList, which has each Module write itself and is read back
 * through Module's CREATOR. A parcel stores no field names, so each parcel constructor must read
 * in exactly the order writeToParcel writes.
 */
package com.soldedor.plan.entry

import android.os.Parcel
import android.os.Parcelable

/**
 * 任务下的一个科目及其模块
 */
data class Subject(
    val subject: String,
    val modules: List<Module>
) : Parcelable {
    /**
     * Reads in the order writeToParcel wrote. The !! turns a null name or list into a
     * NullPointerException instead of a Subject holding null in a non-null field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.createTypedArrayList(Module)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(subject)
        parcel.writeTypedList(modules)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Subject> {
        override fun createFromParcel(parcel: Parcel): Subject {
            return Subject(parcel)
        }

        override fun newArray(size: Int): Array<Subject?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * url 为空时点击弹出 tip_title / tip_content
     */
    data class Module(
        val date: String,
        val ico: String,
        val name: String,
        val resource_name: String?,
        val predict_minute: Int,
        val is_listen: Int,
        val is_vip: Int,
        val complete_rate: Float,
        val resource_type: Int,
        val complete_num: Int,
        val component_num: Int,
        val url: String?,
        val tip_title: String,
        val tip_content: String
    ) : Parcelable {
        /**
         * There are fourteen reads, matching the fourteen writes below one for one, including the
         * single readFloat for complete_rate. Only resource_name and url may come back null; every
         * other string is asserted with !!.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Adding, removing or reordering a field means changing this method and the parcel
         * constructor together, or later fields are read from the wrong position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(date)
            parcel.writeString(ico)
            parcel.writeString(name)
            parcel.writeString(resource_name)
            parcel.writeInt(predict_minute)
            parcel.writeInt(is_listen)
            parcel.writeInt(is_vip)
            parcel.writeFloat(complete_rate)
            parcel.writeInt(resource_type)
            parcel.writeInt(complete_num)
            parcel.writeInt(component_num)
            parcel.writeString(url)
            parcel.writeString(tip_title)
            parcel.writeString(tip_content)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Module> {
            override fun createFromParcel(parcel: Parcel): Module {
                return Module(parcel)
            }

            override fun newArray(size: Int): Array<Module?> {
                return arrayOfNulls(size)
            }
        }
    }
}
