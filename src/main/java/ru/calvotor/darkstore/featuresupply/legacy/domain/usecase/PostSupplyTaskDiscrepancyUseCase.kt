/*
 * Calls SupplyDataSource.postSupplyTaskDiscrepancy for a task and returns a SupplyTaskDiscrepancy,
 * not the SupplyTask returned by the other use cases here. run forwards only the task id, with no
 * logging or validation.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTaskDiscrepancy

class PostSupplyTaskDiscrepancyUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
): InterceptableCoroutinesUseCase<PostSupplyTaskDiscrepancyUseCase.RequestValues, SupplyTaskDiscrepancy>() {

    data class RequestValues(
        val taskId: String,
    ): BaseCoroutinesUseCase.RequestValues

    /**
     * This return type has to match the second generic argument given to
     * InterceptableCoroutinesUseCase in the class header.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTaskDiscrepancy {
        return dataSource.postSupplyTaskDiscrepancy(requestValues.taskId)
    }

}
