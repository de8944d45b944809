/*
 * Finds products for a scanned barcode using at most two repository queries. The first searches by
 * the barcode itself and returns any non-empty result. Otherwise the barcode is read as a
 * weighted-item code: a two-character prefix, a five-character code and a five-digit weight in
 * grams. That is sent as a single PLU filter. If the barcode cannot be split that way, an empty
 * list is returned without a second request.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterPluCodeBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

class GetProductByBarcodeUseCase(
    private val repository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics,
) : InterceptableCoroutinesUseCase<GetProductByBarcodeUseCase.RequestValues, List<ProductInfo>>() {

    public override suspend fun run(requestValues: RequestValues): List<ProductInfo> {
        Log.dr("GetProductByBarcodeUseCase, ids:" + requestValues.barcode)

        val byBarcode = repository.postProductByFilter(
            ProductFilterBody(
                productBarcode = requestValues.barcode,
                pluCodes = listOf(),
                productNamePhrase = null,
                relationFilter = requestValues.relationsFilter
            )
        )

        // A direct barcode match always wins, so the weight parse and the second request happen
        // only when nothing matched.
        if (byBarcode.isNotEmpty()) {
            return byBarcode
        }

        // A null here means the barcode did not fit the weight layout.
        val pluCodeBody = parseBarcodeAsWeight(requestValues.barcode) ?: return listOf()

        return repository.postProductByFilter(
            ProductFilterBody(
                productBarcode = null,
                pluCodes = listOf(pluCodeBody),
                productNamePhrase = null,
                relationFilter = requestValues.relationsFilter
            )
        )
    }

    /**
     * Example: "2112345006508" gives prefix "21", code "12345" and weight "00650", which becomes
     * 650 grams. Characters from index 12 on are ignored. A barcode shorter than 12 characters
     * throws from substring, and a non-numeric weight throws from toInt. Both are caught, logged
     * and turned into null.
     */
    private fun parseBarcodeAsWeight(barcode: String): ProductFilterPluCodeBody? {
        return try {
            ProductFilterPluCodeBody(
                prefix = barcode.substring(PRODUCT_PREFIX_START, PRODUCT_PREFIX_END),
                code = barcode.substring(PRODUCT_CODE_START, PRODUCT_CODE_END),
                weightInGrams = barcode.substring(PRODUCT_WEIGHT_START, PRODUCT_WEIGHT_END).toInt()
            )
        } catch (e: Exception) {
            Log.e("Unable to process barcode as weight: [$barcode]")
            null
        }
    }

    data class RequestValues(
        val barcode: String,
        val relationsFilter: ProductRelationsFilter = ProductRelationsFilter.SKIP_CHILD_PRODUCTS
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * The ranges are half-open substring bounds, and each end equals the next start, so the three
     * parts cover indices 0 to 11 without gaps.
     */
    companion object {
        private const val PRODUCT_PREFIX_START = 0
        private const val PRODUCT_PREFIX_END = 2

        private const val PRODUCT_CODE_START = 2
        private const val PRODUCT_CODE_END = 7

        private const val PRODUCT_WEIGHT_START = 7
        private const val PRODUCT_WEIGHT_END = 12
    }
}
