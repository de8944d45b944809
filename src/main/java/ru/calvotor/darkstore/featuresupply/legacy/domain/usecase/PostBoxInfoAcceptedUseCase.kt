/*
 * Marks one box of a supply task as accepted through SupplyDataSource.postBoxInfoAccepted and
 * returns the SupplyTask that the call gives back. Task id and box number pass through without
 * checks.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostBoxInfoAcceptedUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostBoxInfoAcceptedUseCase.RequestValues, SupplyTask>() {

    /**
     * The result type is inferred from the data source call. The arguments go in task id, then box
     * number order.
     */
    override suspend fun run(requestValues: RequestValues) =
        dataSource.postBoxInfoAccepted(requestValues.taskId, requestValues.boxNumber)

    data class RequestValues(
        val taskId: String,
        val boxNumber: String
    ) : BaseCoroutinesUseCase.RequestValues
}
