/*
 * Implements the parcel placement repository by combining a remote source, a local store and a
 * profile lookup. Every task-changing call sends the request to the remote source, saves the
 * returned task response locally, then maps it into a domain task. Readers of getTask observe the
 * local store, so they see each of these saves. The active task list is read from the remote
 * source only and is never saved.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapNotNull

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.source.local.ParcelPlacementLocalDataSource
import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementRemoteDataSource
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementCompactTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTask
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelPlacementTaskStatus
import ru.calvotor.darkstore.featureparcelplacement.domain.model.ParcelTemperatureMode
import ru.calvotor.darkstore.featureparcelplacement.domain.repository.ParcelPlacementRepository
import ru.calvotor.darkstore.featureprofiles.domain.interfaces.ProfilesRepository

internal class ParcelPlacementRepositoryImpl(
    private val localDataSource: ParcelPlacementLocalDataSource,
    private val remoteDataSource: ParcelPlacementRemoteDataSource,
    private val profilesRepository: ProfilesRepository,
) : ParcelPlacementRepository {

    /**
     * Maps each remote task into a compact task. Tasks with a responsibleId get one profile lookup
     * each, and first() throws if that lookup returns an empty list.
     */
    override suspend fun getActiveTaskList(): List<ParcelPlacementCompactTask> =
        remoteDataSource.getActiveTasks().map {
            val responsible = it.responsibleId
                ?.let { responsibleId -> profilesRepository.getProfilesByIds(listOf(responsibleId)).first() }
            ParcelPlacementDtoMapper.createParcelPlacementCompactTask(it, responsible)
        }.filter { it.status != ParcelPlacementTaskStatus.UNKNOWN }

    /**
     * The response is saved before it is mapped. If mapping throws, the local copy is still
     * updated and getTask collectors receive it.
     */
    override suspend fun fetchTask(taskId: String): ParcelPlacementTask {
        val taskResponse = remoteDataSource.getTask(taskId)
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    /**
     * mapNotNull skips null lookups and tasks whose mapping throws, so a bad stored row is logged
     * and dropped instead of ending the flow.
     */
    override suspend fun getTask(taskId: String): Flow<ParcelPlacementTask> =
        localDataSource.findTask(taskId).mapNotNull {
            try {
                it?.createTask()
            } catch (e: Exception) {
                Log.e("Cannot create ParcelPlacementTask. Reason: ${e.message}")
                null
            }
        }

    /**
     * Follows the same order as fetchTask: remote call, local save, then mapping. Any exception
     * from the remote call propagates before anything is saved.
     */
    override suspend fun createParcel(
        taskId: String,
        parcelBarcode: String,
        temperatureMode: ParcelTemperatureMode,
    ): ParcelPlacementTask {
        val taskResponse = remoteDataSource.createParcel(
            taskId = taskId,
            parcelBarcode = parcelBarcode,
            temperatureMode = temperatureMode,
        )
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun editParcel(
        parcelId: String,
        barcodeIsUnreadable: Boolean?,
        isAbsent: Boolean?,
        isDefective: Boolean?,
    ): ParcelPlacementTask {
        // Null flags are passed through unchanged to the remote source.
        val taskResponse = remoteDataSource.editParcel(
            parcelId = parcelId,
            barcodeIsUnreadable = barcodeIsUnreadable,
            isAbsent = isAbsent,
            isDefective = isDefective,
        )
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun placeParcel(
        taskId: String,
        parcelId: String,
        cellNumber: String,
        isDefective: Boolean,
    ): ParcelPlacementTask {
        val taskResponse = remoteDataSource.placeParcel(
            taskId = taskId,
            parcelId = parcelId,
            cellNumber = cellNumber,
            isDefective = isDefective,
        )
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun unplaceParcel(
        taskId: String,
        parcelId: String,
        isDefective: Boolean,
    ): ParcelPlacementTask {
        val taskResponse = remoteDataSource.unplaceParcel(
            taskId = taskId,
            parcelId = parcelId,
            isDefective = isDefective,
        )
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun startTask(taskId: String): ParcelPlacementTask {
        val taskResponse = remoteDataSource.startTask(taskId)
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun suspendTask(taskId: String): ParcelPlacementTask {
        val taskResponse = remoteDataSource.suspendTask(taskId)
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    override suspend fun finishTask(taskId: String): ParcelPlacementTask {
        val taskResponse = remoteDataSource.finishTask(taskId)
        localDataSource.putTask(taskResponse)
        return taskResponse.createTask()
    }

    /**
     * Declared as a member extension so it can reach profilesRepository. A null responsibleId
     * gives a null responsible to the mapper and no lookup is made. Otherwise the first profile
     * returned for that single id is used.
     */
    suspend fun ParcelPlacementTaskResponse.createTask(): ParcelPlacementTask =
        responsibleId?.let {
            profilesRepository.getProfilesByIds(listOf(it)).first()
        }.let { responsible -> ParcelPlacementDtoMapper.createParcelPlacementTask(this, responsible) }

}
