/*
 * Holds one favourite module item's display and progress data, which can travel in an Android
 * Parcel and be compared by DiffUtil. Reading and writing the Parcel must keep the same field
 * order. The diff callback here is also reused by FavModule's callback to compare nested items.
 */
package com.soldedor.study.entry

import android.os.Parcel
import android.os.Parcelable
import androidx.recyclerview.widget.DiffUtil

data class FavModuleItem(
    val id: Int,
    val name: String,
    val ico: String,
    val tag_ico: String,
    val tag_color: String,
    val cate_id: Int,
    val component_num: Int,
    val p_name: String,
    val difficulty: Int,
    val learn_num: Int,
    val tag_name: String,
    val minute: Int,
    val progress: Float,
    val is_vip: Boolean,
    val is_lock: Boolean,
) : Parcelable {
    class DiffCallback : DiffUtil.ItemCallback<FavModuleItem>() {
        override fun areItemsTheSame(oldItem: FavModuleItem, newItem: FavModuleItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: FavModuleItem, newItem: FavModuleItem): Boolean {
            // Only progress and learn_num decide content equality, so a change to name, icons,
            // lock or VIP state alone reports the item unchanged to DiffUtil. Progress is compared
            // with exact Float equality.
            return oldItem.progress == newItem.progress && oldItem.learn_num == newItem.learn_num
        }
    }

    /**
     * Reads the 15 values in the same order writeToParcel writes them. Each !! throws if a string
     * reads back null, and any nonzero byte becomes true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(ico)
        parcel.writeString(tag_ico)
        parcel.writeString(tag_color)
        parcel.writeInt(cate_id)
        parcel.writeInt(component_num)
        parcel.writeString(p_name)
        parcel.writeInt(difficulty)
        parcel.writeInt(learn_num)
        parcel.writeString(tag_name)
        parcel.writeInt(minute)
        parcel.writeFloat(progress)
        // Booleans are written as one byte, 1 for true and 0 for false, to match the != 0 checks
        // in the Parcel constructor.
        parcel.writeByte(if (is_vip) 1 else 0)
        parcel.writeByte(if (is_lock) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavModuleItem> {
        override fun createFromParcel(parcel: Parcel): FavModuleItem {
            return FavModuleItem(parcel)
        }

        override fun newArray(size: Int): Array<FavModuleItem?> {
            return arrayOfNulls(size)
        }
    }
}
