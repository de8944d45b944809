/*
 * Records one event in a supply task's history: its time, event type, optional responsible and
 * supply type, and whether the responsible should be shown. It passes through an Android Parcel,
 * with writeToParcel and Creator.createFromParcel sharing one field order, including a presence
 * marker before the optional responsible.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SupplyHistoryLog(
    val eventTime: Date,
    val eventType: SupplyTaskEventType,
    val responsible: SupplyTaskResponsible?,
    val supplyType: SupplyType,
) : Parcelable {

    /**
     * False only for CONTAINER_GOODS_ACCEPTANCE and CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE, and
     * true for every other supply type; identity comparison works here because enum constants are
     * singletons.
     */
    val isShowResponsible: Boolean
        get() = supplyType !== SupplyType.CONTAINER_GOODS_ACCEPTANCE && supplyType !== SupplyType.CONSOLIDATED_CONTAINERS_FROM_WAREHOUSE

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(eventTime)
        // Enums are written by name and restored with valueOf, which throws if the name matches no
        // constant.
        out.writeString(eventType.name)
        // Writes a 0 or 1 marker so the reader knows whether to call SupplyTaskResponsible.CREATOR
        // for the inline responsible data that follows, or to use null.
        if (responsible == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            responsible.writeToParcel(out, flags)
        }
        out.writeString(supplyType.name)
    }

    class Creator : Parcelable.Creator<SupplyHistoryLog> {
        // распаковываем объект
        override fun createFromParcel(parcel: Parcel): SupplyHistoryLog = SupplyHistoryLog(
            parcel.readSerializable() as Date,
            SupplyTaskEventType.valueOf(parcel.readString()!!),
            if (parcel.readInt() == 0) {
                null
            } else {
                SupplyTaskResponsible.CREATOR.createFromParcel(parcel)
            },
            SupplyType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<SupplyHistoryLog?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<SupplyHistoryLog> = Creator()
    }
}
