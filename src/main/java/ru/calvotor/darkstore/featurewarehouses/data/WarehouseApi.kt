/*
 * Declares the two Retrofit calls that fetch warehouses. Both return the raw Response, with the
 * body wrapped in ApiResponse.
 */
package ru.calvotor.darkstore.featurewarehouses.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featurewarehouses.data.model.request.WarehouseSearchRequest
import ru.calvotor.darkstore.featurewarehouses.data.model.response.GatewayInventoryWarehouses
import ru.calvotor.darkstore.featurewarehouses.data.model.response.WarehouseListResponse

interface WarehouseApi {

    /**
     * Fetches the full warehouse dictionary with no filter.
     */
    @GET("dictionaries/warehouses")
    suspend fun getAllWarehouses(): Response<ApiResponse<WarehouseListResponse>>

    /**
     * Searches inventory warehouses, sending the filters as the JSON body.
     */
    @POST("dictionaries/warehouses/inventory/search")
    suspend fun searchInventoryWarehouses(
        @Body body: WarehouseSearchRequest,
    ): Response<ApiResponse<GatewayInventoryWarehouses>>
}
