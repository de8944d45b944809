/*
 * Marks a supply package task as finished by passing its id to SupplyPackageRepository.finishTask;
 * the use case yields Unit, so callers get no data back.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository

class FinishTaskUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<FinishTaskUseCase.RequestValues, Unit>() {

    /**
     * run has no declared return type, so it returns Unit as the base class type argument
     * requires, and any repository result is dropped.
     */
    override suspend fun run(requestValues: RequestValues) {
        Log.d("RequestValues: $requestValues")
        repository.finishTask(requestValues.taskId)
    }

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
