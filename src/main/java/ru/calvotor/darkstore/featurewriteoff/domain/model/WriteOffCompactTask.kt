/*
 * Carries a summary of a write-off task and exposes it through GoodsAccountingTask: id and
 * dateTime map to taskId and recommendedStartDate, and the responsible's name and id come from
 * UserProfile, or are null when no one is responsible. Position and item counts are reported only
 * for EXPIRING_PRODUCTS tasks, and other types report null even when totals are set. In the
 * Parcel, the enums travel as their names, the date travels as a Serializable, and each nullable
 * count is written after a presence flag.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class WriteOffCompactTask(
    val taskId: String,
    val type: WriteOffTaskType,
    var status: WriteOffTaskStatus,
    val recommendedStartDate: Date,
    val responsible: UserProfile?,
    val totalSku: Int?,
    val totalItems: Int?
) : GoodsAccountingTask, Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them. A type or status name missing from
     * its enum makes valueOf throw, and a 0 flag yields null without reading a count.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        WriteOffTaskType.valueOf(parcel.readString()!!),
        WriteOffTaskStatus.valueOf(parcel.readString()!!),
        parcel.readSerializable() as Date,
        parcel.readParcelable(WriteOffCompactTask::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override val dateTime: Date
        get() = recommendedStartDate

    override val id: String
        get() = taskId

    override val responsibleFullName: String? get() = responsible?.userFullName

    override val responsibleId: String? get() = responsible?.profileId

    override val productPositionsCount: Int? get() =
        if (type == WriteOffTaskType.EXPIRING_PRODUCTS) {
            this.totalSku
        } else
            null

    override val productItemsCount: Int? get() =
        if (type == WriteOffTaskType.EXPIRING_PRODUCTS) {
            this.totalItems
        } else {
            null
        }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.taskId)
        parcel.writeString(this.type.name)
        parcel.writeString(this.status.name)
        parcel.writeSerializable(this.recommendedStartDate)
        parcel.writeParcelable(this.responsible, flags)
        // For example, totalSku 12 writes 1 and then 12, while null writes only 0, so the reader
        // knows whether a second int follows.
        if (this.totalSku == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.totalSku)
        }
        if (this.totalItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.totalItems)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WriteOffCompactTask> {
            override fun createFromParcel(source: Parcel?) = WriteOffCompactTask(source!!)

            override fun newArray(size: Int): Array<WriteOffCompactTask?> = arrayOfNulls(size)
        }
    }
}
