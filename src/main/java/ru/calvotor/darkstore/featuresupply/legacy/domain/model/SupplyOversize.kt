/*
 * Holds one oversize product line of a supply, with a mutable acceptance flag, and passes it
 * between Android components as a Parcelable. writeToParcel writes the seven fields in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so both must change
 * together. The CREATOR field is what the Android runtime looks up to rebuild instances.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.UUID
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

data class SupplyOversize(
    var isAccepted: Boolean,
    val productId: UUID,
    val quantity: BigDecimal,
    val temperatureMode: TemperatureMode,
    val name: String?,
    val photo: String?,
    val barcodes: List<String>
): Parcelable {

    /**
     * Rebuilt on every read, and name may be null, so the map values are nullable.
     */
    val analyticParams: Map<String, String?>
        get() = mapOf(
            "product_id" to productId.toString(),
            "product_name" to name
        )

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Stored as 1 or 0; any nonzero int reads back as true.
        writeInt(if (isAccepted) 1 else 0)
        writeSerializable(productId)
        writeSerializable(quantity)
        // Sent as the enum constant's name; valueOf on read throws for a name that is not a
        // TemperatureMode constant.
        writeString(temperatureMode.name)
        writeString(name)
        writeString(photo)
        writeStringList(barcodes)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<SupplyOversize> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            SupplyOversize(
                readInt() != 0,
                readSerializable() as UUID,
                readSerializable() as BigDecimal,
                TemperatureMode.valueOf(readString()),
                readString(),
                readString(),
                createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SupplyOversize?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyOversize> = Creator()
    }
}
