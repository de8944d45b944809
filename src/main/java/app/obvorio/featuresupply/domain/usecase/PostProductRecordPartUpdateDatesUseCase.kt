/*
 * Writes production and best-before dates, the in-progress quantity and weights onto one indexed
 * part of a product record in a supply task. It returns the task the data source gives back, and
 * all error and analytics handling stays with the inherited base class.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import java.math.BigDecimal
import java.util.Date
import javax.inject.Inject

class PostProductRecordPartUpdateDatesUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartUpdateDatesUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        // Only the task and product ids are logged, before the call, so a failing update still
        // leaves this line in the log without the dates or amounts.
        Log.dr("PostProductRecordPartUpdateDatesUseCase, taskId:${requestValues.taskId}" +
                "  productId:${requestValues.productId}")
        // Arguments are positional, so their order must match updateProductRecordPart: task,
        // product, part index, production date, best-before date, quantity, weights.
        return dataSource.updateProductRecordPart(requestValues.taskId,requestValues.productId,requestValues.partIndex,
            requestValues.productionDate,requestValues.bestBeforeDate, requestValues.inProgressQuantity,requestValues.inProgressWeight)
    }

    /**
     * Both dates are non-null. inProgressWeight holds several weight values for the one part, and
     * an empty list is passed on unchanged.
     */
    data class RequestValues(
        val taskId:String,
        val productId: String,
        val partIndex:Int,
        val productionDate: Date,
        val bestBeforeDate: Date,
        val inProgressQuantity:BigDecimal,
        val inProgressWeight:List<BigDecimal>,

    ) : BaseCoroutinesUseCase.RequestValues
}
