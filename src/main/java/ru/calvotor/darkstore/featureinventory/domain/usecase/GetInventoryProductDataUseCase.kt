/*
 * Produces the inventory data for one product of an inventory task as a flow of Response values.
 * run first looks for the product among the items the task already holds and, if found, rebuilds
 * the data from that stored item. Otherwise it has the repository scan the product and builds
 * fresh data, either as a single non-part quantity or as one entry per stock part. Both paths end
 * by emitting exactly one Success.
 */
package ru.calvotor.darkstore.featureinventory.domain.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseFlowUseCase
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductData
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryScannedProduct
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.repository.InventoryRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureproducts.domain.model.ProductUnitCode

/**
 * The repository is only called when the task does not already carry the requested product.
 */
class GetInventoryProductDataUseCase(
    private val inventoryRepository: InventoryRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : BaseFlowUseCase<GetInventoryProductDataUseCase.RequestValues, InventoryProductData>() {

    /**
     * Builds fresh data for a product not yet on the task. It emits Loading, suspends on the scan
     * call, then emits one Success. An exception from the scan propagates through the flow to its
     * collector.
     */
    private fun getProductDataSourceFromRepo(
        task: InventoryTask,
        productInfo: ProductInfo
    ): Flow<Response<InventoryProductData>> {
        return flow {
            emit(Response.Loading)

            val product = inventoryRepository.scanInventoryProduct(task.taskId, productInfo.productId)
            val data: InventoryProductData = when (product) {
                is InventoryScannedProduct.Specific -> {
                    // The counted quantity starts at 0 because nothing has been inventoried yet.
                    // No version is passed here, unlike the stored-item path.
                    InventoryProductData.Specific(
                        product.inStockQty,
                        0,
                        productInfo,
                    )
                }
                is InventoryScannedProduct.StockParts -> {
                    // Each stock part becomes a weight part if the product's unit is kilograms,
                    // otherwise a piece part. The test reads only productInfo, so every part of
                    // one product gets the same kind.
                    val resultList = product.parts.mapIndexed { i, part ->
                        if (productInfo.unitCode == ProductUnitCode.KILOGRAM) {
                            // Weights start empty and only the first part is selected. For
                            // example, three parts give isSelected values of true, false and
                            // false.
                            InventoryProductWeightPart(
                                weights = ArrayList(emptyList()),
                                isSelected = i == 0,
                                productionDate = part.productionDate,
                                bestBeforeDate = part.bestBeforeDate,
                                quantityBeforeInventory = part.quantity,
                            )
                        } else {
                            // Piece parts start with zero counted and keep the scanned quantity as
                            // the pre-inventory amount.
                            InventoryProductPiecePart(
                                quantityInventoried = 0,
                                productionDate = part.productionDate,
                                bestBeforeDate = part.bestBeforeDate,
                                quantityBeforeInventory = part.quantity,
                            )
                        }

                    }
                    InventoryProductData.Parts(
                        parts = resultList,
                        productInfo = productInfo,
                    )
                }
            }
            emit(Response.Success(data))
        }
    }

    /**
     * Rebuilds data from an item already on the task, keeping its counts and version. Unlike the
     * repository path, it emits no Loading.
     */
    private fun toProductDataSource(item: InventoryProductItem): Flow<Response<InventoryProductData>> {
        return flow {
            val data: InventoryProductData = if (item.isSpecificIngredient) {
                InventoryProductData.Specific(
                    item.nonPartQuantityBeforeInventory,
                    item.nonPartQuantityInventoried,
                    item.productInfo,
                    item.version
                )
            } else {
                // Builds a new list from each part's shallowCopy() rather than handing out
                // item.parts itself.
                val copyParts = item.parts.map { it.shallowCopy() }
                InventoryProductData.Parts(
                    copyParts,
                    item.productInfo,
                    item.version
                )
            }
            emit(Response.Success(data))
        }
    }

    override suspend fun run(requestValues: RequestValues): Flow<Response<InventoryProductData>> {
        // Matches on productId alone; if several items share it, the first one wins.
        requestValues.task.products
            .firstOrNull { it.productInfo.productId == requestValues.productInfo.productId }
            ?.run {
                // This return is non-local: it leaves run() from inside the inline run block, so
                // the repository path below is skipped whenever a match exists.
                return toProductDataSource(this)
            }

        return getProductDataSourceFromRepo(requestValues.task, requestValues.productInfo)
    }

    /**
     * Holds the task whose products are searched and the product being opened.
     */
    data class RequestValues(
        val task: InventoryTask,
        val productInfo: ProductInfo,
    ) : BaseFlowUseCase.RequestValues
}
