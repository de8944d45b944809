/*
 * Classifies a scanned barcode as either a weighed PLU item or a plain barcode. Characters 0–1 are
 * the prefix and 2–6 the product code, and these are matched against every product's PLU codes. On
 * a match, run returns a weight result whose weight is read from characters 7–11 and converted to
 * kilograms; otherwise it returns the input unchanged.
 */
package app.obvorio.featuresupply.domain.usecase

import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.utils.Log
import app.obvorio.featuresupply.domain.model.ProductRecord
import app.obvorio.featuresupply.domain.model.ProductRecordPluCode
import app.obvorio.featuresupply.domain.model.SupplyRecognized
import app.obvorio.featuresupply.domain.model.SupplyRecognizedBarcode
import app.obvorio.featuresupply.domain.model.SupplyRecognizedWeightBarcode
import app.obvorio.featuresupply.presentation.model.SupplyTaskBarcode
import app.obvorio.network.usecase.BaseCoroutinesUseCase
import java.math.BigDecimal
import javax.inject.Inject

class RecognizeBarcodePluUseCase @Inject constructor(
    override val analytics: Analytics
) : BaseCoroutinesUseCase<RecognizeBarcodePluUseCase.RequestValues, SupplyRecognized>() {

    data class RequestValues(
        val supplyTaskBarcode: SupplyTaskBarcode,
        val products: List<ProductRecord>
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Treats the text as thousandths, so "01250" becomes 1.25; non-numeric text throws
     * NumberFormatException.
     */
    private fun convertWeightToKilogram(weight: String): String {
        return BigDecimal(weight).divide(BigDecimal(1000)).toString()
    }

    private fun getPrefix(barcode: String): String {
        return barcode.substring(0, 2)
    }

    private fun getProductCode(barcode: String): String {
        return barcode.substring(2, 7)
    }

    /**
     * Throws StringIndexOutOfBoundsException when the barcode is shorter than 12 characters.
     */
    private fun getWeight(barcode: String): String {
        return barcode.substring(7, 12)
    }

    override suspend fun run(requestValues: RequestValues): SupplyRecognized {
        Log.dr("RecognizeBarcodePluUseCase, barcode:${requestValues.supplyTaskBarcode.barcode}")

        val barcode = requestValues.supplyTaskBarcode.barcode

        var foundProduct: ProductRecord? = null
        var foundPlu: ProductRecordPluCode? = null

        // There is no early exit, so when several products match, the last matching product and
        // its PLU code win.
        requestValues.products.forEach { productRecord ->
            productRecord.run {
                // For example, barcode "2112345012500" matches a PLU with prefix "21" and code
                // "12345".
                val plu = pluCodes.firstOrNull { it.prefix == getPrefix(barcode) && it.code == getProductCode(barcode) }
                if (plu != null) {
                    foundProduct = this
                    foundPlu = plu
                }
            }
        }

        return if (foundPlu != null) {
            // Marked as a weight item and listing only the matched product's info; the full PLU
            // string is prefix plus code, here "2112345".
            SupplyRecognizedWeightBarcode(
                SupplyTaskBarcode(
                    barcode,
                    SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_WEIGHT_ITEMS,
                    if (foundProduct != null) arrayListOf(foundProduct!!.productInfo) else ArrayList(),
                    emptyList(),
                    emptyList(),
                    emptyList()
                ),
                foundPlu!!.prefix + foundPlu!!.code,
                foundPlu!!.prefix,
                foundPlu!!.code,
                convertWeightToKilogram(getWeight(barcode))
            )
        } else {
            // When nothing matches, including when the product list is empty, the original barcode
            // object is returned.
            SupplyRecognizedBarcode(requestValues.supplyTaskBarcode)
        }
    }
}
