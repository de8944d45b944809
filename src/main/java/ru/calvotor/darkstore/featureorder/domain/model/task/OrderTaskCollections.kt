/*
 * Splits order tasks into pending and running lists and moves both through an Android Parcel.
 * writeToParcel writes each list as a size followed by its items, and the Creator reads them back
 * in the same order, so both sides must change together.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class OrderTaskCollections(
    val pendingTasks: List<OrderTaskCompact>,
    val runningTasks: List<OrderTaskCompact>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the reader knows how many items follow; an empty list writes
        // only 0.
        parcel.writeInt(pendingTasks.size)
        pendingTasks.forEach { item -> item.writeToParcel(parcel, flags) }

        parcel.writeInt(runningTasks.size)
        runningTasks.forEach { item -> item.writeToParcel(parcel, flags) }
    }

    class Creator : Parcelable.Creator<OrderTaskCollections> {
        /**
         * Pending is read before running to match the write order, and each item is read by
         * OrderTaskCompact.CREATOR.
         */
        override fun createFromParcel(parcel: Parcel) = OrderTaskCollections(
            pendingTasks = parcel.readInt().let { size ->
                ArrayList<OrderTaskCompact>(size)
                    .apply {
                        repeat(size) {
                            add(OrderTaskCompact.CREATOR.createFromParcel(parcel))
                        }
                    }
            },
            runningTasks = parcel.readInt().let { size ->
                ArrayList<OrderTaskCompact>(size)
                    .apply {
                        repeat(size) {
                            add(OrderTaskCompact.CREATOR.createFromParcel(parcel))
                        }
                    }
            }
        )

        override fun newArray(size: Int): Array<OrderTaskCollections?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTaskCollections> = Creator()
    }
}
