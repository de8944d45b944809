/*
 * Caches supply package task responses in Room for a fixed lifetime. putTask records the creation
 * and expiry times; getTask returns the stored response only until it expires. Expired rows are
 * deleted when they are read, so old entries stay in the table until someone asks for them.
 */
package ru.calvotor.darkstore.featuresupply.data.source.local

import java.util.Date
import javax.inject.Inject

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse

class SupplyPackageLocalDataSource
@Inject
constructor(
        val supplyPackageTaskEntityDao: SupplyPackageTaskEntityDao
) {

    @Suppress("MagicNumber")
    companion object {
        /**
         * Added to the current time when a task is put: a task stored at 12:00 expires at 12:05.
         */
        const val TASK_LIFETIME_MINUTES = 5
    }

    suspend fun getTask(taskId: String): SupplyPackageTaskResponse? {
        val task = supplyPackageTaskEntityDao.getTask(taskId)
        return if (task != null) {
            // after is strict, so a task read exactly at expiredAt is still returned.
            if (Date().after(task.expiredAt)) {
                deleteTask(taskId)
                null
            } else {
                task.task
            }
        } else {
            null
        }
    }

    // The DAO replaces on conflict, so putting the same taskId again overwrites the row and
    // restarts its lifetime.
    suspend fun putTask(taskResponse: SupplyPackageTaskResponse) {
        val now = Date()
        supplyPackageTaskEntityDao.putTask(
                SupplyPackageTaskEntity(
                        taskId = taskResponse.taskId,
                        createdAt = now,
                        expiredAt = DateUtils.addMinutes(now, TASK_LIFETIME_MINUTES),
                        task = taskResponse
                )
        )
    }

    suspend fun deleteTask(taskId: String) {
        supplyPackageTaskEntityDao.deleteTask(taskId)
    }
}
