/*
 * Holds a delivery window as start and end Dates and writes both to a Parcel as serializables,
 * start first, so CREATOR reads them back in that same order.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OrderDeliveryTimeInterval(
    val startTime: Date,
    val endTime: Date,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(startTime)
        dest.writeSerializable(endTime)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderDeliveryTimeInterval> = object : Parcelable.Creator<OrderDeliveryTimeInterval> {
            // Both reads are cast to non-null Date, so a parcel holding null in either place fails
            // with an exception.
            override fun createFromParcel(parcel: Parcel) = OrderDeliveryTimeInterval(
                startTime = parcel.readSerializable() as Date,
                endTime = parcel.readSerializable() as Date
            )

            override fun newArray(size: Int): Array<OrderDeliveryTimeInterval?> = arrayOfNulls(size)
        }
    }
}
