/*
 * Holds the summary of one supply task and copies it into and out of an Android Parcel by hand.
 * writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel reads them back
 * in that same order, so a change to one method must be mirrored in the other. Enums travel as
 * their constant names and are restored with valueOf. Each nullable non-string field is preceded
 * by a 0/1 presence flag.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyConsolidatedContainerInfo

/**
 * status is the only var, so it can be reassigned after construction, and it also takes part in
 * the data-class equals and hashCode.
 */
data class SupplyInfo(
    val taskId: String,
    var status: SupplyTaskStatus,
    val documentNumber: String?,
    val documentBarcode: String?,
    val deliveryDate: Date,
    val counterpartyName: String,
    val orderedLines: Int,
    val orderedQuantity: Int,
    val orderedWeight: BigDecimal?,
    val temperatureMode: TemperatureMode,
    val type: SupplyTaskType,
    val supplyType: SupplyType,
    val isFullyElectronic: Boolean,
    val responsible: ResponsibleInfo?,
    val packageContainerCount: Int?,
    val containerCount: Int?,
    val isForecast: Boolean?,
    val packagesWithoutContainersCount: Int?,
    val consolidatedContainersInfo: SupplyConsolidatedContainerInfo?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(taskId)
        // The reader restores this with valueOf, which throws IllegalArgumentException if the
        // stored name matches no SupplyTaskStatus constant.
        dest.writeString(status.name)
        // Nullable strings need no presence flag because writeString accepts null and readString
        // returns it.
        dest.writeString(documentNumber)
        dest.writeString(documentBarcode)
        // Date and BigDecimal go through Java serialization; the reader casts the result back, and
        // a null orderedWeight round-trips as null.
        dest.writeSerializable(deliveryDate)
        dest.writeString(counterpartyName)
        dest.writeInt(orderedLines)
        dest.writeInt(orderedQuantity)
        dest.writeSerializable(orderedWeight)
        dest.writeString(temperatureMode.name)
        dest.writeString(type.name)
        dest.writeString(supplyType.name)
        // Booleans are written as ints; the reader treats any nonzero value as true.
        dest.writeInt(if (isFullyElectronic) 1 else 0)

        // A 0 alone stands for null and nothing follows it; a 1 is followed by the value. For
        // example, packageContainerCount = 5 writes 1 then 5, while null writes a single 0.
        if (responsible == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeParcelable(responsible, flags)
        }

        if (packageContainerCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packageContainerCount)
        }

        if (containerCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(containerCount)
        }

        if (isForecast == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A present isForecast takes two ints: the flag, then the value. For example, false
            // writes 1 then 0.
            dest.writeInt(if (isForecast) 1 else 0)
        }

        if (packagesWithoutContainersCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(packagesWithoutContainersCount)
        }

        if (consolidatedContainersInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeParcelable(consolidatedContainersInfo, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SupplyInfo> {
        override fun createFromParcel(parcel: Parcel): SupplyInfo {
            // Named arguments are evaluated in the order they are written here, which matches the
            // write order, so each read consumes its own slot. A !! throws if a required string
            // comes back null.
            return SupplyInfo(
                taskId = parcel.readString()!!,
                status = SupplyTaskStatus.valueOf(parcel.readString()!!),
                documentNumber = parcel.readString(),
                documentBarcode = parcel.readString(),
                deliveryDate = parcel.readSerializable() as Date,
                counterpartyName = parcel.readString()!!,
                orderedLines = parcel.readInt(),
                orderedQuantity = parcel.readInt(),
                orderedWeight = parcel.readSerializable() as BigDecimal?,
                temperatureMode = TemperatureMode.valueOf(parcel.readString()!!),
                type = SupplyTaskType.valueOf(parcel.readString()!!),
                supplyType = SupplyType.valueOf(parcel.readString()!!),
                isFullyElectronic = parcel.readInt() != 0,
                responsible = if (parcel.readInt() == 0) null else parcel.readParcelable(ResponsibleInfo::class.java.classLoader),
                packageContainerCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                containerCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                isForecast = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                packagesWithoutContainersCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                consolidatedContainersInfo = if (parcel.readInt() == 0) null else parcel.readParcelable(SupplyConsolidatedContainerInfo::class.java.classLoader),
            )
        }

        /**
         * Returns an array of nulls for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<SupplyInfo?> {
            return arrayOfNulls(size)
        }
    }
}
