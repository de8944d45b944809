/*
 * Summarises one supply-defect task and exposes it through GoodsAccountingTask, mapping the task
 * id, SKU count and total quantity, and taking the responsible id and name from the optional user
 * profile. For Parcelable, writeToParcel writes five values in a fixed order and CREATOR reads
 * them back in that same order, so both must change together.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

import android.os.Parcel
import android.os.Parcelable
import ru.calvotor.darkstore.common.interfaces.goods.GoodsAccountingTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class SupplyDefectCompactTask(
    val taskId: String,
    val responsibleUser: UserProfile?,
    val status: SupplyDefectTaskStatus,
    val totalSkuCount: Int,
    val totalQuantity: Int,
) : GoodsAccountingTask, Parcelable {
    override val id get() = this.taskId

    override val productPositionsCount: Int? get() = totalSkuCount

    override val productItemsCount: Int? get() = totalQuantity

    /**
     * Null when no responsible user is set, and responsibleFullName below is null in the same
     * case.
     */
    override val responsibleId get() = responsibleUser?.profileId

    override val responsibleFullName get() = responsibleUser?.userFullName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(taskId)
        parcel.writeParcelable(responsibleUser, flags)
        // Status is stored as its enum constant name and rebuilt with valueOf, so a parcel holding
        // a name the enum no longer has throws IllegalArgumentException on reading.
        parcel.writeString(status.name)
        parcel.writeInt(totalSkuCount)
        parcel.writeInt(totalQuantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SupplyDefectCompactTask> {
        override fun createFromParcel(parcel: Parcel): SupplyDefectCompactTask {
            return SupplyDefectCompactTask(
                parcel.readString()!!,
                parcel.readParcelable(SupplyDefectCompactTask::class.java.classLoader),
                SupplyDefectTaskStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<SupplyDefectCompactTask?> {
            return arrayOfNulls(size)
        }
    }
}
