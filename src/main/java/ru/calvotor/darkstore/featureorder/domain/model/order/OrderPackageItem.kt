/*
 * Describes one item in an order package, holding both the expected and the actual quantity, and
 * copies itself to a Parcel field by field. The Parcel constructor must read in the same order
 * that writeToParcel writes. quantityActual is mutable, so a parcelled copy keeps the value it had
 * when it was written.
 */
package ru.calvotor.darkstore.featureorder.domain.model.order

import android.os.Parcel
import android.os.Parcelable

data class OrderPackageItem(
    val barcode: String?,
    val displayId: String,
    val itemId: String,
    var quantityActual: Int,
    val quantityExpected: Int,
    val temperatureMode: TemperatureMode,
    val cellNumber: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        enumValueOf<TemperatureMode>(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
        dest.writeString(displayId)
        dest.writeString(itemId)
        dest.writeInt(quantityActual)
        dest.writeInt(quantityExpected)
        dest.writeString(temperatureMode.name)
        dest.writeString(cellNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Rebuilt on each access, and it exposes only itemId, under the key item_id.
     */
    val analyticParams: Map<String, String>
        get() = mapOf(
            "item_id" to itemId,
        )

    companion object CREATOR : Parcelable.Creator<OrderPackageItem> {
        override fun createFromParcel(parcel: Parcel): OrderPackageItem = OrderPackageItem(parcel)

        override fun newArray(size: Int) = arrayOfNulls<OrderPackageItem?>(size)
    }
}
