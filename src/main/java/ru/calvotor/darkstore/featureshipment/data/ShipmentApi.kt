/*
 * Declares the Retrofit endpoints for shipment-from-store tasks as suspend functions resolved
 * against the configured base URL. Each returns a Response wrapping ApiResponse, so a non-2xx
 * status comes back as a value to inspect rather than an exception, while network failures still
 * throw. Apart from listing active tasks and creating one, every call targets a task through the
 * taskId path segment, and product calls add productId. Most calls that change a task return the
 * whole updated task.
 */
package ru.calvotor.darkstore.featureshipment.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentCreateRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductPieceRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightCheckRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentProductWeightRequest
import ru.calvotor.darkstore.featureshipment.data.model.request.ShipmentUpdateRecipientStoreRequest
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentActiveTasksResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentCheckWeightProductResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentProductStocksResponse
import ru.calvotor.darkstore.featureshipment.data.model.response.ShipmentTaskResponse

interface ShipmentApi {

    @GET("tasks/shipment-from-store/active")
    suspend fun getShipmentActiveTasks(): Response<ApiResponse<ShipmentActiveTasksResponse>>

    /**
     * Retrofit URL-encodes path values by default, so an id with reserved characters is escaped
     * rather than adding path segments.
     */
    @GET("tasks/shipment-from-store/{taskId}")
    suspend fun getShipmentTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ShipmentTaskResponse>>

    /**
     * Only the recipient store id is sent, and the created task comes back in the same shape as
     * getShipmentTask.
     */
    @POST("tasks/shipment-from-store/create")
    suspend fun postShipmentCreateTask(
        @Body createRequest: ShipmentCreateRequest
    ): Response<ApiResponse<ShipmentTaskResponse>>

    @POST("tasks/shipment-from-store/{taskId}/prepare-for-shipment")
    suspend fun postPrepareForShipmentTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ShipmentTaskResponse>>

    /**
     * The payload type is Unit, so only the status and the response wrapper carry meaning here.
     */
    @POST("tasks/shipment-from-store/{taskId}/cancel")
    suspend fun postCancelShipmentTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<Unit>>

    @POST("tasks/shipment-from-store/{taskId}/recipient")
    suspend fun postUpdateShipmentRecipient(
        @Path("taskId") taskId: String,
        @Body recipientUpdateRequest: ShipmentUpdateRecipientStoreRequest
    ): Response<ApiResponse<ShipmentTaskResponse>>

    /**
     * Like cancel and delete, this has a Unit payload, so a caller that needs the task state
     * afterwards must fetch it separately.
     */
    @POST("tasks/shipment-from-store/{taskId}/ship")
    suspend fun postShipment(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<Unit>>

    /**
     * Despite the post prefix, this issues a GET with both ids in the path and no body.
     */
    @GET("tasks/shipment-from-store/{taskId}/products/{productId}/stocks")
    suspend fun postShipmentProductStock(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String
    ): Response<ApiResponse<ShipmentProductStocksResponse>>

    /**
     * The inventoryTaskId argument fills the taskId segment, and the body's version and parts are
     * sent as the caller built them, with no checks here.
     */
    @POST("tasks/shipment-from-store/{taskId}/products/{productId}/piece/upsert")
    suspend fun postShipmentPieceProduct(
        @Path("taskId") inventoryTaskId: String,
        @Path("productId") productId: String,
        @Body pieceProduct: ShipmentProductPieceRequest,
    ): Response<ApiResponse<ShipmentTaskResponse>>

    /**
     * This is the weight variant of the piece upsert, with the same path and binding, but each
     * part carries a list of gram weights instead of one quantity.
     */
    @POST("tasks/shipment-from-store/{taskId}/products/{productId}/weight/upsert")
    suspend fun postShipmentWeightProduct(
        @Path("taskId") inventoryTaskId: String,
        @Path("productId") productId: String,
        @Body pieceProduct: ShipmentProductWeightRequest,
    ): Response<ApiResponse<ShipmentTaskResponse>>

    /**
     * Removing one product returns the whole task, unlike deleting the task itself below, which
     * returns no payload.
     */
    @DELETE("tasks/shipment-from-store/{taskId}/products/{productId}")
    suspend fun deleteProductFromShipmentTask(
        @Path("taskId") inventoryTaskId: String,
        @Path("productId") productId: String
    ): Response<ApiResponse<ShipmentTaskResponse>>

    @DELETE("tasks/shipment-from-store/{taskId}")
    suspend fun postDeleteShipmentTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<Unit>>

    /**
     * This is a POST with weight parts but, unlike the weight upsert, no version, and its result
     * type is separate from the task.
     */
    @POST("tasks/shipment-from-store/{taskId}/products/{productId}/check-weight-product-stocks")
    suspend fun postShipmentProductWeightStock(
        @Path("taskId") inventoryTaskId: String,
        @Path("productId") productId: String,
        @Body weightProductCheckRequest: ShipmentProductWeightCheckRequest,
    ): Response<ApiResponse<ShipmentCheckWeightProductResponse>>
}
