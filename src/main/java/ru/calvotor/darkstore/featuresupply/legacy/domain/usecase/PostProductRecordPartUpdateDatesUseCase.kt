/*
 * Saves new dates and in-progress amounts for one part of a product's record in a supply task. run
 * logs the two ids, then passes every request field to SupplyDataSource.updateProductRecordPart
 * and returns the SupplyTask it yields.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import java.math.BigDecimal
import java.util.Date

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductRecordPartUpdateDatesUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartUpdateDatesUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {

        // Only the task and product ids are logged; the index, dates and amounts are left out.
        Log.dr("PostProductRecordPartUpdateDatesUseCase, taskId:${requestValues.taskId}  productId:${requestValues.productId}")

        // Parameters are positional, so this order must follow the data source signature; swapping
        // the two Date arguments would still compile.
        return dataSource.updateProductRecordPart(
            requestValues.taskId,
            requestValues.productId,
            requestValues.partIndex,
            requestValues.productionDate,
            requestValues.bestBeforeDate,
            requestValues.inProgressQuantity,
            requestValues.inProgressWeight
        )
    }

    /**
     * inProgressQuantity is a single value while inProgressWeight is a list; neither is checked
     * here.
     */
    data class RequestValues(
        val taskId: String,
        val productId: String,
        val partIndex: Int,
        val productionDate: Date,
        val bestBeforeDate: Date,
        val inProgressQuantity: BigDecimal,
        val inProgressWeight: List<BigDecimal>,
    ) : BaseCoroutinesUseCase.RequestValues
}
