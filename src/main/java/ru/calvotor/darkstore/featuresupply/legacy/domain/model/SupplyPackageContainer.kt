/*
 * Summarizes a container of supply packages: its two counts decide whether it counts as fully
 * accepted, and it is parceled field by field in the same order Creator reads it back.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

data class SupplyPackageContainer(
    val packageContainerId: String,
    val barcode: String,
    val isOpened: Boolean,
    val packagesCount: Int,
    val acceptedPackagesCount: Int
) : Parcelable {

    /**
     * Needs at least one package and all of them accepted: 3 of 3 gives true, 2 of 3 gives false,
     * and an empty container at 0 of 0 also gives false.
     */
    val isAccepted: Boolean
        get() = packagesCount > 0 && packagesCount == acceptedPackagesCount

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(packageContainerId)
        writeString(barcode)
        writeInt(if (isOpened) 1 else 0)
        writeInt(packagesCount)
        writeInt(acceptedPackagesCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SupplyPackageContainer> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SupplyPackageContainer(
                readString(),
                readString(),
                readInt() != 0,
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int): Array<SupplyPackageContainer?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyPackageContainer> = Creator()
    }
}
