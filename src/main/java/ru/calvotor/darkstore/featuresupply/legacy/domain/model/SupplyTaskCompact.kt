/*
 * Holds a compact view of one supply task and lets it cross Android component boundaries as a
 * Parcelable. writeToParcel and Creator.createFromParcel form a matched pair: the reader consumes
 * values in exactly the order the writer emits them, so adding, removing or reordering a field
 * means changing both in step. Each nullable field is stored as an int presence flag followed by
 * its value only when present. The class also derives an analytics map, an optional containers
 * label and an ownership check from its fields.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import java.util.Date
import ru.calvotor.darkstore.feature_supply.R
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode

data class SupplyTaskCompact(
    val taskId: String,
    val productIds: List<String>,
    val documentNumber: String?,
    val documentBarcode: String?,
    val status: SupplyTaskStatus,
    val deliveryDate: Date,
    val counterpartyName: String,
    val orderedLines: Int,
    val orderedQuantity: Int,
    val orderedWeight: BigDecimal?,
    val responsible: SupplyTaskResponsible?,
    val supplyDocumentType: SupplyTaskType,
    val supplyType: SupplyType,
    val temperatureMode: TemperatureMode?,
    val completedDetails: SupplyTaskCompletedDetails?,
    val isFullyElectronic: Boolean,
    val isWrappingDamaged: Boolean? = null,
    val isDiscrepancyCommitted: Boolean? = null,
    val containerCount: Int? = null,
    val packageContainerCount: Int? = null,
    val isForecast: Boolean? = null,
    val packagesWithoutContainersCount: Int? = null
) : Parcelable {
    /**
     * Rebuilt on every access; documentNumber may be null, so consumers must accept null values in
     * the map.
     */
    val analyticParams: Map<String, String?>
        get() = mapOf(
            "task_id" to taskId,
            "task_name" to counterpartyName,
            "task_order_numbers" to documentNumber
        )

    /**
     * Only the CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE supply type yields a label; every other type
     * returns null, so callers can hide the label when they get null.
     */
    fun getContainersLabel(context: Context): String? =
        if (supplyType == SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE) {
            context.resources.getString(R.string.supply_item_containers, containerCount.toString())
        } else {
            null
        }

    /**
     * An unassigned task (responsible is null) is never another user's task; for example,
     * responsible userId "7" with currentUserId "9" gives true.
     */
    fun isAnotherUserTask(currentUserId: String) =
        responsible != null && responsible.userId != currentUserId

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(taskId)
        out.writeStringList(productIds)
        out.writeString(documentNumber)
        out.writeString(documentBarcode)
        // Enums travel by name and are restored with valueOf, so renaming a constant makes reading
        // an older parcel throw IllegalArgumentException.
        out.writeString(status.name)
        out.writeSerializable(deliveryDate)
        out.writeString(counterpartyName)
        out.writeInt(orderedLines)
        out.writeInt(orderedQuantity)
        out.writeSerializable(orderedWeight)
        // The flag 0 tells the reader to skip the nested object entirely, so the flag and the
        // nested write must stay adjacent.
        if (responsible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            responsible.writeToParcel(out, flags)
        }
        out.writeString(supplyDocumentType.name)
        out.writeString(supplyType.name)
        if (temperatureMode == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(temperatureMode.name)
        }
        if (completedDetails == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            completedDetails.writeToParcel(out, flags)
        }
        // The reader treats any nonzero int as true, so 1 and 0 are the only values written.
        out.writeInt(if (isFullyElectronic) 1 else 0)

        // A nullable Boolean costs two ints: null is written as 0, false as 1 then 0, true as 1
        // then 1.
        if (isWrappingDamaged == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isWrappingDamaged) 1 else 0)
        }

        if (isDiscrepancyCommitted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDiscrepancyCommitted) 1 else 0)
        }

        // Nullable counts use the same flag scheme, so a present count of 0 is written as 1 then 0
        // and stays distinct from null.
        if (containerCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(containerCount)
        }

        if (packageContainerCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packageContainerCount)
        }

        if (isForecast == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isForecast) 1 else 0)
        }

        if (packagesWithoutContainersCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(packagesWithoutContainersCount)
        }
    }

    class Creator : Parcelable.Creator<SupplyTaskCompact> {
        /**
         * Arguments are positional and evaluated in order, which matches the write sequence; the
         * !! reads assume the writer stored a non-null string there.
         */
        override fun createFromParcel(parcel: Parcel) = SupplyTaskCompact(
            parcel.readString()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
            parcel.readString(),
            SupplyTaskStatus.valueOf(parcel.readString()!!),
            parcel.readSerializable() as Date,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as BigDecimal?,
            if (parcel.readInt() == 0) null else SupplyTaskResponsible.CREATOR.createFromParcel(parcel),
            SupplyTaskType.valueOf(parcel.readString()!!),
            SupplyType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else TemperatureMode.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) null else SupplyTaskCompletedDetails.CREATOR.createFromParcel(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt()
        )

        /**
         * Parcelable array creation only needs a sized array of nulls for the framework to fill.
         */
        override fun newArray(size: Int) = arrayOfNulls<SupplyTaskCompact>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyTaskCompact> = Creator()
    }
}
