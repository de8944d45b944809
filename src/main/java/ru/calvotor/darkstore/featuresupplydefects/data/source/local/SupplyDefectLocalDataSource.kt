/*
 * Caches supply-defect task responses in a Room table through SupplyDefectTaskDao. Each stored row
 * is stamped with its creation time and an expiry time TASK_LIFETIME_MINUTES later. Reads unwrap
 * the stored entity back to the response. The flow variant re-emits on every change to one task's
 * row, and emits null while the row is absent.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse

class SupplyDefectLocalDataSource(
    private val supplyDefectTaskDao: SupplyDefectTaskDao
) {

    fun deleteTask(taskId: String) {
        supplyDefectTaskDao.deleteTask(taskId)
    }

    fun findTask(taskId: String): SupplyDefectTaskResponse? {
        return supplyDefectTaskDao.findTask(taskId)?.task
    }

    suspend fun getTaskFlowUpdates(taskId: String): Flow<SupplyDefectTaskResponse?> {
        return flow {
            supplyDefectTaskDao.getTaskFlowUpdates(taskId).collect { task ->
                emit(task?.task)
            }
        }
    }

    fun putTask(task: SupplyDefectTaskResponse) {
        // One Date feeds both timestamps, so expiredAt is exactly five minutes after createdAt; a
        // put one second after the epoch stores 1000 and 301000 milliseconds.
        val date = Date()
        supplyDefectTaskDao.insertTask(
            SupplyDefectTaskEntity(
                task.taskId,
                date,
                DateUtils.addMinutes(date, TASK_LIFETIME_MINUTES),
                task
            )
        )
    }

    companion object {
        const val TASK_LIFETIME_MINUTES = 5
    }
}
