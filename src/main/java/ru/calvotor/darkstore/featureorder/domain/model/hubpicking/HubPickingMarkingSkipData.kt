/*
 * Parcelable record of a marking step skipped for one item, holding the item id, the product name
 * shown to the user and the chosen reason id. It travels through Android parcels by writing two
 * strings then an int, and the parcel constructor reads them back in that same order.
 */
package ru.calvotor.darkstore.featureorder.domain.model.hubpicking

import android.os.Parcel
import android.os.Parcelable

data class HubPickingMarkingSkipData(
    val itemId: String,
    val productName: String,
    val reasonId: Int
) : Parcelable {
    /**
     * The !! makes a null string read from the parcel fail immediately with an exception.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(productName)
        dest.writeInt(reasonId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HubPickingMarkingSkipData> =
            object : Parcelable.Creator<HubPickingMarkingSkipData> {
                override fun createFromParcel(parcel: Parcel): HubPickingMarkingSkipData {
                    return HubPickingMarkingSkipData(parcel)
                }

                override fun newArray(size: Int): Array<HubPickingMarkingSkipData?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
