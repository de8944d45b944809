/*
 * Reopens a supply task by passing the task id from the request values straight to
 * SupplyDataSource.postSupplyTaskReopen and returning the SupplyTask it yields. The constructor
 * supplies the errorInterceptor and analytics that the InterceptableCoroutinesUseCase base
 * declares.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyTaskReopenUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostSupplyTaskReopenUseCase.RequestValues, SupplyTask>() {

    /**
     * The id is not checked here, so a blank or unknown id gets whatever result or exception the
     * data source gives.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask =
            dataSource.postSupplyTaskReopen(requestValues.taskId)

    data class RequestValues(val taskId: String) : BaseCoroutinesUseCase.RequestValues
}
