/*
 * Turns a scanned barcode into a nightly inventory result. It first searches the products already
 * counted in the given task. If none matches, it falls back to the catalogue lookup, where weight
 * products go to the weight-to-piece use case and other products become a new inventory product.
 * Each collaborator is a Provider and is fetched with get() only on the branch that uses it.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.getFormattedBarcode
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase

import javax.inject.Provider

class FindNightInventoryProductByBarcodeUseCase(
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val weightProductToPieceUseCase: Provider<WeightProductToPieceUseCase>,
    private val createNightlyInventoryProductUseCase: Provider<CreateNightlyInventoryProductUseCase>,
    override val analytics: Analytics,
    ) : BaseCoroutinesUseCase<FindNightInventoryProductByBarcodeUseCase.RequestValues, NightlyInventoryBarcodeResult>() {

    /**
     * The task is optional; when it is null, the counted-products search is skipped and only the
     * catalogue lookup runs.
     */
    data class RequestValues(
        val barcode: String,
        val task: NightlyInventoryTask? = null,
        ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(
        requestValues: RequestValues,
        ): NightlyInventoryBarcodeResult {
        Log.dr("FindProductByBarcodeUseCase, barcode: ${requestValues.barcode}")

        val task = requestValues.task
        val barcode = requestValues.barcode.getFormattedBarcode()
        val formattedBarcode = barcode.getFormattedBarcode()

        // The first counted product whose barcode set contains the formatted code is returned, so
        // an item already counted never reaches the catalogue call.
        task?.countedProducts?.forEach { product ->
            if (formattedBarcode in product.productDetails.barcodes) {
                return NightlyInventoryBarcodeResult.ProductResult(product)
            }
        }

        val productResultList = getProductByBarcodeUseCase.get().run(
            GetProductByBarcodeUseCase.RequestValues(barcode = requestValues.barcode)
        )

        // Only the first catalogue match is used; an empty list ends the search with the not-found
        // result.
        val product = productResultList.firstOrNull() ?: return NightlyInventoryBarcodeResult.BarcodeNotFoundResult

        return if (product.isWeight) {
            // This branch receives the formatted barcode and the task, and its result is returned
            // as is rather than wrapped in a product result.
            weightProductToPieceUseCase.get().run(
                WeightProductToPieceUseCase.RequestValues(product, barcode, task)
            )
        } else {
            val productResult = createNightlyInventoryProductUseCase.get().run(
                CreateNightlyInventoryProductUseCase.RequestValues(task, product)
            )
            NightlyInventoryBarcodeResult.ProductResult(productResult)
        }
    }
}
