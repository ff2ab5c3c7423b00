/*
 * Describes a favourite module with its ordered item list and makes it Parcelable. Its diff
 * callback matches modules by id and judges content by walking both item lists with
 * FavModuleItem's own callback.
 */
package com.soldedor.study.entry

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class FavModule(
    val id: Int,
    val list: List<FavModuleItem>,
    val name: String
) : Parcelable {
    class DiffCallback : DiffUtil.ItemCallback<FavModule>() {
        private val callback: FavModuleItem.DiffCallback = FavModuleItem.DiffCallback()
        override fun areItemsTheSame(oldItem: FavModule, newItem: FavModule): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavModule, newItem: FavModule): Boolean {
            // Lists of different length always count as changed. Equal-length lists are compared
            // index by index, so a reorder of the same items also counts as a change.
            if (oldItem.list.size != newItem.list.size) return false
            oldItem.list.forEachIndexed { index, item ->
                val other = newItem.list[index]
                if (!callback.areItemsTheSame(item, other) || !callback.areContentsTheSame(
                        item,
                        other
                    )
                ) return false
            }
            return true
        }
    }

    /**
     * Reads id, item list and name in the order writeToParcel writes them. The !! throws if the
     * list or the name reads back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.createTypedArrayList(FavModuleItem)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeTypedList(list)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavModule> {
        override fun createFromParcel(parcel: Parcel): FavModule {
            return FavModule(parcel)
        }

        override fun newArray(size: Int): Array<FavModule?> {
            return arrayOfNulls(size)
        }
    }
}
