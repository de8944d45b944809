/*
 * Declares the Retrofit contract for nightly inventory as suspend HTTP calls, each returning the
 * raw Response around an ApiResponse envelope. Paths are resolved against the client's base URL.
 * Most calls are addressed either by a task id under tasks/inventory/nightly or by an iteration id
 * under its revisions/iterations branch, with a product id narrowing either to one item. Because
 * the return type is Response, non-success HTTP statuses come back as values for callers to
 * inspect, while transport failures still throw from the suspend call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductPartsRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryProductQuantityRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.request.NightlyInventoryWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryCalibrateWeightProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationDiscrepanciesResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationProductResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryIterationsResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryNotInventoriedProductsResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryProductCountResultResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskListItemsResponse
import ru.calvotor.darkstore.featurenightlyinventory.data.model.response.NightlyInventoryTaskResponse

interface NightlyInventoryApi {

    /**
     * storeId is sent as a query parameter, so a store id "7" requests
     * tasks/inventory/nightly/available?storeId=7.
     */
    @GET("tasks/inventory/nightly/available")
    suspend fun getNightlyInventoryTasksList(
        @Query("storeId") storeId: String,
    ): Response<ApiResponse<NightlyInventoryTaskListItemsResponse>>

    @GET("tasks/inventory/nightly/{taskId}")
    suspend fun getNightlyInventoryTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    /**
     * Unlike the other calls, the path carries no task or iteration id, so the request body alone
     * identifies what is calibrated.
     */
    @POST("tasks/inventory/nightly/products/calibrate")
    suspend fun calibrateWeightProduct(
        @Body request: NightlyInventoryWeightProductCalibrationRequest
    ): Response<ApiResponse<NightlyInventoryCalibrateWeightProductResponse>>

    /**
     * Starting posts no body; the task id in the path is the only input, and the reply is the same
     * task model that the plain task GET returns.
     */
    @POST("tasks/inventory/nightly/{taskId}/start")
    suspend fun startNightlyInventoryTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    @GET("tasks/inventory/nightly/revisions/iterations/{iterationId}/products/not-inventoried")
    suspend fun getNightlyInventoryNotInventoriedProducts(
        @Path("iterationId") iterationId: String
    ): Response<ApiResponse<NightlyInventoryNotInventoriedProductsResponse>>

    /**
     * Adding a count shares its path and request type with editProductQuantity, so only POST
     * versus PUT tells the server which action is meant.
     */
    @POST("tasks/inventory/nightly/{taskId}/products/{productId}")
    suspend fun addProductQuantity(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: NightlyInventoryProductQuantityRequest
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    @PUT("tasks/inventory/nightly/{taskId}/products/{productId}")
    suspend fun editProductQuantity(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: NightlyInventoryProductQuantityRequest
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    /**
     * Parts go to a sub-path of the product with their own request type, yet the reply is still
     * the whole task.
     */
    @POST("tasks/inventory/nightly/{taskId}/products/{productId}/parts")
    suspend fun addNightlyInventoryProductParts(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: NightlyInventoryProductPartsRequest
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    /**
     * Like starting, finishing sends only the task id and gets the task model back.
     */
    @POST("tasks/inventory/nightly/{taskId}/finish")
    suspend fun finishNightlyRevisionTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<NightlyInventoryTaskResponse>>

    @GET("tasks/inventory/nightly/revisions/iterations/{iterationId}/products/{productId}")
    suspend fun getNightlyInventoryIterationProduct(
        @Path("iterationId") iterationId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<NightlyInventoryIterationProductResponse>>

    /**
     * This GET shares its path with editProductDiscrepancy but decodes a different response type,
     * so changing one model leaves the other call untouched.
     */
    @GET("tasks/inventory/nightly/revisions/iterations/{iterationId}/discrepancies/products/{productId}")
    suspend fun getNightlyInventoryIterationProductDiscrepancy(
        @Path("iterationId") iterationId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<NightlyInventoryProductCountResultResponse>>

    @GET("tasks/inventory/nightly/revisions/iterations/{iterationId}/discrepancies")
    suspend fun getNightlyInventoryIterationDiscrepancies(
        @Path("iterationId") iterationId: String
    ): Response<ApiResponse<NightlyInventoryIterationDiscrepanciesResponse>>

    /**
     * Reuses the task-level quantity request to correct a count inside an iteration.
     */
    @PUT("tasks/inventory/nightly/revisions/iterations/{iterationId}/discrepancies/products/{productId}")
    suspend fun editProductDiscrepancy(
        @Path("iterationId") iterationId: String,
        @Path("productId") productId: String,
        @Body request: NightlyInventoryProductQuantityRequest,
    ): Response<ApiResponse<NightlyInventoryIterationProductResponse>>

    /**
     * Finishing an iteration replies with the iterations model rather than a task.
     */
    @POST("tasks/inventory/nightly/revisions/iterations/{iterationId}/finish")
    suspend fun finishNightlyRevisionIteration(
        @Path("iterationId") iterationId: String
    ): Response<ApiResponse<NightlyInventoryIterationsResponse>>
}
