/*
 * Loads the nightly inventory tasks for the current shift's warehouse and groups them by status.
 * run reads the warehouse id from the user shift and fetches that warehouse's task list from the
 * repository. It takes the iteration id from the first task and sorts each task into created,
 * in-progress or completed lists. A missing warehouse or an empty task list yields a default
 * NightlyInventoryTasksCollection instead.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.account.IUserShift
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.EmptyRequestValues
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskListItem
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTaskStatus
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTasksCollection
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

import javax.inject.Provider

class GetNightlyInventoryTasksUseCase(
    private val userShiftProvider: Provider<IUserShift>,
    private val nightlyInventoryRepository: NightlyInventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<EmptyRequestValues, NightlyInventoryTasksCollection>() {

    override suspend fun run(requestValues: EmptyRequestValues): NightlyInventoryTasksCollection {
        Log.dr("GetNightlyInventoryTasksUseCase")
        val warehouseId = userShiftProvider.get().warehouseId
        // A null, empty or whitespace-only warehouse id returns early, so the repository is never
        // called without a warehouse.
        if (warehouseId.isNullOrBlank()) return NightlyInventoryTasksCollection()

        val taskList = nightlyInventoryRepository.getNightlyInventoryTasksList(warehouseId)
        if (taskList.isEmpty()) return NightlyInventoryTasksCollection()
        // Only the first task supplies the iteration id and the rest are not compared, so for
        // tasks from iterations 1 and 2, in that order, the result carries 1.
        val iterationId = taskList.first().iterationId

        val created = mutableListOf<NightlyInventoryTaskListItem>()
        val inProgress = mutableListOf<NightlyInventoryTaskListItem>()
        val completed = mutableListOf<NightlyInventoryTaskListItem>()

        // Split tasks by their status
        taskList.forEach { task ->
            when (task.status) {
                // Each bucket keeps the repository order, and any status outside these three falls
                // to else and is left out of all lists.
                NightlyInventoryTaskStatus.CREATED -> created.add(task)
                NightlyInventoryTaskStatus.IN_PROGRESS -> inProgress.add(task)
                NightlyInventoryTaskStatus.COMPLETED -> completed.add(task)
                else -> Unit
            }
        }

        return NightlyInventoryTasksCollection(
            iterationId,
            created,
            inProgress,
            completed
        )
    }
}
