/*
 * Carries a list of compact orders with an optional proposed responsible and an optional
 * recommended start date, and writes them into an Android Parcel by hand. writeToParcel and
 * CREATOR.createFromParcel must visit the fields in the same order: the order count and then each
 * order, a presence flag and then the responsible, and finally the date.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetailsCompact
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible

data class DeliveryOrderGroups(
    val orders: List<OrderDetailsCompact>,
    val proposedResponsible: OrderResponsible?,
    val recommendedStartDate: Date?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count comes first so the reader knows how many orders to rebuild; an empty list
        // writes just 0.
        dest.writeInt(orders.size)
        for (element in orders) {
            element.writeToParcel(dest, flags)
        }
        // The 0/1 flag lets the reader skip the responsible when it is null; 1 means its fields
        // follow.
        if (proposedResponsible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            proposedResponsible.writeToParcel(dest, flags)
        }
        // writeSerializable accepts a null Date, and readSerializable gives it back as null.
        dest.writeSerializable(recommendedStartDate)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryOrderGroups> = object : Parcelable.Creator<DeliveryOrderGroups> {
            override fun createFromParcel(parcel: Parcel) = DeliveryOrderGroups(
                orders = parcel.readInt().let { count ->
                    ArrayList<OrderDetailsCompact>(count).apply {
                        repeat(count) {
                            add(parcelableCreator<OrderDetailsCompact>().createFromParcel(parcel))
                        }
                    }
                },
                proposedResponsible = if (parcel.readInt() == 0) null else parcelableCreator<OrderResponsible>().createFromParcel(parcel),
                recommendedStartDate = parcel.readSerializable() as Date?
            )

            override fun newArray(size: Int): Array<DeliveryOrderGroups?> = arrayOfNulls(size)
        }
    }
}
