/*
 * Declares the suspend operations that the use cases call to read and change placement tasks.
 * Every call that starts, suspends, finishes or changes a task or parcel returns the whole updated
 * ParcelPlacementTask, so the caller can take the result as the new state. getActiveTaskList
 * returns compact tasks instead, and getTask alone returns a Flow.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.repository

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode

interface ParcelPlacementRepository {

    suspend fun getActiveTaskList(): List<ParcelPlacementCompactTask>
    suspend fun startTask(taskId: String): ParcelPlacementTask
    suspend fun suspendTask(taskId: String): ParcelPlacementTask
    suspend fun finishTask(taskId: String): ParcelPlacementTask
    /**
     * Unlike fetchTask, this returns a Flow, so a collector can receive more than one version of
     * the task.
     */
    suspend fun getTask(taskId: String): Flow<ParcelPlacementTask>
    suspend fun fetchTask(taskId: String): ParcelPlacementTask
    suspend fun placeParcel(
        taskId: String,
        parcelId: String,
        cellNumber: String,
        isDefective: Boolean
    ): ParcelPlacementTask

    suspend fun unplaceParcel(
        taskId: String,
        parcelId: String,
        isDefective: Boolean
    ): ParcelPlacementTask

    suspend fun createParcel(
        taskId: String,
        parcelBarcode: String,
        temperatureMode: ParcelTemperatureMode
    ): ParcelPlacementTask

    /**
     * Takes no taskId, unlike placeParcel and unplaceParcel, yet still returns the parcel's task.
     */
    suspend fun editParcel(
        parcelId: String,
        barcodeIsUnreadable: Boolean?,
        isAbsent: Boolean?,
        isDefective: Boolean?
    ): ParcelPlacementTask

}
