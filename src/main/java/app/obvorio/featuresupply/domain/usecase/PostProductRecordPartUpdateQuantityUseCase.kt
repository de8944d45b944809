/*
 * Sends per-part updates for one product record of a supply task to the data source and returns
 * the supply task from the last update it sent. Entries in the quantity map are sent first and
 * entries in the weight map after them. Each map key is matched against a part's partIndex. A part
 * is only updated when it exists and has both a production date and a best-before date.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.data.SupplyDataSource
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.SupplyTask
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import java.math.BigDecimal
import javax.inject.Inject
import kotlinx.coroutines.coroutineScope

class PostProductRecordPartUpdateQuantityUseCase @Inject constructor(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductRecordPartUpdateQuantityUseCase.RequestValues, SupplyTask>() {
    override suspend fun run(requestValues: RequestValues): SupplyTask {
        Log.dr("PostProductRecordPartUpdateQuantityUseCase, taskId:${requestValues.supplyTask.supplyInfo.taskId}  productId:${requestValues.productRecord.productInfo.productId}")
        // Starts as the passed-in task, so null maps, empty maps or no usable parts return that
        // task unchanged. Each update that is sent overwrites it, so the response from the last
        // call is the one returned.
        var result: SupplyTask = requestValues.supplyTask
        coroutineScope {
            requestValues.handleProgressQuantity?.entries?.forEach {
                // firstOrNull takes the first part whose partIndex equals the key. A key with no
                // such part gives null and is skipped without any call.
                val part = requestValues.productRecord.parts.firstOrNull { part -> it.key == part.partIndex }
                val productionDate = part?.productionDate
                val bestBeforeDate = part?.bestBeforeDate
                // The dates are copied into locals so the null checks smart-cast them for the
                // call. A part that is missing either date is skipped with no update.
                if (part != null && productionDate != null && bestBeforeDate != null) {
                    result = dataSource.updateProductRecordPart(
                        taskId = requestValues.supplyTask.supplyInfo.taskId,
                        productId = requestValues.productRecord.productInfo.productId,
                        partIndex = it.key,
                        productionDate = productionDate,
                        bestBeforeDate = bestBeforeDate,
                        quantity = it.value,
                        weights = emptyList()
                    )
                }
            }
            // Runs only after every quantity update. When both maps are given, the result
            // therefore comes from the last weight update.
            requestValues.handleProgressWeight?.entries?.forEach {
                val part = requestValues.productRecord.parts.firstOrNull { part -> it.key == part.partIndex }
                val productionDate = part?.productionDate
                val bestBeforeDate = part?.bestBeforeDate
                if (part != null && productionDate != null && bestBeforeDate != null) {
                    result = dataSource.updateProductRecordPart(
                        taskId = requestValues.supplyTask.supplyInfo.taskId,
                        productId = requestValues.productRecord.productInfo.productId,
                        partIndex = it.key,
                        productionDate = productionDate,
                        bestBeforeDate = bestBeforeDate,
                        quantity = BigDecimal.ZERO,
                        weights = it.value
                    )
                }
            }
        }
        return result

    }


    /**
     * handleProgressQuantity maps a part index to a new quantity, and handleProgressWeight maps a
     * part index to a list of weights. Either may be left null to skip that pass.
     */
    data class RequestValues(
        val supplyTask: SupplyTask,
        val productRecord: ProductRecord,
        val handleProgressQuantity: HashMap<Int, BigDecimal>? = null,
        val handleProgressWeight: HashMap<Int, List<BigDecimal>>? = null,
    ) : BaseCoroutinesUseCase.RequestValues
}
