/*
 * Starts a supply package task by its id. run logs the request values and returns the
 * SupplyPackageTask that the repository's startTask gives back.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class StartTaskUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<StartTaskUseCase.RequestValues, SupplyPackageTask>() {

    data class RequestValues(
        val taskId: String,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyPackageTask {
        Log.d("RequestValues: $requestValues")
        // taskId is not checked here, so an empty id is passed through unchanged, and any failure
        // comes from the repository call.
        return repository.startTask(requestValues.taskId)
    }
}
