/*
 * Works out what a scanned barcode means for a given order and returns an OrderTaskBarcode holding
 * the detected format and the identifiers taken from the code. The checks in run are tried in a
 * fixed order and the first match wins: eApteka package, warehouse box, hub box, marking code, a
 * product or package barcode listed in the order, a weight product, and otherwise unknown. The
 * order matters, because one code can pass several tests. For example, a 13-character code
 * starting with "28" in an eApteka order is returned as an eApteka package, not a hub box. The
 * private helpers split the tests from the parsing of values.
 */
package app.obvorio.featureorder.domain.usecase.barcode

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.utils.Log
import app.obvorio.featureorder.domain.model.order.OrderDetails
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_EAPTEKA_PACKAGES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_HUB_BOXES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_IDENTIFY_MARKED
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_UNKNOWN
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WAREHOUSE_BOXES
import app.obvorio.featureorder.domain.model.task.OrderTaskBarcode.Identification.BARCODE_WEIGHT_PRODUCTS
import app.obvorio.featureorder.domain.model.task.OrderTaskWeightingIdentifiers
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import app.obvorio.network.usecase.InterceptableCoroutinesUseCase
import javax.inject.Inject

class GetOrderTaskBarcodeUseCase @Inject constructor(
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<GetOrderTaskBarcodeUseCase.RequestValues, OrderTaskBarcode>() {

    override suspend fun run(requestValues: RequestValues): OrderTaskBarcode {
        Log.dr("Recognize barcode:" + requestValues.barcode + " orderId:" + requestValues.orderDetails.orderId)

        /**
         * eAPTEKA пакеты
         */
        if (isEAptekaPackageBarcode(requestValues.barcode, requestValues.orderDetails)) {
            // The box number is everything after the fourth character, parsed as an Int so that
            // leading zeros drop. For example, "1234000000567" becomes "567".
            return OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = BARCODE_EAPTEKA_PACKAGES,
                identifiedBarcode = arrayListOf(getEAptekaBoxNumber(requestValues.barcode)),
                identifiedWeightProducts = emptyList()
            )
        }

        /**
         * Штрихкод коробки на складе
         */
        if (isWarehouseBoxBarcode(requestValues.barcode)) {
            // For example, "29012345" becomes "1234", with the prefix, the last character and the
            // leading zero removed.
            return OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = BARCODE_WAREHOUSE_BOXES,
                identifiedBarcode = arrayListOf(getBoxBarcodeValue(requestValues.barcode)),
                identifiedWeightProducts = emptyList()
            )
        }

        /**
         * Штрихкод коробки из заказа
         */
        if (isHubBoxBarcode(requestValues.barcode)) {
            // A 13-character hub code keeps ten digits. For example, "2800000012345" becomes
            // "1234".
            return OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = BARCODE_HUB_BOXES,
                identifiedBarcode = arrayListOf(getBoxBarcodeValue(requestValues.barcode)),
                identifiedWeightProducts = emptyList()
            )
        }

        /**
         *  Код маркировки
         */
        if (isIdentificationMark(requestValues.barcode)) {
            // Only reached when none of the box checks matched, so a code starting "28" or "29" of
            // box length never gets here.
            return OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = BARCODE_IDENTIFY_MARKED,
                identifiedBarcode = arrayListOf(getIdentificationMark(requestValues.barcode)),
                identifiedWeightProducts = emptyList()
            )
        }

        /**
         * Штрихкод продукта или пакета из заказа, иначе весовой или неизвестный
         */

        val products = requestValues.orderDetails.products.filter {
            // Every product whose barcode list contains the scanned code is kept, so one code can
            // match several order items.
            it.product.barcodes.contains(requestValues.barcode)
        }
        val packages = requestValues.orderDetails.packages.filter {
            it.barcode == requestValues.barcode
        }
        // Products are tested before packages, so a code that matches both returns only product
        // item ids.
        return when {
            products.isNotEmpty() -> OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = OrderTaskBarcode.Identification.BARCODE_IDENTIFY_PRODUCTS,
                identifiedBarcode = ArrayList(products.map { it.itemId }),
                identifiedWeightProducts = emptyList()
            )

            packages.isNotEmpty() -> OrderTaskBarcode(
                barcode = requestValues.barcode,
                barcodeFormat = OrderTaskBarcode.Identification.BARCODE_PACKAGES,
                identifiedBarcode = ArrayList(packages.map { it.itemId }),
                identifiedWeightProducts = emptyList()
            )

            // The weight test is reached only when the code matched no product and no package in
            // the order.
            isWeightProductBarcode(requestValues.barcode, requestValues.orderDetails) -> {
                OrderTaskBarcode(
                    barcode = requestValues.barcode,
                    barcodeFormat = BARCODE_WEIGHT_PRODUCTS,
                    identifiedBarcode = emptyList(),
                    identifiedWeightProducts = arrayListOf(
                        getOrderTaskWeightingIdentifiers(requestValues.barcode)
                    )
                )
            }

            else -> {
                // Nothing matched, so both identifier lists are empty and only the raw code is
                // kept.
                OrderTaskBarcode(
                    barcode = requestValues.barcode,
                    barcodeFormat = BARCODE_UNKNOWN,
                    identifiedBarcode = emptyList(),
                    identifiedWeightProducts = emptyList()
                )
            }
        }
    }

    private fun isEAptekaPackageBarcode(barcode: String, orderDetails: OrderDetails): Boolean {
        // count() gives the number of characters, so only exact 13-character codes in eApteka
        // order tasks pass.
        return barcode.count() == 13 && orderDetails.isEaptekaOrderTask
    }

    private fun isWeightProductBarcode(barcode: String, orderDetails: OrderDetails): Boolean {
        // Takes the same length as eApteka packages, but it is tested last, only for direct or
        // cross-docking order tasks.
        return barcode.count() == 13 &&
            (orderDetails.isDirectOrderTask || orderDetails.isCrossDockingOrderTask)
    }

    private fun isWarehouseBoxBarcode(barcode: String): Boolean {
        // Needs exactly 8 characters with the prefix "29".
        return barcode.count() == 8 && barcode.startsWith("29")// на складе
    }

    private fun isHubBoxBarcode(barcode: String): Boolean {
        // Needs 8 or 13 characters with the prefix "28".
        return (barcode.count() == 8 || barcode.count() == 13) && barcode.startsWith("28")// из заказа
    }

    private fun isIdentificationMark(barcode: String): Boolean {
        // The search starts at index 15, and the result must be 16. So the code must start with
        // "01" and have "21" at positions 16 and 17. Anything shorter than 18 characters gives -1
        // and fails.
        val place389 = barcode.indexOf("21", 15)
        return barcode.startsWith("01") && place389 == 16
    }

    /**
     * This is only called for 13-character codes, so every range fits. For example,
     * "2212345012349" gives sysId "22", identifyCode "12345" and amountMilligrams 1234, and the
     * last character is ignored. A non-digit in positions 7 to 11 throws NumberFormatException.
     */
    private fun getOrderTaskWeightingIdentifiers(barcode: String): OrderTaskWeightingIdentifiers =
        OrderTaskWeightingIdentifiers(
            barcode = barcode,
            sysId = barcode.subSequence(0, 2).toString(),
            identifyCode = barcode.subSequence(2, 7).toString(),
            amountMilligrams = barcode.subSequence(7, 12).toString().toInt(),
        )

    private fun getEAptekaBoxNumber(barcode: String): String {
        // The 13-character check leaves at most nine digits, which fits in an Int. Any non-digit
        // throws NumberFormatException.
        return barcode.substring(4, barcode.length).toInt().toString()
    }

    private fun getBoxBarcodeValue(barcode: String): String {
        // The prefix and the last character are removed. A 13-character hub code leaves ten
        // digits, which can go past the Int range, so it is parsed as a Long.
        return barcode.substring(2, barcode.length - 1).toLong().toString()
    }

    /**
     * Keeps the first 31 characters, or the whole code if it is shorter.
     */
    private fun getIdentificationMark(barcode: String): String {
        return barcode.take(31)
    }

    /**
     * Holds the order to match against and the raw scanned string.
     */
    data class RequestValues(
        val orderDetails: OrderDetails,
        val barcode: String
    ) : BaseCoroutinesUseCase.RequestValues
}
