/*
 * Resolves a scanned barcode to products for a write-off task, choosing the lookup strategy by the
 * task's type. Fruit and vegetable tasks search the product catalogue by barcode. Expiring-product
 * tasks match the barcode against the task's planned products, and otherwise treat it as a weight
 * code that the write-off repository calibrates to a product id. Custom tasks try up to three
 * catalogue searches in order and return the first that finds anything. Weight parsing is shared
 * between the expiring and custom paths, and other task types yield an empty list.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.corenetwork.usecase.InterceptableCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductRelationsFilter
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.NomenclatureCategory
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductFilterPluCodeBody
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRepository
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTask
import ru.calvotor.darkstore.featurewriteoff.domain.model.WriteOffTaskType

class PostProductByBarcodeUseCase(
    private val writeOffRepository: WriteOffRepository,
    private val productRepository: ProductRepository,
    override val errorInterceptor: ErrorInterceptor,
    override val analytics: Analytics
) : InterceptableCoroutinesUseCase<PostProductByBarcodeUseCase.RequestValues, List<ProductInfo>>() {

    /**
     * Always a single-element list, even when parsing failed and some fields are null.
     */
    private fun getPluCodes(barcode: String): List<ProductFilterPluCodeBody> =
        listOf(parseBarcodeToPluCode(barcode))

    /**
     * Splits the barcode by position: chars 0–1 are the prefix, 2–6 the code and 7–11 the weight
     * in grams. For example, "2100123004567" gives prefix "21", code "00123" and weight 456.
     * Fields are assigned one by one, so a failure leaves the earlier ones set: a 5-char barcode
     * keeps only the prefix, and non-digit weight characters keep the prefix and the code but
     * leave the weight null.
     */
    private fun parseBarcodeToPluCode(barcode: String): ProductFilterPluCodeBody {
        var prefix: String? = null
        var code: String? = null
        var weightInGrams: Int? = null

        // Catches both a barcode shorter than 12 characters and a non-numeric weight; the failure
        // is only logged, never thrown.
        val parsed = try {
            prefix = barcode.substring(0, 2)
            code = barcode.substring(2, 7)
            weightInGrams = barcode.substring(7, 12).toInt()
            true
        } catch (e: Exception) {
            false
        }

        if (parsed.not()) {
            Log.e("Unable to process barcode as weight: [${barcode}]")
        }

        return ProductFilterPluCodeBody(
            prefix,
            code,
            weightInGrams
        )
    }

    override suspend fun run(requestValues: RequestValues): List<ProductInfo> {
        Log.dr("PostProductByBarcodeUseCase, barcode: ${requestValues.barcode}")
        when (requestValues.task.type) {
            WriteOffTaskType.FRUITS_AND_VEGETABLES -> {
                return productRepository.postProductByFilter(
                    ProductFilterBody(
                        requestValues.barcode,
                        emptyList(),
                        null,
                        relationFilter = requestValues.relationFilter,
                    )
                )
            }
            WriteOffTaskType.EXPIRING_PRODUCTS -> {
                // A task without planned products cannot match anything, so an empty list comes
                // back before any parsing.
                val products = requestValues.task.plannedProducts ?: return emptyList()
                val contained = products.filter {
                    requestValues.barcode in it.productInfo.barcodes
                }.map { it.productInfo }

                // if not found in barcode of the product - try parsing as weight
                val wpc = parseBarcodeToPluCode(requestValues.barcode)
                // The calibration is requested only when no barcode matched and all three parsed
                // parts are present, which guards against the partial results
                // parseBarcodeToPluCode can return.
                return if (contained.isEmpty() &&
                    (wpc.code != null) && (wpc.prefix != null) && (wpc.weightInGrams != null)
                ) {
                    val calibration = writeOffRepository.postWriteOffWeightProductCalibration(
                        requestValues.task.taskId,
                        wpc.prefix!!,
                        wpc.code!!,
                        wpc.weightInGrams!!,
                    )
                    // Keeps only planned product ids equal to the calibrated id, so a calibration
                    // pointing outside the task gives an empty id list, and a null lookup result
                    // is turned into an empty list.
                    productRepository.getProductByIds(
                        products.map { it.productId }.filter { it == calibration.caliberProductId }
                    ) ?: listOf()
                } else contained
            }
            WriteOffTaskType.CUSTOM -> {
                // The first search uses the caller's relationFilter, SKIP_CHILD_PRODUCTS by
                // default, and any non-empty result is returned as is.
                val skipChildProductsDueToError =
                    productRepository.postProductByFilter(
                        ProductFilterBody(
                            requestValues.barcode,
                            emptyList(),
                            null,
                            relationFilter = requestValues.relationFilter,
                        )
                    )
                if (skipChildProductsDueToError.isNotEmpty()) return skipChildProductsDueToError

                // The second search drops the relation filter and keeps only BAKERY items.
                val bakery = productRepository
                    .postProductByFilter(
                        ProductFilterBody(
                            requestValues.barcode,
                            emptyList(),
                            null,
                            relationFilter = null,
                        )
                    )
                    .filter { it.nomenclatureCategory == NomenclatureCategory.BAKERY }
                if (bakery.isNotEmpty()) return bakery

                // The last resort searches by PLU code parsed from the barcode instead of the
                // barcode itself; a partly parsed code is still sent.
                return productRepository.postProductByFilter(
                    ProductFilterBody(
                        null,
                        getPluCodes(requestValues.barcode),
                        null,
                        relationFilter = requestValues.relationFilter,
                    )
                )
            }
            else -> {
                // Task types not handled above never hit a repository.
                return emptyList()
            }
        }
    }

    data class RequestValues(
        val barcode: String,
        val task: WriteOffTask,
        /**
         * If relation filter in [relationFilter] == SKIP_CHILD_PRODUCTS, search will be triggered first
         * without child products and if any products will be found in this search response will be returned.
         */
        val relationFilter: ProductRelationsFilter? = ProductRelationsFilter.SKIP_CHILD_PRODUCTS
    ) : BaseCoroutinesUseCase.RequestValues
}
