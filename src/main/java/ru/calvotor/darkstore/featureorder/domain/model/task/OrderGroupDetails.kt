/*
 * Describes an order group by its id, due date, order ids, status and warehouse, with status the
 * only mutable field. It is parcelled field by field, and createFromParcel reads in exactly the
 * write order, ending with the warehouse's own CREATOR.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class OrderGroupDetails(
    val groupId: String,
    val dueDate: Date,
    val orderIds: List<String>,
    var status: OrderGroupStatus,
    val warehouse: OrderWarehouse,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(groupId)
        dest.writeSerializable(dueDate)
        dest.writeStringList(orderIds)
        // The status travels as its enum name and is restored with valueOf, so the reader must
        // find a constant with that same name or valueOf throws.
        dest.writeString(status.name)
        warehouse.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderGroupDetails> = object : Parcelable.Creator<OrderGroupDetails> {
            override fun createFromParcel(parcel: Parcel) = OrderGroupDetails(
                groupId = parcel.readString()!!,
                dueDate = parcel.readSerializable() as Date,
                orderIds = parcel.createStringArrayList()!!,
                status = OrderGroupStatus.valueOf(parcel.readString()!!),
                warehouse = OrderWarehouse.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<OrderGroupDetails?> = arrayOfNulls(size)
        }
    }
}
