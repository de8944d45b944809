/*
 * Starts a supply task by logging the task id through Log.dr and then forwarding it to
 * SupplyDataSource.postSupplyTaskStart. It returns the SupplyTask that this call produces. The
 * constructor supplies the errorInterceptor and analytics that the InterceptableCoroutinesUseCase
 * base declares.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskStartUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskStartUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // The log line is written before the request, so it appears even when the data source call
        // throws.
        Log.dr("Post supply start: ${requestValues.taskId}")
        return dataSource.postSupplyTaskStart(requestValues.taskId)
    }

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
