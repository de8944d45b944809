/*
 * Reports a product defect on a supply task through SupplyDataSource and returns the SupplyTask
 * that the data source gives back. RequestValues bundles the four inputs, and run unpacks them in
 * the same order into the data source call. errorInterceptor and analytics satisfy the
 * InterceptableCoroutinesUseCase base, and run does not read them.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import java.math.BigDecimal

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostSupplyProductDefectUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
): InterceptableCoroutinesUseCase<PostSupplyProductDefectUseCase.RequestValues, SupplyTask>() {

    data class RequestValues(
        val taskId: String,
        val productId: String,
        val defectId: String,
        val quantity: BigDecimal,
    ): BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        return dataSource.postSupplyProductDefect(requestValues.taskId, requestValues.productId, requestValues.defectId, requestValues.quantity)
    }

}
