/*
 * Turns a scanned weight barcode for a weighted product into a piece product for the nightly
 * inventory. run first checks the barcode against the product's details with the weight-barcode
 * handler. It then sends the parsed weight to the calibration use case, loads the first returned
 * caliber product from the repository, and builds the inventory product from it with the optional
 * task. A rejected barcode, a failed calibration response or an empty caliber list each yield
 * BarcodeNotFoundResult. The calibration and creation use cases are fetched from their providers
 * on each call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase

import java.util.NoSuchElementException

import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.corenetwork.usecase.BaseCoroutinesUseCase
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.CalibratingProduct
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryBarcodeResult
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryProductDetails
import ru.calvotor.darkstore.featurenightlyinventory.domain.model.NightlyInventoryTask
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository
import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

import javax.inject.Provider

/**
 * Калибрует весовой продукт по штрих-коду и возвращает созданный штучный продукт для ночной инвентаризации
 */
class WeightProductToPieceUseCase(
    private val calibrateProductUseCase: Provider<CalibrateNightlyInventoryWeightProductUseCase>,
    private val productRepository: ProductRepository,
    private val createNightlyInventoryProductUseCase: Provider<CreateNightlyInventoryProductUseCase>,
    private val handleWeightBarcodeUseCase: HandleNightlyInventoryWeightBarcodeUseCase,
    override val analytics: Analytics
) : BaseCoroutinesUseCase<WeightProductToPieceUseCase.RequestValues, NightlyInventoryBarcodeResult>() {

    /**
     * task defaults to null and is passed unchanged to product creation.
     */
    data class RequestValues(
        val productInfo: ProductInfo,
        val barcode: String,
        val task: NightlyInventoryTask? = null
    ) : BaseCoroutinesUseCase.RequestValues

    /**
     * Runs in the scope of requestValues, so productInfo, barcode and task are read directly, and
     * return@run leaves this lambda with an early result.
     */
    override suspend fun run(requestValues: RequestValues) = requestValues.run {
        Log.dr("WeightProductToPieceUseCase, productId: ${productInfo.productId}, barcode: $barcode")

        // Проверим, что штрих код относится к весовому товару
        val weightBarcodeResult = handleWeightBarcodeUseCase.run(
            HandleNightlyInventoryWeightBarcodeUseCase.RequestValues(
                barcode,
                NightlyInventoryProductDetails(
                    name = productInfo.name,
                    photo = productInfo.photo,
                    barcodes = productInfo.barcodes,
                    pluCodes = productInfo.pluCodes,
                    isWeighting = true
                )
            )
        )
        // Any result other than BarcodeSuccess ends the flow here. Past this check the result is
        // smart-cast, so weightItem can be read below.
        if (weightBarcodeResult !is HandleNightlyInventoryWeightBarcodeUseCase.BarcodeResult.BarcodeSuccess) {
            return@run NightlyInventoryBarcodeResult.BarcodeNotFoundResult
        }

        // Калибруем продукт по результату разбора весового штрих кода
        val calibratedProductRequest = CalibrateNightlyInventoryWeightProductUseCase.RequestValues(
            listOf(
                CalibratingProduct(
                    weightingProductId = productInfo.productId,
                    weightsInGrams = setOf(weightBarcodeResult.weightItem)
                )
            )
        )
        // The provider is resolved only now. The request holds one CalibratingProduct whose weight
        // set has a single entry.
        val calibrateProductResponse = calibrateProductUseCase.get().execute(calibratedProductRequest)

        // After this check the response is smart-cast, which gives access to data.
        if (calibrateProductResponse !is Response.Success) {
            return@run NightlyInventoryBarcodeResult.BarcodeNotFoundResult
        }

        // first() throws NoSuchElementException when products or calibers is empty. That case is
        // caught below and reported as not found.
        try {
            // Из ответа берем id калибра и создаем штучный продукт через репозиторий
            val productId =
                calibrateProductResponse.data.products.first().calibers.first().caliberProductId
            // The caliber's own product id is loaded here, not the weighted product's id, so the
            // created product is the piece product.
            val data = productRepository.getProductById(productId)

            val product = createNightlyInventoryProductUseCase.get().run(
                CreateNightlyInventoryProductUseCase.RequestValues(
                    task = task,
                    productInfo = data
                )
            )

            NightlyInventoryBarcodeResult.ProductResult(product)
        } catch (e: NoSuchElementException) {
            // The error is logged, and the caller then receives the same result as for an
            // unrecognised barcode.
            Log.ec(e)
            NightlyInventoryBarcodeResult.BarcodeNotFoundResult
        }
    }
}
