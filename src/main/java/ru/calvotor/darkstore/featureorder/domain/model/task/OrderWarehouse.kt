/*
 * Describes the warehouse linked to an order task and makes it Parcelable by hand. Fields are
 * written and read back in one fixed order: id, name, coordinates, phone, route description.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderCoordinates

class OrderWarehouse(
    val id: String,
    val name: String,
    val coordinates: OrderCoordinates,
    val phone: String?,
    val routeDescription: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        coordinates.writeToParcel(out, flags)
        out.writeString(phone)
        out.writeString(routeDescription)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderWarehouse> {
            // The id and name are forced non-null with !!, so a parcel missing them throws. The
            // phone and route description may be null.
            override fun createFromParcel(parcel: Parcel) = OrderWarehouse(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                coordinates = parcelableCreator<OrderCoordinates>().createFromParcel(parcel),
                phone = parcel.readString(),
                routeDescription = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<OrderWarehouse?>(size)
        }
    }
}
