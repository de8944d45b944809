/*
 * Removes a product's defect from a supply task through the data source and returns the supply
 * task that the data source gives back. The error interceptor and analytics are passed only to the
 * interceptable base use case, which this class extends.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class DeleteSupplyProductDefectUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<DeleteSupplyProductDefectUseCase.RequestValues, SupplyTask>() {



    /**
     * Passes both ids straight through without checks, and any exception from the data source
     * leaves this method unchanged.
     */
    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.deleteSupplyTaskProductDefect(
            taskId = requestValues.taskId,
            productId = requestValues.productId
        )
    }


    /**
     * Both ids are required non-null strings, and as a data class, equal ids give equal request
     * values.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String
    ) : BaseCoroutinesUseCase.RequestValues
}
