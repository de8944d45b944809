/*
 * Marks one product record of a supply task as accepted by forwarding the task and product ids to
 * SupplyDataSource.postProductRecordAccepted. It returns the SupplyTask that call produces.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductRecordAcceptUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductRecordAcceptUseCase.RequestValues, SupplyTask>() {

    /**
     * Unlike GetSupplyTaskUseCase, nothing is logged before the request. Any exception from the
     * data source propagates out of run to its caller.
     */
    override suspend fun run(requestValues: RequestValues) = dataSource.postProductRecordAccepted(
        requestValues.taskId, requestValues.productId
    )

    data class RequestValues(
        val taskId: String,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
