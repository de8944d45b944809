/*
 * Records one part of an order, with its assigned user, role and task, and parcels these as five
 * strings in declaration order.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderPartsItem(
    val orderPartId: String,
    val userId: String?,
    val userRole: OrderPartUserRole,
    val fullName: String?,
    val taskId: String?
) : Parcelable {
    /**
     * The named arguments follow writeToParcel's order. orderPartId and the role name must be
     * non-null in the Parcel, while userId, fullName and taskId may come back null.
     */
    constructor(parcel: Parcel) : this(
        orderPartId = parcel.readString()!!,
        userId = parcel.readString(),
        userRole = enumValueOf(parcel.readString()!!),
        fullName = parcel.readString(),
        taskId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderPartId)
        parcel.writeString(userId)
        parcel.writeString(userRole.name)
        parcel.writeString(fullName)
        parcel.writeString(taskId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<OrderPartsItem> {
        override fun createFromParcel(parcel: Parcel) = OrderPartsItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OrderPartsItem?>(size)
    }

}
