/*
 * Wraps the DAO so callers deal in SupplyTaskResponse rather than entities: writes key each row by
 * the task's own id, and reads emit the stored task or null.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse

class SupplyRollCageLocalDataSource(
    private val supplyRollCageTaskDao: SupplyRollCageTaskDao
) {
    fun deleteTask(taskId: String) = supplyRollCageTaskDao.deleteTask(taskId)

    fun findTask(taskId: String): Flow<SupplyTaskResponse?> =
        supplyRollCageTaskDao.findTask(taskId).map { it?.task }

    /**
     * The key comes from briefSupplyInfo.taskId, so a task with an already stored id replaces that
     * row.
     */
    fun putTask(task: SupplyTaskResponse) =
        supplyRollCageTaskDao.insertTask(
            SupplyRollCageTaskEntity(
                taskId = task.briefSupplyInfo.taskId,
                task = task
            )
        )
}
