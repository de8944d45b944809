/*
 * Wraps the task DAO so callers work with response objects, not entities: each response is wrapped
 * in an entity keyed by its own taskId on the way in and unwrapped on the way out.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse

class ParcelPlacementLocalDataSource(
    private val parcelPlacementTaskDao: ParcelPlacementTaskDao
) {

    /**
     * The flow emits null while no row has this id, and the map step keeps that null instead of
     * failing.
     */
    fun findTask(taskId: String): Flow<ParcelPlacementTaskResponse?> {
        return parcelPlacementTaskDao
            .findTask(taskId)
            .map { it?.task }
    }

    /**
     * The entity key is taken from the task itself, so storing a task with an existing id replaces
     * the earlier copy.
     */
    suspend fun putTask(task: ParcelPlacementTaskResponse) {
        parcelPlacementTaskDao.insertTask(
            ParcelPlacementTaskEntity(
                taskId = task.taskId,
                task = task
            )
        )
    }

    suspend fun deleteTask(taskId: String) {
        parcelPlacementTaskDao.deleteTask(taskId)
    }

}
