/*
 * Turns task responses into table rows and back over the DAO. Each stored task is keyed by its own
 * taskId, and reads unwrap the row back to the response.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.local

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.source.local.entity.NightlyInventoryTaskEntity

internal class NightInventoryLocalDataSource(
    private val nightlyInventoryTaskDao: NightlyInventoryTaskDao,
) {

    /**
     * Emits null while no row with this taskId exists, and re-emits as the row changes.
     */
    fun findTask(taskId: String): Flow<NightlyInventoryTaskResponse?> =
        nightlyInventoryTaskDao.findTask(taskId).map { it?.task }

    fun putTask(task: NightlyInventoryTaskResponse) =
        nightlyInventoryTaskDao.insertTask(
            NightlyInventoryTaskEntity(
                taskId = task.taskId,
                task = task,
            )
        )
}
