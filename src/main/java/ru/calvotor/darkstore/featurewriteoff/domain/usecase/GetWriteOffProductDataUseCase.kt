/*
 * Builds the write-off screen data for one product in a write-off task by combining the task's own
 * record of the product with current stock from WriteOffRepository. Expiring-products tasks take
 * the product as stored in the task and only read the loose stock count. Every other task type
 * also loads product info from ProductRepository, rejects blocked or out-of-stock products, then
 * rebuilds the product's parts from stock batches. Progress already entered in the task is carried
 * over onto the matching batches.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import java.util.ArrayList

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductHasTaskByBlockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductIsOutOfStockException
import ru.calvotor.darkstore.featureproducts.domain.exception.ProductNotFoundException
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductData
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

class GetWriteOffProductDataUseCase(
    private val writeOffRepository: WriteOffRepository,
    private val productRepository: ProductRepository,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<GetWriteOffProductDataUseCase.RequestValues, WriteOffProductData>() {

    @Throws(
        ProductHasTaskByBlockException::class,
        ProductIsOutOfStockException::class,
        ProductNotFoundException::class
    )
    /**
     * Both branches return the product plus the stock's nonPartQuantity, which becomes 0 when the
     * stock reports null.
     */
    override suspend fun run(requestValues: RequestValues): WriteOffProductData {
        Log.dr("GetWriteOffProductDataUseCase, taskId:${requestValues.productId}")
        val taskId = requestValues.task.taskId
        val productId = requestValues.productId

        // This branch does no block or out-of-stock check. It looks in products first, then
        // plannedProducts. Stock is read only for its loose quantity.
        if (requestValues.task.type == WriteOffTaskType.EXPIRING_PRODUCTS) {
            val product = requestValues.task.products.firstOrNull{it.productId == requestValues.productId} ?:
                    requestValues.task.plannedProducts?.firstOrNull{it.productId == requestValues.productId} ?:
                    throw ProductNotFoundException(productId)

            val stocks = writeOffRepository.getWriteOffProductStocks(taskId, productId)

            return WriteOffProductData(product, stocks.nonPartQuantity ?: 0)
        }


        // Product info is needed to tell weight goods from piece goods when the parts are rebuilt
        // below.
        val productInfo = productRepository.getProductById(productId)

        val stocksProduct = writeOffRepository.getWriteOffProductStocks(taskId, productId)
        val productFromTask = requestValues.task.products.firstOrNull{it.productId == requestValues.productId}

        when {
            stocksProduct.hasTaskByBlock -> throw ProductHasTaskByBlockException(productId)
            stocksProduct.productSetRelation == ProductSetRelation.PRODUCT_SET -> {}
            // Example: part quantities 2 and 3 with a null nonPartQuantity give 5, so nothing is
            // thrown. An empty parts list with a null nonPartQuantity gives 0, which throws only
            // when the task has no entry for this product.
            stocksProduct.parts.sumBy { it.quantity } + (stocksProduct.nonPartQuantity ?: 0) == 0 &&
                    productFromTask == null -> throw ProductIsOutOfStockException(productId)
        }

        // Each stock batch is matched to a task part whose production and best-before dates fall
        // on the same days. Entered progress (weights or quantityActual) comes from that task
        // part, while the stock quantity comes from the batch.
        val parts: MutableList<WriteOffProductPart> = stocksProduct.parts.mapIndexed { i, stocksPart ->
            val partFromTask: WriteOffProductPart? = productFromTask?.parts?.
                          firstOrNull{DateUtils.isSameDay(it.productionDate, stocksPart.productionDate) &&
                                       DateUtils.isSameDay(it.bestBeforeDate, stocksPart.bestBeforeDate)}

            if (productInfo.isWeight) {
                val partFromTaskWeight = partFromTask as? WriteOffProductWeightPartItem

                WriteOffProductWeightPartItem(
                    partFromTaskWeight?.weights ?: arrayListOf(),
                    i == 0,
                    stocksPart.productionDate,
                    stocksPart.bestBeforeDate,
                    stocksPart.quantity
                )
            } else {
                WriteOffProductPiecePartItem(
                    (partFromTask as? WriteOffProductPiecePartItem)?.quantityActual ?: 0,
                    stocksPart.productionDate,
                    stocksPart.bestBeforeDate,
                    stocksPart.quantity
                )
            }
        }.toMutableList()

        // Task parts that no longer match any stock part are kept with zero quantity
        productFromTask?.parts?.filter{partFromTask -> stocksProduct.parts.all{
            // A task part counts as leftover only if every stock batch differs from it in at least
            // one date. When stock has no parts, all() is true, so every task part is kept.
            !DateUtils.isSameDay(partFromTask.productionDate, it.productionDate) ||
                    !DateUtils.isSameDay(partFromTask.bestBeforeDate, it.bestBeforeDate)}}
            ?.takeIf{it.isNotEmpty()}?.forEach{
                parts += (if (productInfo.isWeight) WriteOffProductWeightPartItem(
                    (it as? WriteOffProductWeightPartItem)?.weights ?: arrayListOf(),
                    (it as? WriteOffProductWeightPartItem)?.isSelected ?: false,
                    it.productionDate,
                    it.bestBeforeDate,
                    0
                ) else WriteOffProductPiecePartItem(
                    (it as? WriteOffProductPiecePartItem)?.quantityActual ?: 0,
                    it.productionDate,
                    it.bestBeforeDate,
                    0
                ))
            }

        // Reason, nonPartQuantity and hasTaskByBlock come from the task entry and are null when
        // the product is not in the task. isForSale and productSetRelation come from stock.
        val productFromTaskMerged = WriteOffProductItem (
            requestValues.productId,
            productInfo,
            productFromTask?.writeOffReasonId,
            requestValues.task.nextProductIndex,
            ArrayList(parts),
            productFromTask?.hasTaskByBlock,
            stocksProduct.isForSale,
            productFromTask?.nonPartQuantity,
            productFromTask?.writeOffRepeatCoffee ?: false,
            stocksProduct.productSetRelation
        )
        return WriteOffProductData(productFromTaskMerged, stocksProduct.nonPartQuantity ?: 0)
    }

    data class RequestValues(
        val productId: String,
        val task: WriteOffTask
    ) : BaseCoroutinesUseCase.RequestValues
}
