/*
 * Declares the Retrofit endpoint that looks up a supply product's package identifier from a GS1
 * barcode. The result comes wrapped in Response and ApiResponse for a parser to unwrap.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyProductBarcodeRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyProductPackageIdentifierResponse

interface SupplyProductsApi {

    /**
     * This is a POST with the barcode in the request body, and its path is relative to the
     * Retrofit base URL.
     */
    @POST("tasks/supply/products/find-by-gs1")
    suspend fun findProductByBarcodeGS1(
        @Body request: SupplyProductBarcodeRequest
    ): Response<ApiResponse<SupplyProductPackageIdentifierResponse>>
}
