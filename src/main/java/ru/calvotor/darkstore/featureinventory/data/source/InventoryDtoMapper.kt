/*
 * Converts inventory task responses into domain models, and turns edited piece and weight parts
 * back into request models. The full task mapping joins each piece, weight, planned and
 * out-of-stock product to its ProductInfo by productId, and fills in defaults for flags and counts
 * that the response leaves null. Weights are in grams in responses and requests but in kilograms
 * with three decimals in the domain, so gramsToKilograms and kilogramsToGrams are used on the two
 * sides of that boundary. Type and status strings become enums, and passUnknownEnum decides
 * whether an unrecognised value maps to UNKNOWN or is rethrown.
 */
package ru.calvotor.darkstore.featureinventory.data.source

import java.math.BigDecimal
import java.math.RoundingMode
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductPiecePartRequest
import ru.calvotor.darkstore.featureinventory.data.model.request.InventoryProductWeightPartRequest
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryPieceProductPartResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryProductStockPartResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskFinishResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryTaskResponse
import ru.calvotor.darkstore.featureinventory.data.model.response.InventoryWeightProductPartResponse
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryCompactTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryPlannedProductItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductOutOfStockItem
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductPiecePart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductStockPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryProductWeightPart
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTask
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskFinish
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskStatus
import ru.calvotor.darkstore.featureinventory.domain.model.InventoryTaskType
import ru.calvotor.darkstore.featureinventory.domain.model.WeightChipItem
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

/**
 * Keeps no state beyond its constants, so one instance can serve any number of calls.
 */
internal class InventoryDtoMapper {

    private companion object {
        /**
         * Three decimal places in kilograms give one-gram resolution, so 1 g becomes 0.001 kg.
         */
        private const val WEIGHT_ROUND_SCALE = 3
        /**
         * A BigDecimal factor keeps the gram and kilogram conversions exact, with no
         * floating-point error.
         */
        private val GRAMS_IN_KILOGRAM = 1000.toBigDecimal()
    }

    /**
     * Arguments are passed by position, so their order must match the InventoryProductPiecePart
     * constructor; swapping the two date fields would still compile.
     */
    private fun createInventoryPieceProductPart(response: InventoryPieceProductPartResponse): InventoryProductPiecePart {
        return InventoryProductPiecePart(
            response.quantityInventoried,
            DateUtils.parseDateFormat(response.productionDate, false),
            DateUtils.parseDateFormat(response.bestBeforeDate, false),
            response.quantityBeforeInventory,
        )
    }

    /**
     * Keeps response order. Each productId must be present in productInfoList, or the !! throws
     * NullPointerException; with duplicate ids the first match wins. A null nonPartPlannedQuantity
     * becomes 0, a null isForSale becomes true and a null isSpecificIngredient becomes false.
     */
    private fun createInventoryPlannedProductItem(
        response: InventoryTaskResponse,
        productInfoList: List<ProductInfo>
    ): ArrayList<InventoryPlannedProductItem> {
        val list = arrayListOf<InventoryPlannedProductItem>()

        list.addAll(
            response.plannedProducts.map { plannedProductResponse ->
                val productInfo = productInfoList.firstOrNull {
                    it.productId == plannedProductResponse.productId
                }!!

                InventoryPlannedProductItem(
                    productInfo = productInfo,
                    partPlannedQuantity = plannedProductResponse.plannedQuantity,
                    nonPartPlannedQuantity = plannedProductResponse.nonPartPlannedQuantity ?: 0,
                    isForSale = plannedProductResponse.isForSale ?: true,
                    isSpecificIngredient = plannedProductResponse.isSpecificIngredient ?: false,
                )
            }
        )

        return list
    }

    /**
     * Piece products are added before weight products, so the list is ordered by kind and not by
     * sortIndex. Every productId must be in productInfoList, or the !! throws.
     */
    private fun createInventoryProductsItem(
        response: InventoryTaskResponse,
        productInfoList: List<ProductInfo>
    ): ArrayList<InventoryProductItem> {
        val list = arrayListOf<InventoryProductItem>()

        response.pieceProducts.forEach { productResponse ->
            val productInfo = productInfoList.firstOrNull { it.productId == productResponse.productId }!!

            list.add(
                InventoryProductItem(
                    productInfo = productInfo,
                    version = productResponse.version,
                    sortIndex = productResponse.sortIndex,
                    parts = ArrayList(productResponse.parts.map { createInventoryPieceProductPart(it) }),
                    nonPartQuantityBeforeInventory = productResponse.nonPartQuantityBeforeInventory ?: 0,
                    nonPartQuantityInventoried = productResponse.nonPartQuantityInventoried ?: 0,
                    isForSale = productResponse.isForSale ?: true,
                    isSpecificIngredient = productResponse.isSpecificIngredient ?: false,
                )
            )
        }
        // When weightProducts is null, only piece items are returned. Weight items pass no
        // non-part quantities or flags, so those take the InventoryProductItem defaults.
        response.weightProducts?.forEach { weightProductResponse ->
            val productInfo = productInfoList.firstOrNull { it.productId == weightProductResponse.productId }!!

            list.add(
                InventoryProductItem(
                    productInfo = productInfo,
                    version = weightProductResponse.version,
                    sortIndex = weightProductResponse.sortIndex,
                    parts = ArrayList(
                        weightProductResponse.parts.mapIndexed { index, part ->
                            // Only the first part of a weight product starts selected
                            createInventoryWeightProductPart(part, isSelected = index == 0)
                        }
                    ),
                )
            )
        }

        return list
    }

    /**
     * Each gram value becomes one WeightChipItem in kilograms; for example, [1250, 800] becomes
     * 1.250 and 0.800. isSelected is false unless the caller passes true.
     */
    private fun createInventoryWeightProductPart(
        response: InventoryWeightProductPartResponse,
        isSelected: Boolean = false,
    ): InventoryProductWeightPart {
        return InventoryProductWeightPart(
            weights = ArrayList(response.weightsInGrams.map { WeightChipItem(gramsToKilograms(it)) }),
            isSelected = isSelected,
            quantityBeforeInventory = response.quantityBeforeInventory,
            productionDate = DateUtils.parseDateFormat(response.productionDate, false),
            bestBeforeDate = DateUtils.parseDateFormat(response.bestBeforeDate, false),
        )
    }

    /**
     * The value is uppercased first, so "done" and "Done" both match an enum constant named DONE.
     * A failed valueOf is always logged. It then becomes UNKNOWN when passUnknownEnum is true, or
     * is rethrown and aborts the whole task mapping.
     */
    private fun createTaskStatus(value: String, passUnknownEnum: Boolean): InventoryTaskStatus {
        return try {
            InventoryTaskStatus.valueOf(value.uppercase())
        } catch (exception: Exception) {
            Log.ec(exception)

            if (passUnknownEnum) InventoryTaskStatus.UNKNOWN else throw exception
        }
    }

    /**
     * Follows the same uppercase, log and fallback rule as createTaskStatus, applied to
     * InventoryTaskType.
     */
    private fun createTaskType(value: String, passUnknownEnum: Boolean): InventoryTaskType {
        return try {
            InventoryTaskType.valueOf(value.uppercase())
        } catch (exception: Exception) {
            Log.ec(exception)

            if (passUnknownEnum) InventoryTaskType.UNKNOWN else throw exception
        }
    }

    /**
     * An Int divided by 1000 never has more than three decimals, so HALF_DOWN never rounds here:
     * 1234 gives 1.234 and 5 gives 0.005.
     */
    private fun gramsToKilograms(grams: Int): BigDecimal {
        return grams.toBigDecimal().divide(
            GRAMS_IN_KILOGRAM,
            WEIGHT_ROUND_SCALE,
            RoundingMode.HALF_DOWN
        )
    }

    /**
     * toInt drops any fraction below a gram by truncating toward zero, so 1.2349 kg becomes 1234
     * g, while 1.250 kg becomes exactly 1250 g.
     */
    private fun kilogramsToGrams(kilograms: BigDecimal): Int {
        return kilograms.multiply(GRAMS_IN_KILOGRAM).toInt()
    }

    /**
     * With the default passUnknownEnum of false, an unrecognised type or status throws instead of
     * mapping to UNKNOWN. Product lists are only counted here, so no ProductInfo lookup takes
     * place and no product can cause a NullPointerException.
     */
    fun createInventoryCompactTask(
        taskResponse: InventoryTaskResponse,
        userProfile: UserProfile?,
        passUnknownEnum: Boolean = false
    ): InventoryCompactTask {
        // Both counts are null only when the planned and out-of-stock lists are both empty.
        // Otherwise totalSku is planned plus out-of-stock, so 3 and 2 give 5.
        // totalItems sums planned quantities only, giving 0 when just out-of-stock
        // products exist.
        return InventoryCompactTask(
            taskId = taskResponse.taskId,
            type = createTaskType(taskResponse.type, passUnknownEnum),
            userProfile = userProfile,
            status = createTaskStatus(taskResponse.status, passUnknownEnum),
            createdAt = DateUtils.parseDateTimeFormat(taskResponse.createdAt, toLocalDate = true),
            totalSku = taskResponse.plannedProducts.takeIf { it.any() || taskResponse.outOfStockProducts.any() }?.size?.plus(taskResponse.outOfStockProducts.size),
            totalItems = taskResponse.plannedProducts.takeIf { it.any() || taskResponse.outOfStockProducts.any() }?.sumOf { it.plannedQuantity },
            taskNamePostfix = taskResponse.taskNamePostfix,
        )
    }

    /**
     * Copies the four response counts one to one with no defaults, so it has nothing that can fail
     * on unknown values.
     */
    fun createInventoryFinish(response: InventoryTaskFinishResponse) = InventoryTaskFinish(
        newTaskId = response.newTaskId,
        changedStocksProductsCount = response.changedStocksProductsCount,
        inventoriedProductsCount = response.inventoriedProductsCount,
        notInventoriedProductsCount = response.notInventoriedProductsCount
    )

    /**
     * Used by createInventoryTask and also callable on its own. It follows the same productId
     * lookup rule as the planned items: a missing id throws, and a duplicate resolves to the first
     * match.
     */
    fun createInventoryOutOfStockProducts(
        response: InventoryTaskResponse,
        productInfoList: List<ProductInfo>
    ): ArrayList<InventoryProductOutOfStockItem> {
        val list = arrayListOf<InventoryProductOutOfStockItem>()

        list.addAll(
            response.outOfStockProducts.map { outOfStockProductResponse ->
                val productInfo = productInfoList.firstOrNull {
                    it.productId == outOfStockProductResponse.productId
                }!!

                InventoryProductOutOfStockItem(
                    productInfo = productInfo,
                    isConfirmed = outOfStockProductResponse.isConfirmed,
                )
            }
        )

        return list
    }

    /**
     * Both dates must be set before this is called, or the !! throws. quantityBeforeInventory is
     * not sent, because the request carries only the counted quantity and its dates.
     */
    fun createInventoryPieceProductPartRequest(part: InventoryProductPiecePart) = InventoryProductPiecePartRequest(
        quantityInventoried = part.quantityInventoried,
        productionDate = DateUtils.toDateFormat(part.productionDate!!, false),
        bestBeforeDate = DateUtils.toDateFormat(part.bestBeforeDate!!, false),
    )

    /**
     * Parses both dates with the same false flag used for piece and weight parts, so stock dates
     * and part dates are read in one format.
     */
    fun createInventoryProductStockPart(response: InventoryProductStockPartResponse) = InventoryProductStockPart(
        productionDate = DateUtils.parseDateFormat(response.productionDate, false),
        bestBeforeDate = DateUtils.parseDateFormat(response.bestBeforeDate, false),
        quantity = response.quantity,
    )

    /**
     * Builds the full task with products ordered pieces first, then weights. Every productId in
     * the task response must appear in products, or mapping fails with NullPointerException. A
     * missing maxAllowedWeightInGrams becomes 20000 and a missing maxAllowedPieceQuantity becomes
     * 40000.
     */
    fun createInventoryTask(
        taskResponse: InventoryTaskResponse,
        userProfile: UserProfile?,
        products: List<ProductInfo>,
        passUnknownEnum: Boolean = false
    ) = InventoryTask(
        taskId = taskResponse.taskId,
        type = createTaskType(taskResponse.type, passUnknownEnum),
        userProfile = userProfile,
        createdAt = DateUtils.parseDateTimeFormat(taskResponse.createdAt, toLocalDate = true),
        status = createTaskStatus(taskResponse.status, passUnknownEnum),
        cancellable = taskResponse.cancellable,
        finishable = taskResponse.finishable,
        products = createInventoryProductsItem(taskResponse, products),
        plannedProducts = createInventoryPlannedProductItem(taskResponse, products),
        outOfStockProducts = createInventoryOutOfStockProducts(taskResponse, products),
        maxAllowedWeightInGrams = taskResponse.maxAllowedWeightInGrams ?: 20000,
        maxAllowedPieceQuantity = taskResponse.maxAllowedPieceQuantity ?: 40000,
        taskNamePostfix = taskResponse.taskNamePostfix,
    )

    /**
     * Reverses createInventoryWeightProductPart, so chips of 1.250 and 0.800 kg are sent as [1250,
     * 800]. isSelected and quantityBeforeInventory are not sent, and both dates must be non-null,
     * or the !! throws.
     */
    fun createInventoryWeightProductPartRequest(part: InventoryProductWeightPart) = InventoryProductWeightPartRequest(
        weightsInGrams = part.weights.map { kilogramsToGrams(it.weight) },
        productionDate = DateUtils.toDateFormat(part.productionDate!!, false),
        bestBeforeDate = DateUtils.toDateFormat(part.bestBeforeDate!!, false),
    )
}
