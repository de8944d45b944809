/*
 * Parcelable pair of accepted and missed quantities for a history product, both kept as BigDecimal
 * and written to the parcel through Java serialization.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

import java.math.BigDecimal

data class HistoryProductRecord(
    val acceptedQuantity: BigDecimal,
    val missedQuantity: BigDecimal,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel has no BigDecimal method, so each value goes through writeSerializable; the order
     * must match createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(acceptedQuantity)
        out.writeSerializable(missedQuantity)
    }

    companion object CREATOR : Parcelable.Creator<HistoryProductRecord> {
        /**
         * Reads the values back in write order and casts each one; a mismatched order or a
         * non-BigDecimal entry throws a ClassCastException.
         */
        override fun createFromParcel(parcel: Parcel): HistoryProductRecord {
            return HistoryProductRecord(
                parcel.readSerializable() as BigDecimal,
                parcel.readSerializable() as BigDecimal,
            )
        }

        override fun newArray(size: Int): Array<HistoryProductRecord?> {
            return arrayOfNulls(size)
        }
    }
}
