/*
 * Finishes a whole nightly inventory task through the repository and returns the task object that
 * the repository hands back. Like the iteration use case, it extends the interceptable base class
 * and supplies it with an error interceptor.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featurenightlyinventory.domain.repository.NightlyInventoryRepository

class FinishNightlyInventoryTaskUseCase(
    private val nightlyInventoryRepo: NightlyInventoryRepository,
    override val analytics: Analytics,
    override val errorInterceptor: ErrorInterceptor,
) : InterceptableCoroutinesUseCase<FinishNightlyInventoryTaskUseCase.RequestValues, NightlyInventoryTask>() {

    data class RequestValues(
        val taskId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): NightlyInventoryTask {
        // The task id is logged before the repository call, so it is recorded even if finishing
        // the task fails.
        Log.dr("FinishNightlyInventoryTaskUseCase, taskId: ${requestValues.taskId}")
        return nightlyInventoryRepo.finishNightlyRevisionTask(requestValues.taskId)
    }
}
