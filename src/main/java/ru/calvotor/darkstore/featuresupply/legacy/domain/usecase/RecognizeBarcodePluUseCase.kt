/*
 * Classifies a scanned barcode as either a weight-item PLU barcode or an ordinary one. run splits
 * the barcode at fixed positions with the private helpers and looks through the supplied products'
 * PLU codes for a matching prefix and code. On a match it returns a SupplyRecognizedWeightBarcode
 * with the weight in kilograms. Otherwise it returns a SupplyRecognizedBarcode wrapping the input
 * unchanged.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.usecase

import java.math.BigDecimal
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecord
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.ProductRecordPluCode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognized
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedBarcode
import ru.calvotor.darkstore.featuresupply.legacy.domain.model.SupplyRecognizedWeightBarcode
import ru.calvotor.darkstore.featuresupply.legacy.presentation.model.SupplyTaskBarcode

class RecognizeBarcodePluUseCase(override val analytics: Analytics) :
    BaseCoroutinesUseCase<RecognizeBarcodePluUseCase.RequestValues, SupplyRecognized>() {

    override suspend fun run(requestValues: RequestValues): SupplyRecognized {
        Log.dr("RecognizeBarcodePluUseCase, barcode:${requestValues.supplyTaskBarcode.barcode}")

        val scannedBarcode = requestValues.supplyTaskBarcode.barcode
        var productPlu: Pair<ProductRecord?, ProductRecordPluCode>? = null

        // The last product with a matching PLU code wins
        requestValues.products.forEach { product ->
            product.pluCodes.firstOrNull { plu ->
                plu.prefix == getPrefix(scannedBarcode) && plu.code == getProductCode(
                    scannedBarcode
                )
            }?.let {

                productPlu = product to it
            }
        }
        // Copying into a local val lets the compiler smart-cast it, which it cannot do for a var
        // that the lambda captures and changes.
        val product = productPlu
        return if (product != null) {
            val barcodePrefix = product.second.prefix
            val barcodeCode = product.second.code

            val supplyTaskBarcode = SupplyTaskBarcode(
                barcode = scannedBarcode,
                identification = SupplyTaskBarcode.Identification.BARCODE_IDENTIFY_WEIGHT_ITEMS,
                products = product.first?.let { arrayListOf(it.productInfo) } ?: arrayListOf(),
                boxes = emptyList(),
                packages = emptyList(),
                oversize = emptyList(),
                containers = emptyList()
            )
            // A matched barcode needs at least 12 characters, with a number at positions 7 to 11.
            // For example, "2212345001500" gives prefix "22", code "12345", pluCode "2212345" and
            // weight "00150", which becomes weightItem "0.15".
            SupplyRecognizedWeightBarcode(
                supplyTaskBarcode = supplyTaskBarcode,
                pluCode = "$barcodePrefix$barcodeCode",
                prefix = barcodePrefix,
                productCode = barcodeCode,
                weightItem = convertWeightToKilogram(getWeight(scannedBarcode)),
            )
        } else {
            SupplyRecognizedBarcode(supplyTaskBarcode = requestValues.supplyTaskBarcode)
        }
    }

    private fun getPrefix(barcode: String) = barcode.substring(0, 2)

    private fun getProductCode(barcode: String) = barcode.substring(2, 7)

    private fun getWeight(barcode: String) = barcode.substring(7, 12)

    /**
     * Dividing by 1000 always terminates, so divide needs no rounding mode; the scale is kept
     * minimal, so "01000" gives "1".
     */
    private fun convertWeightToKilogram(weight: String) = BigDecimal(weight).divide(BigDecimal(1000)).toString()

    data class RequestValues(val supplyTaskBarcode: SupplyTaskBarcode, val products: List<ProductRecord>) :
        BaseCoroutinesUseCase.RequestValues
}
