/*
 * Converts the write-off feature's network DTOs into domain models and domain items back into
 * request bodies. Task responses become a compact or a full task, and the full task finds each
 * product's ProductInfo by id in a list the caller passes in. Weights travel as integer grams in
 * DTOs and as kilogram BigDecimals at scale 3 in domain items; gramsToKilograms and
 * kilogramsToGrams convert between them using the shared companion constants. Task status and type
 * strings are parsed by upper-casing them and calling enum valueOf, and passUnknownEnum decides
 * whether an unrecognised value throws or becomes UNKNOWN.
 */
package ru.calvotor.darkstore.featurewriteoff.data.source

import java.math.BigDecimal
import java.math.RoundingMode

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductPiecePartRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductPieceRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductWeightPartRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductWeightRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductStocksCheckRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.response.ProductSetRelationResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffPlannedProductPartResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffPlannedProductResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductPiecePartResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductPieceResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductWeightPartResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffProductWeightResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffReasonsResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffStocksProductPartResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffStocksProductResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductPartStocksCheckResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductStocksCheckResponse
import ru.calvotor.darkstore.featurewriteoff.domain.model.ProductSetRelation
import ru.calvotor.darkstore.featurewriteoff.domain.model.WeightChipItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategories
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCategory
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffCompactTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductPiecePartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffProductWeightPartItem
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffReason
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProduct
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffStocksProductPart
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskStatus
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

/**
 * Holds no fields, so each result depends only on the arguments and the two companion constants.
 */
class WriteOffDtoMapper {

    /**
     * Создание списка весовых частей из частей с предоставленными
     * для каждой части [WriteOffWeightProductPartStocksCheckResponse.excessWeightsInGrams].
     *
     * @param response ответ с частями, для которых были предоставлены [WriteOffWeightProductPartStocksCheckResponse.excessWeightsInGrams]
     * */
    fun createListOfPartsWithExcessWeights(
        response: WriteOffWeightProductStocksCheckResponse,
    ): List<WriteOffProductWeightPartItem> {
        // Each excess weight arrives in grams and becomes a chip marked isExcess = true with the
        // value in kilograms, for example 1250 gives 1.250. Every rebuilt part starts unselected,
        // and its dates are parsed with the same second argument that every DateUtils call in this
        // class uses.
        return response.parts.map { part ->
            WriteOffProductWeightPartItem(
                weights = ArrayList(part.excessWeightsInGrams.map { weightInGram ->
                    WeightChipItem(
                        weight = gramsToKilograms(grams = weightInGram.toInt()),
                        isExcess = true,
                    )
                }),
                isSelected = false,
                productionDate = DateUtils.parseDateFormat(part.productionDate, true),
                bestBeforeDate = DateUtils.parseDateFormat(part.bestBeforeDate, true),
            )
        }
    }

    /**
     * Создание объекта [WriteOffCompactTask] из [WriteOffTaskResponse].
     */
    fun createWriteOffCompactTask(
        taskResponse: WriteOffTaskResponse,
        userProfile: UserProfile?,
    ): WriteOffCompactTask {
        // Type and status are parsed with passUnknownEnum fixed to true, so unrecognised strings
        // become UNKNOWN here instead of throwing. totalSku counts the planned products, and
        // totalItems sums plannedQuantity over every part of every planned product. For example,
        // parts [3, 2] and [5] give totalSku 2 and totalItems 10. Both are null when
        // plannedProducts is null.
        return WriteOffCompactTask(
            taskId = taskResponse.taskId,
            type = taskResponse.type.createWriteOffTaskType(true),
            status = createTaskStatus(taskResponse.status, true),
            recommendedStartDate = DateUtils.parseDateTimeFormat(taskResponse.recommendedStartDate, true),
            responsible = userProfile,
            totalSku = taskResponse.plannedProducts?.size,
            totalItems = taskResponse.plannedProducts?.sumOf { product ->
                product.parts.sumOf { part -> part.plannedQuantity }
            },
        )
    }

    /**
     * Создание объекта [WriteOffProductPieceRequest].
     */
    fun createWriteOffProductPieceRequest(
        writeOffReasonId: String,
        parts: List<WriteOffProductPiecePartItem>,
        nonPartQuantity: Int?,
        writeOffIngredients: Int?,
    ): WriteOffProductPieceRequest {
        // Parts missing either date are dropped without any signal, so the request can hold fewer
        // parts than the input. For example, three parts where one has a null bestBeforeDate
        // produce two request parts.
        val writeOffProductPiecePartRequests = parts
            .filter {
                // This filter is what keeps the two !! in the map below from throwing.
                it.bestBeforeDate != null && it.productionDate != null
            }
            .map {
                WriteOffProductPiecePartRequest(
                    quantityActual = it.quantityActual,
                    productionDate = DateUtils.toDateFormat(it.productionDate!!, true),
                    bestBeforeDate = DateUtils.toDateFormat(it.bestBeforeDate!!, true),
                )
            }
        // nonPartQuantity and writeOffIngredients are passed through unchanged, null included.
        return WriteOffProductPieceRequest(
            writeOffReasonId = writeOffReasonId,
            parts = writeOffProductPiecePartRequests,
            nonPartQuantity = nonPartQuantity,
            writeOffIngredients = writeOffIngredients,
        )
    }

    /**
     * Создание объекта [WriteOffStocksProduct] из [WriteOffStocksProductResponse].
     */
    fun createWriteOffProductStocks(
        response: WriteOffStocksProductResponse,
    ): WriteOffStocksProduct {
        // Each stock part keeps its quantity and gets its two dates parsed. The response's
        // hasActiveInventoryTaskByBlock is stored as hasTaskByBlock, and productSetRelation goes
        // through createProductSetRelation, which yields null for a null or unmatched value.
        return WriteOffStocksProduct(
            productId = response.productId,
            parts = response.parts.map { part ->
                WriteOffStocksProductPart(
                    quantity = part.quantity,
                    productionDate = DateUtils.parseDateFormat(part.productionDate, true),
                    bestBeforeDate = DateUtils.parseDateFormat(part.bestBeforeDate, true),
                )
            },
            hasTaskByBlock = response.hasActiveInventoryTaskByBlock,
            isForSale = response.isForSale,
            productSetRelation = createProductSetRelation(response.productSetRelation),
            nonPartQuantity = response.nonPartQuantity,
        )
    }

    /**
     * Создание объекта [WriteOffProductWeightRequest].
     * */
    fun createWriteOffProductWeightRequest(
        writeOffReason: String,
        parts: List<WriteOffProductWeightPartItem>,
    ): WriteOffProductWeightRequest {
        // Unlike the piece request, parts are not filtered here, so every part must have both
        // dates set or the extension's !! throws a NullPointerException.
        val writeOffProductWeightRequest = parts.map {
            it.createWriteOffProductWeightPartRequest()
        }
        // The writeOffReason argument is sent as the reason id.
        return WriteOffProductWeightRequest(
            writeOffReasonId = writeOffReason,
            parts = writeOffProductWeightRequest,
        )
    }

    /**
     * Создание списка категорий для причин списания.
     *
     * @param response объект [WriteOffCategoriesResponse].
     * @return объект [WriteOffCategories].
     */
    fun createWriteOffReasons(response: WriteOffCategoriesResponse): WriteOffCategories {
        // Categories and the reasons inside each one keep their response order.
        return WriteOffCategories(
            categories = response.categories.map { category ->
                category.createWriteOffCategory()
            },
        )
    }

    /**
     * Создание объекта [WriteOffTask] для полной сущности задания на списание.
     *
     * @param taskResponse объект ответа [WriteOffTaskResponse], из которого
     * создается полная сущность задания на списание.
     * @param productItems список элементов [ProductInfo], используемых для получения
     * имен товаров и других данных о них.
     * @param userProfile Профиль пользователя.
     * @param passUnknownEnum Флаг, указывающий на игнорирование неизвестных значений
     * перечислений (по умолчанию false).
     *
     * @return объект [WriteOffTask].
     */
    fun createWriteOffTask(
        taskResponse: WriteOffTaskResponse,
        productItems: List<ProductInfo>,
        userProfile: UserProfile?,
        passUnknownEnum: Boolean = false,
    ): WriteOffTask {
        // passUnknownEnum defaults to false, so by default an unrecognised type or status is
        // logged and rethrown. plannedProducts may come back null, while products is always a
        // list. Every product id in the planned, piece and weight lists must have a matching
        // ProductInfo in productItems, or the lookups below throw.
        return WriteOffTask(
            taskId = taskResponse.taskId,
            type = taskResponse.type.createWriteOffTaskType(passUnknownEnum),
            status = createTaskStatus(taskResponse.status, passUnknownEnum),
            recommendedStartDate = DateUtils.parseDateTimeFormat(taskResponse.recommendedStartDate, true),
            responsible = userProfile,
            plannedProducts = createWriteOffPlannedProductItems(taskResponse, productItems),
            products = createWriteOffProductItems(taskResponse, productItems),
            cancellableTask = taskResponse.cancellable,
            hasActiveInventoryTaskByBlock = taskResponse.hasActiveInventoryTaskByBlock,
        )
    }

    /**
     * Converts each part's kilogram chips back to integer grams with the same rule as
     * createWriteOffProductWeightPartRequest. Both dates are required, because a null date makes
     * the !! throw.
     */
    fun createWriteOffWeightProductPartStocksCheckRequest(
        parts: List<WriteOffProductWeightPartItem>,
    ): WriteOffWeightProductStocksCheckRequest {
        return WriteOffWeightProductStocksCheckRequest(
            parts = parts.map { body ->
                WriteOffProductWeightPartRequest(
                    weightsInGrams = body.weights.map { it.weight.kilogramsToGrams() },
                    productionDate = DateUtils.toDateFormat(body.productionDate!!, true),
                    bestBeforeDate = DateUtils.toDateFormat(body.bestBeforeDate!!, true),
                )
            },
        )
    }

    /**
     * Only the two listed response values have domain counterparts; null and any other value map
     * to null instead of failing.
     */
    private fun createProductSetRelation(
        value: ProductSetRelationResponse?,
    ): ProductSetRelation? {
        return when (value) {
            ProductSetRelationResponse.SPECIFIC_INGREDIENT ->
                ProductSetRelation.SPECIFIC_INGREDIENT
            ProductSetRelationResponse.PRODUCT_SET ->
                ProductSetRelation.PRODUCT_SET
            else -> null
        }
    }

    /**
     * Создание статуса задания на списание из строки.
     *
     * @param value строка значения статуса задания.
     * @param passUnknownEnum Флаг, указывающий на игнорирование неизвестных значений
     * перечислений.
     *
     * @return статус задания [WriteOffTaskStatus]. Если значение неизвестно
     * и [passUnknownEnum] установлен, то [WriteOffTaskStatus.UNKNOWN].
     */
    private fun createTaskStatus(
        value: String,
        passUnknownEnum: Boolean,
    ): WriteOffTaskStatus {
        // The input is upper-cased with Kotlin's locale-independent uppercase() before lookup, so
        // "done" and "DONE" resolve to the same constant, but any other spelling fails.
        return try {
            WriteOffTaskStatus.valueOf(value.uppercase())
        } catch (exc: Exception) {
            // The failure is logged in both branches, including when UNKNOWN is returned.
            Log.ec(exc)
            if (!passUnknownEnum) {
                // Rethrows the original exception, which for an unmatched name is the
                // IllegalArgumentException from valueOf.
                throw exc
            } else {
                WriteOffTaskStatus.UNKNOWN
            }
        }
    }

    /**
     * Создание списка планируемых продуктов для задания на списание.
     *
     * @param taskResponse объект ответа [WriteOffTaskResponse].
     * @param productItems список элементов [ProductInfo] для получения информации о продуктах.
     *
     * @return список объектов [WriteOffProductItem], представляющих
     * планируемые продукты на списание.
     */
    private fun createWriteOffPlannedProductItems(
        taskResponse: WriteOffTaskResponse,
        productItems: List<ProductInfo>,
    ): List<WriteOffProductItem>? =
        taskResponse.plannedProducts?.map { product ->
            WriteOffProductItem(
                productId = product.productId,
                productInfo = productItems.firstOrNull {
                    // A missing ProductInfo makes !! throw a NullPointerException, which aborts
                    // the whole task mapping. Each product is a linear search over productItems.
                    // Planned quantities are stored as quantityActual. No reason, sortIndex 0 and
                    // null isForSale and nonPartQuantity mark these items as plan entries rather
                    // than recorded write-offs.
                    it.productId == product.productId
                }!!,
                writeOffReasonId = null,
                sortIndex = 0,
                parts = ArrayList(product.parts.map { part ->
                    WriteOffProductPiecePartItem(
                        quantityActual = part.plannedQuantity,
                        productionDate = DateUtils.parseDateFormat(part.productionDate, true),
                        bestBeforeDate = DateUtils.parseDateFormat(part.bestBeforeDate, true),
                    )
                }),
                hasTaskByBlock = product.hasActiveInventoryTaskByBlock,
                isForSale = null,
                nonPartQuantity = null,
                writeOffRepeatCoffee = false,
            )
        }

    /**
     * Создание списка продуктов для задания на списание.
     *
     * @param taskResponse объект ответа [WriteOffTaskResponse].
     * @param productItems список элементов [ProductInfo] для получения информации о продуктах.
     *
     * @return список объектов [WriteOffProductItem], представляющих продукты на списание.
     */
    private fun createWriteOffProductItems(
        taskResponse: WriteOffTaskResponse,
        productItems: List<ProductInfo>,
    ): ArrayList<WriteOffProductItem> {
        // Piece products are added first and weight products second, then both are ordered
        // together by sortIndex.
        val products = arrayListOf<WriteOffProductItem>()
        // создание списка с продуктоми поштучного списания
        taskResponse.pieceProducts.forEach { product ->
            products += WriteOffProductItem(
                productId = product.productId,
                productInfo = productItems.firstOrNull {
                    // Same lookup rule as for planned products: a product id absent from
                    // productItems throws. writeOffRepeatCoffee becomes true whenever the response
                    // carries any writeOffIngredientsQuantity, including zero.
                    it.productId == product.productId
                }!!,
                writeOffReasonId = product.writeOffReasonId,
                sortIndex = product.sortIndex,
                parts = ArrayList(product.parts.map { part ->
                    createWriteOffProductPiecePart(part)
                }),
                hasTaskByBlock = null,
                isForSale = product.isForSale,
                nonPartQuantity = product.nonPartQuantity,
                writeOffRepeatCoffee =
                product.writeOffIngredientsQuantity != null,
            )
        }
        // создание списка с продуктами списываемыми по весу (в кг)
        taskResponse.weightProducts?.forEach { product ->
            products += WriteOffProductItem(
                productId = product.productId,
                productInfo = productItems.firstOrNull {
                    // A null weightProducts list adds nothing. Weight items carry no isForSale,
                    // nonPartQuantity or block flag, and the same id lookup rule applies.
                    it.productId == product.productId
                }!!,
                writeOffReasonId = product.writeOffReasonId,
                sortIndex = product.sortIndex,
                parts = ArrayList(product.parts.map { part ->
                    createWriteOffProductWeightPart(part)
                }),
                hasTaskByBlock = null,
                isForSale = null,
                nonPartQuantity = null,
                writeOffRepeatCoffee = false,
            )
        }
        // Highest sortIndex comes first, so indexes 1, 3, 2 end up as 3, 2, 1. sortByDescending is
        // stable, so items with equal indexes keep their piece-before-weight order. Lists of zero
        // or one item are returned as built.
        if (products.size > 1) {
            products.sortByDescending { wo ->
                wo.sortIndex
            }
        }
        // Returns the mutable ArrayList itself, so callers can change the task's product list in
        // place.
        return products
    }

    /**
     * Создание поштучной части продукта для задания на списание.
     *
     * @param response объект [WriteOffProductPiecePartResponse], содержащий данные об части.
     *
     * @return объект [WriteOffProductPiecePartItem].
     */
    private fun createWriteOffProductPiecePart(
        response: WriteOffProductPiecePartResponse,
    ): WriteOffProductPiecePartItem {
        // The quantity is copied as is, and both dates go through the same parse call as every
        // other part in this class.
        return WriteOffProductPiecePartItem(
            quantityActual = response.quantityActual,
            productionDate = DateUtils.parseDateFormat(response.productionDate, true),
            bestBeforeDate = DateUtils.parseDateFormat(response.bestBeforeDate, true),
        )
    }

    /**
     * Создание весовой части продукта для задания на списание.
     *
     * @param response объект [WriteOffProductWeightPartResponse],
     * содержащий данные о весе и датах.
     *
     * @return объект [WriteOffProductWeightPartItem].
     */
    private fun createWriteOffProductWeightPart(
        response: WriteOffProductWeightPartResponse,
    ): WriteOffProductWeightPartItem {
        // Each stored weight becomes a non-excess chip, for example 500 grams gives 0.500 kg.
        // Every part starts unselected.
        return WriteOffProductWeightPartItem(
            weights = ArrayList(response.weightsInGrams.map { weightInGrams ->
                WeightChipItem(
                    weight = gramsToKilograms(grams = weightInGrams.toInt()),
                    isExcess = false,
                )
            }),
            isSelected = false,
            productionDate = DateUtils.parseDateFormat(response.productionDate, true),
            bestBeforeDate = DateUtils.parseDateFormat(response.bestBeforeDate, true),
        )
    }

    /**
     * Создание объекта [WriteOffProductWeightPartRequest] из
     * объекта [WriteOffProductWeightPartItem].
     *
     * @return Объект [WriteOffProductWeightPartRequest].
     */
    private fun WriteOffProductWeightPartItem.createWriteOffProductWeightPartRequest(): WriteOffProductWeightPartRequest {
        // Multiplying by 1000 and calling toInt drops any fraction below a gram, for example
        // 1.2345 kg gives 1234.5 and then 1234. Both dates must be non-null or !! throws.
        return WriteOffProductWeightPartRequest(
            weightsInGrams = weights.map { it.weight.kilogramsToGrams() },
            productionDate = DateUtils.toDateFormat(productionDate!!, true),
            bestBeforeDate = DateUtils.toDateFormat(bestBeforeDate!!, true),
        )
    }

    /**
     * Создание объекта [WriteOffCategory] из объекта [WriteOffReasonsCategoriesResponse].
     *
     * @return Объект [WriteOffCategory].
     */
    private fun WriteOffReasonsCategoriesResponse.createWriteOffCategory(): WriteOffCategory {
        // Category id and name are copied directly, and each reason is mapped in order through
        // createWriteOffReason.
        return WriteOffCategory(
            categoryId = categoryId,
            categoryName = categoryName,
            reasons = reasons.map {
                it.createWriteOffReason()
            },
        )
    }

    /**
     * Создание объекта [WriteOffReason] из объекта [WriteOffReasonsResponse].
     *
     * @return Объект [WriteOffReason].
     */
    private fun WriteOffReasonsResponse.createWriteOffReason(): WriteOffReason {
        return WriteOffReason(
            reasonId = reasonId,
            reasonName = reasonName,
        )
    }

    /**
     * Создание типа задачи на списание из строкового представления.
     *
     * @param passUnknownEnum Флаг, указывающий на игнорирование неизвестных значений
     * перечислений.
     * @return тип задачи на списание [ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType].
     * @throws IllegalArgumentException если тип задачи неизвестен и [passUnknownEnum] не установлен.
     */
    private fun String.createWriteOffTaskType(passUnknownEnum: Boolean): WriteOffTaskType {
        return try {
            // Matching follows the same upper-case-then-valueOf rule as createTaskStatus.
            WriteOffTaskType.valueOf(this.uppercase())
        } catch (exc: Exception) {
            // The failure is logged even when UNKNOWN is returned.
            Log.ec(exc)
            if (!passUnknownEnum) {
                throw exc
            } else {
                WriteOffTaskType.UNKNOWN
            }
        }
    }

    /**
     * Преобразование граммов в килограммы.
     *
     * @param grams количество граммов для преобразования.
     * @return значение в килограммах как [BigDecimal], округленное до 3 знаков после запятой.
     */
    private fun gramsToKilograms(grams: Int): BigDecimal =
        grams.toBigDecimal()
            .divide(GRAMS_IN_KILOGRAM, WEIGHT_ROUND_SCALE, RoundingMode.HALF_DOWN)

    /**
     * Преобразование килограммов в граммы.
     *
     * @receiver значение в килограммах для преобразования.
     * @return количество граммов как [Int].
     */
    private fun BigDecimal.kilogramsToGrams(): Int = this.multiply(GRAMS_IN_KILOGRAM).toInt()

    companion object {
        // Has scale 0. Dividing an integer gram count by it at scale 3 is always exact, so
        // HALF_DOWN rounding never changes a value, for example 1250 gives 1.250.
        private val GRAMS_IN_KILOGRAM = 1000.toBigDecimal()
        // Three decimal places of a kilogram equal one gram, so whole-gram inputs convert to
        // kilograms without loss.
        private const val WEIGHT_ROUND_SCALE = 3
    }
}
