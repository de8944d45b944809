/*
 * Holds one placement task with its parcels and derives views from that list. A parcel counts as
 * completed once it has a cell number, and as pending only while it has none and is not marked
 * absent.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.model

import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import java.util.Date

data class ParcelPlacementTask(
    val taskId: String,
    val status: ParcelPlacementTaskStatus,
    val createdAt: Date?,
    val responsible: UserProfile?,
    val parcels: List<Parcel>
) {
    fun findParcelByBarcode(barcode: String): Parcel? {
        // Matches barcodes ignoring case; with duplicates, the first match in list order wins.
        return parcels.find { it.barcode.equals(barcode, true) }
    }

    val completedParcels: List<Parcel>
        get() = parcels.filter { it.cellNumber != null }

    val pendingParcels: List<Parcel>
        get() = parcels.filter { it.cellNumber == null && !it.isAbsent }

    fun hasCompletedParcels(): Boolean {
        return parcels.any { it.cellNumber != null }
    }

    fun isAnotherUserTask(currentUserId: String): Boolean {
        return responsible != null && responsible.profileId != currentUserId
    }

    fun taskInProgress(): Boolean {
        return status == ParcelPlacementTaskStatus.IN_PROGRESS
    }
}
