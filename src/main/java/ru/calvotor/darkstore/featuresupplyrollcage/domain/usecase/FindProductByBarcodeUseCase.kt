/*
 * Resolves a scanned barcode to a product of a roll-cage supply task. Task products are tried in
 * list order: each is checked by its own barcodes, then its package barcodes, then as a weight
 * barcode unless isJS1 is set, and the first match returns at once. If no task product matches,
 * the catalogue is searched by product barcode and then by package barcode. A catalogue hit
 * becomes a task product through CreateSupplyRollCageProductUseCase. A miss everywhere yields
 * BarcodeNotFoundResult.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetPackageByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.GetProductByBarcodeUseCase
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.BarcodeProductResult
import ru.calvotor.darkstore.featuresupplyrollcage.domain.model.SupplyRollCageTask
import javax.inject.Provider

/**
 * The catalogue lookups and product creation come through Provider, so an instance is fetched with
 * get() only when no task product matches; the weight handler is injected directly.
 */
class FindProductByBarcodeUseCase(
    private val getProductByBarcodeUseCase: Provider<GetProductByBarcodeUseCase>,
    private val getPackageByBarcodeUseCase: Provider<GetPackageByBarcodeUseCase>,
    private val createSupplyRollCageProductUseCase: Provider<CreateSupplyRollCageProductUseCase>,
    private val handleWeightBarcodeUseCase: HandleWeightBarcodeUseCase,
    override val analytics: Analytics,
) : BaseCoroutinesUseCase<FindProductByBarcodeUseCase.RequestValues, BarcodeProductResult>() {

    data class RequestValues(
        val barcode: String,
        val task: SupplyRollCageTask,
        val isJS1: Boolean = false,
    ) : BaseCoroutinesUseCase.RequestValues

    override suspend fun run(requestValues: RequestValues): BarcodeProductResult {
        Log.dr("FindProductByBarcodeUseCase, barcode: ${requestValues.barcode}")
        // Products already in the task are checked first, then the catalogue is searched
        requestValues.task.products.forEach { product ->
            if (product.productInfo.barcodes.contains(requestValues.barcode)) {
                return BarcodeProductResult.ProductResult(product)
            }
            // All three checks run on one product before the loop moves on, so an earlier product
            // matched by a package barcode wins over a later product matched by its own barcode.
            val packageResult = product.productInfo.packages.find { it.barcodes.contains(requestValues.barcode) }
            if (packageResult != null) {
                return BarcodeProductResult.ProductPackageResult(product, packageResult)
            }
            // With isJS1 true the weight check is skipped, so a task product matches only on an
            // exact product or package barcode.
            if (!requestValues.isJS1) {
                val weightResult = handleWeightBarcodeUseCase.run(HandleWeightBarcodeUseCase.RequestValues(requestValues.barcode, product.productInfo))
                if (weightResult is HandleWeightBarcodeUseCase.BarcodeResult.BarcodeSuccess) {
                    return BarcodeProductResult.ProductResult(product)
                }
            }
        }

        // Only the first search hit is used, and it is turned into a task product before being
        // returned.
        val productFromSearch = getProductByBarcodeUseCase.get().run(
            GetProductByBarcodeUseCase.RequestValues(requestValues.barcode)
        ).firstOrNull()
        if (productFromSearch != null) {
            val product = createSupplyRollCageProductUseCase.get().run(
                CreateSupplyRollCageProductUseCase.RequestValues(requestValues.task, productFromSearch)
            )
            return BarcodeProductResult.ProductResult(product)
        }

        val packageFromSearch = getPackageByBarcodeUseCase.get().run(
            GetPackageByBarcodeUseCase.RequestValues(requestValues.barcode)
        ).firstOrNull()
        if (packageFromSearch != null) {
            // The package search result is scanned again for the package that carries this
            // barcode. If none of its packages lists the barcode, control falls through to not
            // found.
            val productPackageResult = packageFromSearch.packages.find { it.barcodes.contains(requestValues.barcode) }
            if (productPackageResult != null) {
                val product = createSupplyRollCageProductUseCase.get().run(
                    CreateSupplyRollCageProductUseCase.RequestValues(requestValues.task, packageFromSearch)
                )
                return BarcodeProductResult.ProductPackageResult(product, productPackageResult)
            }
        }

        return BarcodeProductResult.BarcodeNotFoundResult
    }
}
