/*
 * Holds a supply-task list split into package tasks, other tasks and parcel placement tasks, and
 * lets callers look up tasks by barcode or id or pick out those being worked on. Lookups and the
 * current-task filter scan only the two SupplyTaskCompact lists, package tasks first. The
 * collection is a Parcelable: writeToParcel writes each list as a count followed by its items, and
 * Creator reads them back in the same order, so the two must change together.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import android.os.Parcel
import android.os.Parcelable

import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask

data class SupplyTaskCompactCollection(
    val packagesTasks: List<SupplyTaskCompact>,
    val otherTasks: List<SupplyTaskCompact>,
    val parcelPlacementTasks: List<ParcelPlacementCompactTask>,
) : Parcelable {

    /**
     * If both lists hold the barcode, the package task is returned. If neither does, the result is
     * null.
     */
    fun findByBarcode(barcode: String): SupplyTaskCompact? {
        return packagesTasks.find { it.documentBarcode == barcode } ?: otherTasks.find { it.documentBarcode == barcode }
    }

    fun findById(taskId: String): SupplyTaskCompact? {
        return packagesTasks.find { it.taskId == taskId } ?: otherTasks.find { it.taskId == taskId }
    }

    /**
     * A task counts as current only while it is PROCESSING and has someone responsible, so a
     * PROCESSING task with no responsible is left out. Package tasks come before other tasks in
     * the result.
     */
    fun getCurrentTasks(): List<SupplyTaskCompact> {
        val packagesCurrentTasks = packagesTasks.filter { it.status == SupplyTaskStatus.PROCESSING && it.responsible != null }
        val otherCurrentTasks = otherTasks.filter { it.status == SupplyTaskStatus.PROCESSING && it.responsible != null }
        return packagesCurrentTasks + otherCurrentTasks
    }

    /**
     * Parcel placement tasks are not checked, so a collection holding only those reports false.
     */
    val isNotEmpty: Boolean
        get() = packagesTasks.isNotEmpty() || otherTasks.isNotEmpty()

    override fun describeContents(): Int = 0

    /**
     * Each list is written as an Int size and then its elements, and createFromParcel depends on
     * exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(packagesTasks.size)
        packagesTasks.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(otherTasks.size)
        otherTasks.forEach { it.writeToParcel(dest, flags) }
        dest.writeInt(parcelPlacementTasks.size)
        parcelPlacementTasks.forEach { (dest::writeParcelable)(it, flags) }
    }

    class Creator : Parcelable.Creator<SupplyTaskCompactCollection> {
        override fun createFromParcel(source: Parcel): SupplyTaskCompactCollection {
            return SupplyTaskCompactCollection(
                packagesTasks = (0 until source.readInt()).map { SupplyTaskCompact.CREATOR.createFromParcel(source) },
                otherTasks = (0 until source.readInt()).map { SupplyTaskCompact.CREATOR.createFromParcel(source) },
                // items are added as read, without a null check
                parcelPlacementTasks = (0 until source.readInt()).map {
                    source.readParcelable<ParcelPlacementCompactTask>(SupplyTaskCompactCollection::class.java.classLoader)
                } as List<ParcelPlacementCompactTask>,
            )
        }

        override fun newArray(size: Int): Array<SupplyTaskCompactCollection?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SupplyTaskCompactCollection> = Creator()
    }
}
