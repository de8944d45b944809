/*
 * Converts shipment data between network DTOs and domain models in both directions. Incoming task
 * responses are turned into domain tasks: status strings become enum values, and the separate
 * piece and weight product lists each get their ProductInfo from a list the caller supplies.
 * Outgoing piece and weight parts become request objects, with dates formatted through DateUtils
 * and weights changed from kilogram BigDecimals to whole grams. The class keeps no mutable state;
 * the only shared values are the companion constants used for the gram conversion.
 */
package ru.calvotor.darkstore.featureshipment.data.source

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductPiecePartRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightPartRequest
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCheckWeightProductPartResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCompactTaskResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductPiecePartResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductPieceResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductStocksPartResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductStocksResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductWeightPartResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductWeightResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentTaskResponse
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentCompactTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProduct
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartPiece
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductPartWeight
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocks
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentProductStocksData
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTask
import ru.calvotor.darkstore.featureshipment.domain.model.ShipmentTaskStatus
import ru.calvotor.darkstore.featureshipment.domain.model.WeightChipItem
import ru.calvotor.darkstore.featurewarehouses.domain.model.Warehouse

class ShipmentDtoMapper {

    /**
     * The compact task's status goes through the same strict parser as full tasks, so an
     * unrecognised status string makes this throw IllegalStateException instead of returning a
     * task.
     */
    fun createCompactShipmentTask(
        compactTaskResponse: ShipmentCompactTaskResponse,
        responsibleUser: UserProfile,
        recipientStore: Warehouse?
    ): ShipmentCompactTask {
        return ShipmentCompactTask(
            taskId = compactTaskResponse.taskId,
            responsibleUser = responsibleUser,
            recipientStore = recipientStore,
            status = createShipmentTaskStatus(compactTaskResponse.status),
            totalProducts = compactTaskResponse.totalSkuCount,
            totalItems = compactTaskResponse.totalQuantity,
        )
    }

    /**
     * Stock parts are mapped one for one and keep the response order; isForSale is copied
     * unchanged.
     */
    internal fun createShipmentProductStocks(response: ShipmentProductStocksResponse): ShipmentProductStocks {

        return ShipmentProductStocks(
            parts = response.parts.map(::createShipmentProductStocksData),
            isForSale = response.isForSale
        )
    }

    /**
     * Both dates are parsed with the same false flag that every date-only field in this class
     * uses.
     */
    fun createShipmentProductStocksData(response: ShipmentProductStocksPartResponse): ShipmentProductStocksData {
        return ShipmentProductStocksData(
            quantity = response.quantity,
            productionDate = DateUtils.parseDateFormat(response.productionDate, false),
            bestBeforeDate = DateUtils.parseDateFormat(response.bestBeforeDate, false),
        )
    }

    /**
     * Mirrors createPieceProductPart in reverse, formatting the two dates with the same false flag
     * used when they were parsed.
     */
    fun createShipmentProductPieceRequest(part: ShipmentProductPartPiece): ShipmentProductPiecePartRequest {
        return ShipmentProductPiecePartRequest(
            quantity = part.quantity,
            productionDate = DateUtils.toDateFormat(part.productionDate, false),
            bestBeforeDate = DateUtils.toDateFormat(part.bestBeforeDate, false),
        )
    }

    /**
     * Each weight chip is turned back into whole grams, and any fraction of a gram is dropped,
     * e.g. 1.2345 kg becomes 1234.5 and then 1234 g.
     */
    fun createShipmentProductWeightPartRequest(part: ShipmentProductPartWeight): ShipmentProductWeightPartRequest {
        return ShipmentProductWeightPartRequest(
            weightsInGrams = part.weights.map { kilogramsToGrams(it.weight) },
            productionDate = DateUtils.toDateFormat(part.productionDate, false),
            bestBeforeDate = DateUtils.toDateFormat(part.bestBeforeDate, false),
        )
    }

    /**
     * Every productId in the piece and weight lists must appear in products, or building the
     * product list fails. Unlike the date-only fields, createdAt is parsed as a date-time with the
     * flag set to true.
     */
    fun createShipmentTask(
        taskResponse: ShipmentTaskResponse,
        recipientStore: Warehouse?,
        responsibleUser: UserProfile,
        products: List<ProductInfo>
    ): ShipmentTask {
        return ShipmentTask(
            taskId = taskResponse.taskId,
            recipientStore = recipientStore,
            taskNumber = taskResponse.taskNumber,
            createdAt = DateUtils.parseDateTimeFormat(taskResponse.createdAt, true),
            responsibleUser = responsibleUser,
            status = createShipmentTaskStatus(taskResponse.status),
            products = createShipmentProducts(
                pieceProducts = taskResponse.pieceProducts,
                weightProducts = taskResponse.weightProducts,
                products = products
            ),
            cancellable = taskResponse.cancellable,
            preparableForShipment = taskResponse.preparableForShipment,
            shippable = taskResponse.shippable,
            deletable = taskResponse.deletable,
        )
    }

    /**
     * All piece products are added before all weight products, and the two groups are not merged
     * by sortIndex. If products has several entries with one productId, the first match is used.
     */
    private fun createShipmentProducts(
        pieceProducts: List<ShipmentProductPieceResponse>,
        weightProducts: List<ShipmentProductWeightResponse>,
        products: List<ProductInfo>
    ): List<ShipmentProduct> {
        return buildList {
            pieceProducts.forEach { pieceProduct ->
                val productInfo = products.firstOrNull { it.productId == pieceProduct.productId }!!
                add(
                    createPieceProduct(
                        response = pieceProduct,
                        productInfo = productInfo
                    )
                )
            }
            weightProducts.forEach { weightProduct ->
                val productInfo = products.firstOrNull { it.productId == weightProduct.productId }!!
                add(
                    createWeightProduct(
                        response = weightProduct,
                        productInfo = productInfo
                    )
                )
            }
        }
    }

    /**
     * The status is uppercased with Locale.ROOT so the device locale cannot change letters, as
     * Turkish dotless i rules would. Any failure from valueOf is logged, then rethrown as
     * IllegalStateException carrying the raw string but not the original exception as its cause.
     */
    private fun createShipmentTaskStatus(stringStatus: String): ShipmentTaskStatus {
        return try {
            // Обработает как случай "approved", так и "APPROVED"
            ShipmentTaskStatus.valueOf(stringStatus.uppercase(Locale.ROOT))
        } catch (e: Exception) {
            Log.ec(e)
            throw IllegalStateException("Received unknown Shipment task status: $stringStatus")
        }
    }

    private fun createWeightProduct(
        response: ShipmentProductWeightResponse,
        productInfo: ProductInfo
    ): ShipmentProduct {
        return ShipmentProduct(
            productInfo = productInfo,
            version = response.version,
            sortIndex = response.sortIndex,
            parts = response.parts.mapIndexed { partIndex, productPartResponse ->
                createWeightProductPart(
                    partResponse = productPartResponse,
                    isSelected = partIndex == 0
                )
            },
            isForSale = response.isForSale
        )
    }

    /**
     * This public overload reads the check-weight response and marks every chip as excess. Its
     * source list is excessWeightsInGrams, not weightsInGrams.
     */
    fun createWeightProductPart(
        partResponse: ShipmentCheckWeightProductPartResponse,
        isSelected: Boolean
    ): ShipmentProductPartWeight {
        return ShipmentProductPartWeight(
            weights = partResponse.excessWeightsInGrams.map { WeightChipItem(gramsToKilograms(it), isExcess = true) }
                .toMutableList(),
            isSelected = isSelected,
            productionDate = DateUtils.parseDateFormat(partResponse.productionDate, false),
            bestBeforeDate = DateUtils.parseDateFormat(partResponse.bestBeforeDate, false),
        )
    }

    /**
     * The private overload for task responses marks chips as not excess. Each gram value is
     * narrowed with toInt() before it is converted to kilograms.
     */
    private fun createWeightProductPart(
        partResponse: ShipmentProductWeightPartResponse,
        isSelected: Boolean
    ): ShipmentProductPartWeight {
        return ShipmentProductPartWeight(
            weights = partResponse.weightsInGrams.map { WeightChipItem(gramsToKilograms(it.toInt()), isExcess = false) }
                .toMutableList(),
            isSelected = isSelected,
            productionDate = DateUtils.parseDateFormat(partResponse.productionDate, false),
            bestBeforeDate = DateUtils.parseDateFormat(partResponse.bestBeforeDate, false),
        )
    }

    private fun createPieceProduct(
        response: ShipmentProductPieceResponse,
        productInfo: ProductInfo
    ): ShipmentProduct {
        return ShipmentProduct(
            productInfo = productInfo,
            version = response.version,
            sortIndex = response.sortIndex,
            parts = response.parts.map(::createPieceProductPart),
            isForSale = response.isForSale
        )
    }

    private fun createPieceProductPart(partResponse: ShipmentProductPiecePartResponse): ShipmentProductPartPiece {
        return ShipmentProductPartPiece(
            quantity = partResponse.quantity,
            productionDate = DateUtils.parseDateFormat(partResponse.productionDate, false),
            bestBeforeDate = DateUtils.parseDateFormat(partResponse.bestBeforeDate, false),
        )
    }

    companion object {

        /**
         * The same divisor serves both directions, so grams to kilograms and back give the
         * original whole number of grams.
         */
        private val GRAMS_IN_KILOGRAM = BigDecimal(1000)
        /**
         * Three decimal places are exactly one gram, the smallest unit the requests send.
         */
        private const val WEIGHT_ROUND_SCALE = 3
    }

    private fun gramsToKilograms(grams: Int): BigDecimal {
        // An integer divided by 1000 always fits in three decimals, so the HALF_DOWN rounding
        // never takes effect, e.g. 1250 g gives 1.250 and 7 g gives 0.007.
        return BigDecimal(grams).divide(GRAMS_IN_KILOGRAM, WEIGHT_ROUND_SCALE, RoundingMode.HALF_DOWN)
    }

    private fun kilogramsToGrams(kilograms: BigDecimal): Int {
        // For example, 0.5 kg gives 500.000, which becomes 500. Any digits past three decimals are
        // truncated by toInt rather than rounded.
        return kilograms.multiply(GRAMS_IN_KILOGRAM).toInt()
    }
}
