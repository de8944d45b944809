/*
 * Parcelable value holding a box number with its temperature mode and owner, so it can travel in
 * Android bundles. The parcel constructor reads three strings in exactly the order writeToParcel
 * writes them.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderBoxOwner
import ru.calvotor.darkstore.featureorder.domain.model.order.TemperatureMode

class BoxConsolidationItem(
    val number: String,
    val mode: TemperatureMode,
    val owner: OrderBoxOwner,
) : Parcelable {

    /**
     * The !! throws if a string is null, and valueOf throws IllegalArgumentException if a stored
     * name matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        TemperatureMode.valueOf(parcel.readString()!!),
        OrderBoxOwner.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(number)
        // Enums are written by name, not ordinal, so reordering constants keeps old parcels
        // readable but renaming one breaks them.
        dest.writeString(mode.name)
        dest.writeString(owner.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BoxConsolidationItem> = object : Parcelable.Creator<BoxConsolidationItem> {
            override fun createFromParcel(parcel: Parcel): BoxConsolidationItem {
                return BoxConsolidationItem(parcel)
            }

            override fun newArray(size: Int): Array<BoxConsolidationItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
