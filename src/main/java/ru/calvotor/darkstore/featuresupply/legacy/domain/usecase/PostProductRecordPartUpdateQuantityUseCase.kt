/*
 * Sends the in-progress acceptance amounts for the parts of one product record to the supply data
 * source and returns the resulting supply task. All quantity entries are processed first, then all
 * weight entries. Each entry whose part can be matched becomes one updateProductRecordPart call.
 * The local task variable keeps whichever result came back last, so the calls form a sequence in
 * which only the final response is returned.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import java.math.BigDecimal

import kotlinx.coroutines.coroutineScope

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyDataSource
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPart
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyTask

class PostProductRecordPartUpdateQuantityUseCase(
    private val dataSource: SupplyDataSource,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<PostProductRecordPartUpdateQuantityUseCase.RequestValues, SupplyTask>() {

    override suspend fun run(requestValues: RequestValues): SupplyTask {
        Log.dr("PostProductRecordPartUpdateQuantityUseCase, taskId:${requestValues.supplyTask.supplyInfo.taskId}  productId:${requestValues.productRecord.productInfo.productId}")
        // Starts as the caller's task, so it is returned unchanged when both maps are null or
        // empty, or when no entry matches a usable part.
        var task: SupplyTask = requestValues.supplyTask
        coroutineScope {
            // Each key is looked up by partIndex among the record's parts. The entry is skipped
            // without any error if the part is missing or lacks either date, because both dates
            // are required arguments of the update. A quantity update always sends an empty
            // weights list.
            requestValues.handleProgressQuantity?.entries?.forEach { (partIndex, quantity) ->
                val part: ProductRecordPart? =
                    requestValues.productRecord.parts.find { it.partIndex == partIndex }
                val production = part?.productionDate
                val bestBefore = part?.bestBeforeDate
                if (part != null && production != null && bestBefore != null) {
                    task = dataSource.updateProductRecordPart(
                        taskId = requestValues.supplyTask.supplyInfo.taskId,
                        productId = requestValues.productRecord.productInfo.productId,
                        partIndex = partIndex,
                        productionDate = production,
                        bestBeforeDate = bestBefore,
                        inProgressQuantity = quantity,
                        inProgressWeights = listOf(),
                    )
                }
            }

            // A weight update always sends zero as the quantity. If a partIndex appears in both
            // maps, two calls are made for it, the quantity call first and then the weight call.
            // Within one map, the order of calls follows HashMap iteration, which is not defined.
            requestValues.handleProgressWeight?.entries?.forEach { (partIndex, weight) ->
                val part: ProductRecordPart? =
                    requestValues.productRecord.parts.find { it.partIndex == partIndex }
                val production = part?.productionDate
                val bestBefore = part?.bestBeforeDate
                if (part != null && production != null && bestBefore != null) {
                    task = dataSource.updateProductRecordPart(
                        taskId = requestValues.supplyTask.supplyInfo.taskId,
                        productId = requestValues.productRecord.productInfo.productId,
                        partIndex = partIndex,
                        productionDate = production,
                        bestBeforeDate = bestBefore,
                        inProgressQuantity = BigDecimal.ZERO,
                        inProgressWeights = weight,
                    )
                }
            }
        }
        // This is the task from the last successful call, not a merge of all responses.
        return task
    }

    /**
     * Each map is optional, and leaving one null skips that whole pass.
     */
    data class RequestValues(
        val supplyTask: SupplyTask,
        val productRecord: ProductRecord,

        // Key - Номер части, Value - прогресс приемки
        val handleProgressQuantity: HashMap<Int, BigDecimal>? = null,

        // Key - Номер части, Value - прогресс приемки
        val handleProgressWeight: HashMap<Int, List<BigDecimal>>? = null,

        ) : BaseCoroutinesUseCase.RequestValues
}
