/*
 * Fetches a single supply task by its identifier. The task id from RequestValues is logged, then
 * passed unchanged to SupplyDataSource.getSupplyTask, and the SupplyTask it returns becomes the
 * use case result.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

/**
 * The error interceptor and analytics only fill the base class's overridden members. run itself
 * never reads them.
 */
class GetSupplyTaskUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetSupplyTaskUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The id is logged before the data source call, so it is recorded even when the request
        // then throws.
        Log.dr("Get supply task: ${requestValues.taskId}")
        return dataSource.getSupplyTask(requestValues.taskId)
    }

    data class RequestValues(
        val taskId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
