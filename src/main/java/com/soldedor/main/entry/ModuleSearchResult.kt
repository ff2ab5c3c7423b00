/*
 * Carries the subject, module and ware lists of a search result so the whole result can pass
 * through a Parcel, with writeToParcel and the Parcel constructor keeping the same three-list
 * order.
 */
package com.soldedor.main.entry

import android.os.Parcel
import android.os.Parcelable

data class ModuleSearchResult(
    val subjects: List<Subject>,
    val modules: List<SearchModule>,
    val wares: List<Wares>
) : Parcelable {
    /**
     * Reads the lists back in the order writeToParcel wrote them; each !! throws if that list was
     * written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Subject.CREATOR)!!,
        parcel.createTypedArrayList(SearchModule.CREATOR)!!,
        parcel.createTypedArrayList(Wares.CREATOR)!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(subjects)
        parcel.writeTypedList(modules)
        parcel.writeTypedList(wares)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ModuleSearchResult> {
        override fun createFromParcel(parcel: Parcel): ModuleSearchResult {
            return ModuleSearchResult(parcel)
        }

        override fun newArray(size: Int): Array<ModuleSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
