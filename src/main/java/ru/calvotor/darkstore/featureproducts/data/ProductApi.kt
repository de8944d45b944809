/*
 * Retrofit endpoints that fetch products by filter or by a list of ids, each sent as a POST with
 * the request object as body.
 */
package ru.calvotor.darkstore.featureproducts.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByFilterRequest
import ru.calvotor.darkstore.featureproducts.data.model.request.ProductByIdsRequest
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductByFilterResponse
import ru.calvotor.darkstore.featureproducts.data.model.response.ProductInfoResponse

interface ProductApi {

    /**
     * Suspend call for coroutines; the raw Response keeps the HTTP status, with the body wrapped
     * in ApiResponse.
     */
    @POST("products/by-filter")
    suspend fun postProductByFilter(
        @Body params: ProductByFilterRequest
    ): Response<ApiResponse<ProductByFilterResponse>>

    /**
     * Returns product info for the given ids as a list inside ApiResponse.
     */
    @POST("products/by-ids")
    suspend fun postProductByIds(
        @Body params: ProductByIdsRequest
    ): Response<ApiResponse<List<ProductInfoResponse>>>
}
