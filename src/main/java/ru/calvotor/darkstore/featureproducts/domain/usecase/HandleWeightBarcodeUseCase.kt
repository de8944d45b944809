/*
 * Reads the weight out of a scanned weighed-goods barcode for one known product. run checks the
 * length, matches the barcode's prefix and code against the product's PLU codes, parses the grams
 * and compares them to a limit. It returns the weight converted by gramsToKilograms or a typed
 * failure, and keeps no state between calls.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import java.math.BigDecimal

import ru.calvotor.darkstore.coreui.utils.extentions.gramsToKilograms
import ru.calvotor.darkstore.coreui.utils.extentions.kilogramsToGrams
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class HandleWeightBarcodeUseCase {

    enum class BarcodeError {
        BARCODE_NOT_FOUND,
        PRODUCT_WEIGHT_IS_TOO_BIG
    }

    sealed class BarcodeResult {
        data class BarcodeSuccess(val weightItem: BigDecimal) : BarcodeResult()
        data class BarcodeFailure(val error: BarcodeError, val extra: String? = null) : BarcodeResult()
    }

    suspend fun run(
        requestValues: RequestValues
    ): BarcodeResult =
        requestValues.barcode.let { barcode ->
            if (requestValues.barcode.length < BARCODE_MIN_LENGTH) {
                return@let BarcodeResult.BarcodeFailure(error = BarcodeError.BARCODE_NOT_FOUND)
            }
            val prefix = barcode.substring(0, 2)
            val code = barcode.substring(2, 7)
            val pluCode = requestValues.productItem.pluCodes.firstOrNull { it.code == code && it.prefix == prefix }
            if (pluCode == null) {
                BarcodeResult.BarcodeFailure(error = BarcodeError.BARCODE_NOT_FOUND)
            } else {
                // Characters 7 to 11 hold the grams. For example, 2212345012508 gives prefix 22,
                // code 12345 and weight 01250, which is 1250 g.
                val weightInGrams = barcode.substring(BARCODE_WEIGHT_START, BARCODE_WEIGHT_END).toInt()
                // Default limit in grams when no maximum weight is given
                val maxWeight = requestValues.maxAllowedWeight?.kilogramsToGrams()?.toInt() ?: 20000
                // A weight equal to the limit still succeeds; only a strictly greater weight
                // fails.
                if (weightInGrams > maxWeight) {
                    BarcodeResult.BarcodeFailure(
                        error = BarcodeError.PRODUCT_WEIGHT_IS_TOO_BIG,
                        extra = maxWeight.toBigDecimal().gramsToKilograms().toString()
                    )
                } else {
                    BarcodeResult.BarcodeSuccess(weightInGrams.toBigDecimal().gramsToKilograms())
                }
            }
        }

    data class RequestValues(
        val barcode: String,
        val productItem: ProductInfo,
        val maxAllowedWeight: BigDecimal? = null,
    )

    companion object {
        const val BARCODE_MIN_LENGTH = 13
        const val BARCODE_WEIGHT_START = 7
        const val BARCODE_WEIGHT_END = 12
    }
}
