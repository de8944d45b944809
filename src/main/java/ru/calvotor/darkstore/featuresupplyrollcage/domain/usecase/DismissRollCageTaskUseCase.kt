/*
 * Dismisses a roll-cage supply task by id through SupplyRollCageRepository and returns the task
 * object the repository hands back.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import ru.calvotor.darkstore.featuresupplyrollcage.domain.repository.SupplyRollCageRepository

class DismissRollCageTaskUseCase(
    private val repository: SupplyRollCageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<DismissRollCageTaskUseCase.RequestValues, SupplyRollCageTask>() {

    data class RequestValues(
        val taskId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
    ): SupplyRollCageTask {
        Log.dr("DismissRollCageTaskUseCase, taskId:${requestValues.taskId}")

        // The taskId is passed on as given, with no check for empty text. Whatever the repository
        // returns becomes the result of run, and any exception it throws propagates out of run to
        // the InterceptableCoroutinesUseCase base.
        return repository.dismissRollCageTask(requestValues.taskId)
    }
}
