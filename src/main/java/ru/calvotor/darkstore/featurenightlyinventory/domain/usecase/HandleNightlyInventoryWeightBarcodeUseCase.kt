/*
 * Reads a weighted-goods barcode for a nightly inventory product. It first checks that the
 * barcode's prefix and code match one of the product's PLU entries, then parses a five-digit
 * weight field and checks it against a limit. run takes RequestValues and returns a BarcodeResult:
 * a success carries the weight as an integer, and a failure carries a BarcodeError plus, for an
 * overweight item, the limit. The class keeps no state between calls.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import java.math.BigDecimal
import java.math.RoundingMode

import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coreui.utils.extentions.kilogramsToGrams
import ru.calvotor.darkstore.coreui.utils.extentions.purgeLeadingZeros
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails
import ru.calvotor.darkstore.featureproducts.domain.model.ProductItemPluCode

class HandleNightlyInventoryWeightBarcodeUseCase {

    data class RequestValues(
        val barcode: String,
        val productItem: NightlyInventoryProductDetails,
        // Максимально допустимый вес
        val maxAllowedWeight: BigDecimal? = null
    )

    fun run(requestValues: RequestValues): BarcodeResult {
        Log.dr("HandleNightlyInventoryWeightBarcodeUseCase, barcode: ${requestValues.barcode}")

        val barcode = requestValues.barcode
        val productItem = requestValues.productItem

        /**
         * Shorter input is rejected before any substring call, because the fixed offsets below
         * reach index 11. Characters after the twelfth are never read.
         */
        if (barcode.length < BARCODE_MIN_LENGTH)
            return BarcodeResult.BarcodeFailure(BarcodeError.BARCODE_NOT_FOUND)

        /**
         * Fields by zero-based offset: prefix 0–1, code 2–6, weight 7–11. For example,
         * 2212345012345 gives prefix 22, code 12345 and weight field 01234.
         */
        val prefix = barcode.substring(0, 2)
        val code = barcode.substring(2, BARCODE_WEIGHT_START)

        /**
         * Prefix and code must both match the same PLU entry, and the first such entry wins. No
         * match ends in BARCODE_NOT_FOUND.
         */
        val pluCode: ProductItemPluCode? = productItem.pluCodes.find {
            it.code == code && it.prefix == prefix
        }

        if (pluCode != null) {
            val weightStr = barcode.substring(BARCODE_WEIGHT_START, BARCODE_WEIGHT_END)
                .purgeLeadingZeros()
            // The parsed number is compared with the gram limit below, so a weight field of 01234
            // counts as 1234 grams.
            val productWeight = Integer.parseInt(weightStr)
            // Weight limit in grams, 20 kg when none is given
            val maxAllowedWeightGrams = requestValues
                .maxAllowedWeight
                ?.kilogramsToGrams()
                ?.toInt()
                ?: 20_000
            // A weight equal to the limit passes, and only a strictly larger one fails. In that
            // case extra holds the limit in grams as text, such as 20000.
            if (productWeight > maxAllowedWeightGrams) {
                return BarcodeResult.BarcodeFailure(
                    error = BarcodeError.PRODUCT_WEIGHT_IS_TOO_BIG,
                    extra = maxAllowedWeightGrams.toBigDecimal().toString()
                )
            }

            // Setting scale 5 on a whole number and converting back to Int leaves the value as it
            // was, so 1234 stays 1234.
            val weightItem = productWeight.toBigDecimal()
                .setScale(
                    BARCODE_WEIGHT_ROUND_SCALE,
                    RoundingMode.HALF_UP
                ).toInt()
            return BarcodeResult.BarcodeSuccess(weightItem)
        } else {
            return BarcodeResult.BarcodeFailure(BarcodeError.BARCODE_NOT_FOUND)
        }
    }

    sealed class BarcodeResult {
        data class BarcodeSuccess(val weightItem: Int) : BarcodeResult()
        data class BarcodeFailure(
            val error: BarcodeError,
            val extra: String? = null
        ) : BarcodeResult()
    }

    enum class BarcodeError {
        BARCODE_NOT_FOUND,
        PRODUCT_WEIGHT_IS_TOO_BIG
    }

    companion object {
        /**
         * BARCODE_WEIGHT_END is an exclusive substring bound, so the weight field is the five
         * characters at 7–11.
         */
        const val BARCODE_MIN_LENGTH = 13
        const val BARCODE_WEIGHT_START = 7
        const val BARCODE_WEIGHT_END = 12
        const val BARCODE_WEIGHT_ROUND_SCALE = 5
    }
}
