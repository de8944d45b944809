/*
 * Describes one portion of a product by optional production and best-before dates and a quantity,
 * all mutable, and reads fields from a Parcel in the order they were written.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SupplyDefectProductPart(
    var productionDate: Date? = null,
    var bestBeforeDate: Date? = null,
    var quantity: Int,
) : Parcelable {
    /**
     * True only when a production date is set and lies after the current moment, e.g. tomorrow
     * gives true, while null or a past date gives false.
     */
    fun isEarly(): Boolean {
        return productionDate?.after(Date()) ?: false
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Dates travel as Serializable values, so null survives the round trip and reading casts
        // them back to Date?.
        parcel.writeSerializable(productionDate)
        parcel.writeSerializable(bestBeforeDate)
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDefectProductPart> {
        override fun createFromParcel(parcel: Parcel): SupplyDefectProductPart {
            return SupplyDefectProductPart(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectProductPart?> {
            return arrayOfNulls(size)
        }
    }
}
