/*
 * Holds one picking progress entry (a range, a current value and an item id) and makes it
 * Parcelable. Fields are written as int, int, string, and createFromParcel must read the same
 * sequence, because reordering either side shifts every later read.
 */
package ru.calvotor.darkstore.featureorder.domain.model.picking

import android.os.Parcel
import android.os.Parcelable

/**
 * Элемент прогресса сборки заказа
 * @param progressRange - диапазон прогресса
 * @param progressValue - значение прогресса
 * @param itemId - id элемента прогресса
 */
data class PickingProgressItem(
    val progressRange: Int,
    val progressValue: Int,
    val itemId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(progressRange)
        parcel.writeInt(progressValue)
        parcel.writeString(itemId)
    }

    companion object CREATOR : Parcelable.Creator<PickingProgressItem> {

        override fun createFromParcel(parcel: Parcel): PickingProgressItem {
            // Constructor argument order matches the write order: the first int is progressRange,
            // the second is progressValue, and the trailing string is itemId.
            return PickingProgressItem(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<PickingProgressItem?> {
            return arrayOfNulls(size)
        }
    }
}
