/*
 * Links a partner task id to its current status and contractor, and parcels them as three strings.
 * status is mutable, so it can change after the object is created. writeToParcel and the Parcel
 * constructor share one order: id, status name, contractor name.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskStatus

data class OrderPartnerTask(
    val taskId: String,
    var status: OrderTaskStatus,
    val contractor: OrderContractor
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        OrderTaskStatus.valueOf(parcel.readString()!!),
        OrderContractor.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeString(status.name)
        parcel.writeString(contractor.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderPartnerTask> {
        override fun createFromParcel(parcel: Parcel): OrderPartnerTask {
            return OrderPartnerTask(parcel)
        }

        override fun newArray(size: Int): Array<OrderPartnerTask?> {
            return arrayOfNulls(size)
        }
    }

}
