/*
 * Returns a supply task as a flow of responses by logging the request and then forwarding its task
 * id and reload flag to the repository's getTask.
 */
package ru.calvotor.darkstore.featuresupply.domain.usecase

import kotlinx.coroutines.flow.Flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featuresupply.domain.SupplyPackageRepository
import ru.calvotor.darkstore.featuresupply.domain.model.SupplyPackageTask

class GetSupplyTaskFlowUseCase(
    private val repository: SupplyPackageRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : BaseFlowUseCase<GetSupplyTaskFlowUseCase.RequestValues, SupplyPackageTask>() {

    /**
     * Holds the request for one task. forceReload is passed unchanged as the second getTask
     * argument, so what reloading means is decided by the repository.
     */
    data class RequestValues(
        val taskId: String,
        val forceReload: Boolean
    ) : BaseFlowUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): Flow<Response<SupplyPackageTask>> {
        Log.dr("GetSupplyTaskFlowUseCase: $requestValues")
        return repository.getTask(requestValues.taskId, requestValues.forceReload)
    }
}
