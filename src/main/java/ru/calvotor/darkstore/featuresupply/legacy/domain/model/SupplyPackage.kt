/*
 * Holds one package of a supply, with a mutable acceptance flag, and parcels it for Android.
 * writeToParcel and Creator.createFromParcel handle the eight fields in one fixed order, with
 * booleans as ints, so a new field must go at the same position in both.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyPackage(
    val barcode: String,
    val displayId: String,
    var isAccepted: Boolean,
    val packageId: String,
    val temperatureMode: PackageTemperatureMode,
    val cellNumber: String?,
    val packageContainerId: String?,
    val barcodeIsUnreadable: Boolean
) : Parcelable {
    /**
     * Only packageId goes to analytics, and the map is built anew on each read.
     */
    val analyticParams get() = mapOf("item_id" to packageId)

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(barcode)
        writeString(displayId)
        writeInt(if (isAccepted) 1 else 0)
        writeString(packageId)
        // The enum travels as its name and is rebuilt by valueOf, which throws for an unknown
        // name.
        writeString(temperatureMode.name)
        writeString(cellNumber)
        writeString(packageContainerId)
        writeInt(if (barcodeIsUnreadable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SupplyPackage> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SupplyPackage(
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                PackageTemperatureMode.valueOf(readString()),
                readString(),
                readString(),
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SupplyPackage?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyPackage> = Creator()
    }
}
