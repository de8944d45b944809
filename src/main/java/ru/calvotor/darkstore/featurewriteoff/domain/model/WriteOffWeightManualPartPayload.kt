/*
 * Holds a chosen product's id with an optional production date, best-before date and maximum
 * allowed weight in kilograms, and makes them Parcelable by hand so they can be passed in an
 * Android Bundle.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date

/**
 * Данные выбранного продукта
 *
 * [productId] - идентификатор выбранного продукта
 * [productionDate] - дата производства
 * [bestBeforeDate] - срок годности
 * [maxAllowedWeightKg] - максимально допустимый вес с добавленным продуктом
 */
data class WriteOffWeightManualPartPayload(
    val productId: String,
    val productionDate: Date? = null,
    val bestBeforeDate: Date? = null,
    val maxAllowedWeightKg: BigDecimal? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the id as a string, then both dates and the weight as Serializable values; a null
     * optional field is written as null and read back as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeSerializable(productionDate)
        out.writeSerializable(bestBeforeDate)
        out.writeSerializable(maxAllowedWeightKg)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WriteOffWeightManualPartPayload> =
            object : Parcelable.Creator<WriteOffWeightManualPartPayload> {
                // Reads the fields in exactly the order writeToParcel wrote them; reordering
                // either side would break the casts.
                override fun createFromParcel(parcel: Parcel): WriteOffWeightManualPartPayload {
                    return WriteOffWeightManualPartPayload(
                        parcel.readString()!!,
                        (parcel.readSerializable() as Date?),
                        (parcel.readSerializable() as Date?),
                        (parcel.readSerializable() as BigDecimal?),
                    )
                }

                // Returns an array of the given size filled with nulls.
                override fun newArray(size: Int): Array<WriteOffWeightManualPartPayload?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
