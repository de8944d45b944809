/*
 * Looks up the package identifier of a supply product by its GS1 barcode. The request goes to the
 * api unchanged, and its response is handed to the inherited parseResult.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyProductBarcodeRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyProductPackageIdentifierResponse

class SupplyProductsRemoteDataSource(
    val api: SupplyProductsApi,
) : RemoteDataSourceParser() {
    suspend fun findProductByBarcodeGS1(
        request: SupplyProductBarcodeRequest,
    ): SupplyProductPackageIdentifierResponse {
        val response = api.findProductByBarcodeGS1(request = request)
        return parseResult(response)
    }
}
