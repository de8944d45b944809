/*
 * Holds a history entry for an order group: group id, accept and completion dates, history orders,
 * an optional responsible, a section and an optional shipping method. It is parcelled by hand, and
 * createFromParcel must read the fields in the same order writeToParcel writes them, or every
 * later field is misread.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistoryDetails
import ru.calvotor.darkstore.featureorder.domain.model.history.OrderHistorySection
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderResponsible

data class OrderHistoryTask(
    val groupId: String,
    val acceptedAt: Date,
    val completedAt: Date?,
    val orders: List<OrderHistoryDetails>,
    val responsible: OrderResponsible?,
    val section: OrderHistorySection,
    val shippingMethod: OrderTaskShippingMethod?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeSerializable(acceptedAt)
        // completedAt may be null; writeSerializable stores the null and readSerializable returns
        // it, which matches the nullable cast on read.
        dest.writeSerializable(completedAt)
        // Orders are written as a count followed by each element, so an empty list is a single 0.
        dest.writeInt(orders.size)
        for (element in orders) {
            element.writeToParcel(dest, flags)
        }
        // Nullable fields use a 0/1 presence flag that the reader checks before reading the value;
        // a 1 is followed by the payload.
        if (responsible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            responsible.writeToParcel(dest, flags)
        }
        // Enums travel by name and come back through valueOf, which throws if the name matches no
        // constant.
        dest.writeString(section.name)
        if (shippingMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(shippingMethod.name)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderHistoryTask> = object : Parcelable.Creator<OrderHistoryTask> {
            override fun createFromParcel(parcel: Parcel) = OrderHistoryTask(
                groupId = parcel.readString()!!,
                acceptedAt = parcel.readSerializable() as Date,
                completedAt = parcel.readSerializable() as Date?,
                orders = parcel.readInt().let { count ->
                    ArrayList<OrderHistoryDetails>(count).apply {
                        repeat(count) {
                            add(OrderHistoryDetails.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                responsible = if (parcel.readInt() == 0) null else parcelableCreator<OrderResponsible>().createFromParcel(parcel),
                section = OrderHistorySection.valueOf(parcel.readString()!!),
                shippingMethod = if (parcel.readInt() == 0) null else OrderTaskShippingMethod.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<OrderHistoryTask?> = arrayOfNulls(size)
        }
    }
}
