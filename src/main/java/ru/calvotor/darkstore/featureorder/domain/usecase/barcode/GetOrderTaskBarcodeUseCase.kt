package ru.calvotor.darkstore.featureorder.domain.usecase.barcode

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureorder.domain.model.order.OrderDetails
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskBarcode
import ru.calvotor.darkstore.featureorder.domain.model.task.OrderTaskWeightingIdentifiers

class GetOrderTaskBarcodeUseCase(
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetOrderTaskBarcodeUseCase.RequestValues, OrderTaskBarcode>() {

    companion object {

        /**
         * Длина ШК кода весового продукта.
         */
        const val WEIGHT_PRODUCT_BARCODE_LENGTH = 13

        /**
         * Начало идентификационного номера пакета для принтера этикеток.
         */
        const val WEIGHTING_IDENTIFIER_PREFIX_START = 0

        /**
         * Конец идентификационного номера пакета для принтера этикеток.
         */
        const val WEIGHTING_IDENTIFIER_PREFIX_END = 2

        /**
         * Начало PLU-кода пакета, по которому напечатана этикетка.
         */
        const val WEIGHTING_IDENTIFIER_PLUCODE_START = 2

        /**
         * Конец PLU-кода пакета, по которому напечатана этикетка.
         */
        const val WEIGHTING_IDENTIFIER_PLUCODE_END = 7

        /**
         * Начало блока с указанием веса взвешенного продукта в пакете.
         */
        const val WEIGHTING_IDENTIFIER_WEIGHT_START = 7

        /**
         * Конец блока с указанием веса взвешенного продукта в пакете.
         */
        const val WEIGHTING_IDENTIFIER_WEIGHT_END = 12

        /**
         * Признак распознавания ШК кода марки.
         */
        const val IDENTIFICATION_MARK_BARCODE_PREFIX = "01"

        /**
         * Терминатор ШК кода марки.
         */
        const val IDENTIFICATION_MARK_BARCODE_SUFFIX = "21"

        /**
         * Позиция начала поиска терминатора ШК кода марки.
         */
        const val IDENTIFICATION_MARK_BARCODE_SUFFIX_START_INDEX = 15

        /**
         * Ожидаемая позиция терминатора ШК кода марки.
         */
        const val IDENTIFICATION_MARK_BARCODE_SUFFIX_INDEX = 16

        /**
         * Признак распознавания ШК кода ящиков из склада для зоны доставки.
         */
        const val WAREHOUSE_BOX_BARCODE_PREFIX = "29"

        /**
         * Длина ШК кода ящиков из склада для зоны доставки.
         */
        const val WAREHOUSE_BOX_BARCODE_LENGTH = 8

        /**
         * Признак для ШК кода ящиков из зоны доставки для сортировочных зон.
         */
        const val HUB_BOX_BARCODE_PREFIX = "28"

        /**
         * Длина ШК кода ящиков из зоны для распределительного центра.
         */
        const val HUB_BOX_BARCODE_LENGTH = 8

        /**
         * Признак для ШК кода рюкзаков в зоне доставки.
         */
        const val KNAPSACK_BARCODE_PREFIX = "27"

        /**
         * Длина ШК кода рюкзаков в зоне доставки.
         */
        const val KNAPSACK_BARCODE_LENGTH = 7

        /**
         * Начало номера рюкзака с баркода.
         */
        const val KNAPSACK_NUMBER_START_INDEX = 2
    }

    /**
     * Получить значение баркода ящика:
     * число между двухзначным префиксом и последним разрядом, без ведущих нулей.
     * Префикс для складских ящиков – 29,
     * для ящиков, передаваемых на СЗ из зоны доставки – 28.
     */
    private fun getBoxBarcodeValue(barcode: String): String {
        // Drops the two-digit prefix and the last digit, then strips leading zeros through Int.
        // Example: "29001234" gives "00123", which becomes "123". Throws NumberFormatException on
        // non-digits. The fixed length of 8 keeps the value within five digits.
        return barcode.substring(2, barcode.length - 1).toInt().toString()
    }

    /**
     * Получить номер рюкзака с баркода.
     * Исходный номер рюкзака 27XXXXX.
     */
    private fun getKnapsackNumber(barcode: String): String {
        // Example: "2700042" gives "00042", which becomes "42". Throws NumberFormatException on
        // non-digits.
        return barcode.substring(KNAPSACK_NUMBER_START_INDEX).toInt().toString()
    }

    /**
     * Получить идентификационные параметры штрихкода продукта, взвешенного на кассе самообслуживания.
     * Штрихкод - это пакет с этикеткой, на которой напечатан PLU-код пакета и определённый вес,
     * отображаемый на табло.
     */
    private fun getOrderTaskWeightingIdentifiers(barcode: String): OrderTaskWeightingIdentifiers {
        // The 13-character length comes from isWeightProductBarcode. Example: "2212345001509" gives
        // prefix "22", plucode "12345" and weight 150. The last character is ignored.
        val prefix = barcode.substring(WEIGHTING_IDENTIFIER_PREFIX_START, WEIGHTING_IDENTIFIER_PREFIX_END)
        val plucode = barcode.substring(WEIGHTING_IDENTIFIER_PLUCODE_START, WEIGHTING_IDENTIFIER_PLUCODE_END)
        // Throws NumberFormatException if the weight block holds non-digits.
        val weight = barcode.substring(WEIGHTING_IDENTIFIER_WEIGHT_START, WEIGHTING_IDENTIFIER_WEIGHT_END).toInt()
        return OrderTaskWeightingIdentifiers(barcode, prefix, plucode, weight)
    }

    /**
     * Признак распознавания ШК кода ящика из зоны доставки.
     */
    private fun isHubBoxBarcode(barcode: String): Boolean {
        // The prefix and the exact length must both match. A "28" barcode of any other length goes
        // on to the later checks.
        return barcode.startsWith(HUB_BOX_BARCODE_PREFIX) &&
                barcode.length == HUB_BOX_BARCODE_LENGTH
    }

    /**
     * Признак распознавания ШК кода марки.
     */
    private fun isIdentificationMark(barcode: String): Boolean {
        // The search starts at index 15, so "21" sitting at 15–16 returns 15 and fails the check
        // even if "21" also sits at 16–17. That means the code is "01", then 14 characters, then
        // "21" at index 16. A barcode that is too short gives -1.
        val suffixIndex = barcode.indexOf(IDENTIFICATION_MARK_BARCODE_SUFFIX,IDENTIFICATION_MARK_BARCODE_SUFFIX_START_INDEX)
        return barcode.startsWith(IDENTIFICATION_MARK_BARCODE_PREFIX) &&
                suffixIndex == IDENTIFICATION_MARK_BARCODE_SUFFIX_INDEX
    }

    /**
     * Признак распознавания ШК кода рюкзака.
     */
    private fun isKnapsack(barcode: String): Boolean {
        return barcode.startsWith(KNAPSACK_BARCODE_PREFIX) &&
                barcode.length == KNAPSACK_BARCODE_LENGTH
    }

    /**
     * Признак распознавания ШК кода ящика из склада.
     */
    private fun isWarehouseBoxBarcode(barcode: String): Boolean {
        return barcode.startsWith(WAREHOUSE_BOX_BARCODE_PREFIX) &&
                barcode.length == WAREHOUSE_BOX_BARCODE_LENGTH
    }

    /**
     * Признак распознавания ШК кода весового продукта, взвешенного на кассах самообслуживания.
     */
    private fun isWeightProductBarcode(barcode: String, orderDetails: OrderDetails) =
            barcode.length == WEIGHT_PRODUCT_BARCODE_LENGTH && (orderDetails.isDirectOrderTask() || orderDetails.isCrossDockingOrderTask())

    override suspend fun run(requestValues: RequestValues): OrderTaskBarcode {
        Log.dr("Recognize barcode:${requestValues.barcode} orderId:${requestValues.orderDetails.orderId}")

        // Order matters: box, mark and knapsack formats are matched before the order contents, so
        // a product barcode shaped like "29" plus six characters is reported as a warehouse box,
        // not a product.
        return when {
            isWarehouseBoxBarcode(requestValues.barcode) -> {
                OrderTaskBarcode(
                        requestValues.barcode,
                        OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES,
                        arrayListOf(getBoxBarcodeValue(requestValues.barcode)),
                        listOf())
            }
            isHubBoxBarcode(requestValues.barcode) -> {
                OrderTaskBarcode(
                        requestValues.barcode,
                        OrderTaskBarcode.Identification.BARCODE_HUB_BOXES,
                        arrayListOf(getBoxBarcodeValue(requestValues.barcode)),
                        listOf())
            }
            isIdentificationMark(requestValues.barcode) -> {
                OrderTaskBarcode(
                        requestValues.barcode,
                        OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED,
                        arrayListOf(requestValues.barcode),
                        listOf())
            }
            isKnapsack(requestValues.barcode) -> {
                OrderTaskBarcode(
                        requestValues.barcode,
                        OrderTaskBarcode.Identification.BARCODE_KNAPSACK,
                        arrayListOf(getKnapsackNumber(requestValues.barcode)),
                        listOf())
            }
            else -> {
                // Product matching is exact and case-sensitive. Package matching below ignores
                // case.
                val products = requestValues.orderDetails.products.filter { product ->
                    product.product.barcodes.contains(requestValues.barcode)
                }
                val packages = requestValues.orderDetails.packages.filter { pkg ->
                    pkg.barcode.equals(requestValues.barcode, ignoreCase = true)
                }
                when {
                    // Products win over packages. Every matching itemId is returned, so one
                    // barcode may yield several items.
                    products.isNotEmpty() -> {
                        OrderTaskBarcode(
                                requestValues.barcode,
                                OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS,
                                products.map { it.itemId},
                                listOf())
                    }
                    packages.isNotEmpty() -> {
                        OrderTaskBarcode(
                                requestValues.barcode,
                                OrderTaskBarcode.Identification.BARCODE_PACKAGES,
                                packages.map { it.itemId},
                                listOf())
                    }
                    // Reached only when no product or package matched. A 13-character barcode
                    // listed on a product stays a product.
                    isWeightProductBarcode(requestValues.barcode, requestValues.orderDetails) -> {
                        OrderTaskBarcode(
                                requestValues.barcode,
                                OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS,
                                listOf(),
                                arrayListOf(getOrderTaskWeightingIdentifiers(requestValues.barcode)))
                    }
                    else -> {
                        // Also covers an empty barcode, unless some product lists an empty
                        // barcode.
                        OrderTaskBarcode(
                                requestValues.barcode,
                                OrderTaskBarcode.Identification.BARCODE_UNKNOWN,
                                listOf(),
                                listOf())
                    }
                }
            }
        }
    }

    data class RequestValues(
        val orderDetails: OrderDetails,
        val barcode: String
    ): BaseCoroutinesUseCase.RequestValues
}
