/*
 * Declares the Retrofit HTTP endpoints for supply tasks. They list, find and read tasks, with
 * their completed, refund and discrepancy views, and load the reason and defect-reason
 * dictionaries. They also change packages, boxes, product records, their parts and defects. Each
 * call is a suspend function returning retrofit2.Response around ApiResponse, so a caller sees the
 * HTTP status and the body and must unwrap both. Most calls under a taskId answer with the whole
 * SupplyTaskResponse, so the updated task comes back from each change.
 */
package app.obvorio.featuresupply.data

import app.obvorio.featuresupply.data.model.request.ProductIdRequest
import app.obvorio.featuresupply.data.model.request.ProductPartRequest
import app.obvorio.featuresupply.data.model.request.ProductsByFilterRequest
import app.obvorio.featuresupply.data.model.request.SupplyFindTaskRequest
import app.obvorio.featuresupply.data.model.request.SupplyReasonRequest
import app.obvorio.featuresupply.data.model.request.SupplyTaskDefectsRequest
import app.obvorio.featuresupply.data.model.response.DefectDictionaryCollectionResponse
import app.obvorio.featuresupply.data.model.response.SupplyProductsByFilterResponseCollections
import app.obvorio.featuresupply.data.model.response.SupplyReasonCollectionResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompactCollectionsResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskCompletedResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskDiscrepancyResponse
import app.obvorio.featuresupply.data.model.response.SupplyTaskResponse
import app.obvorio.network.model.ApiResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface SupplyApi {

    @GET("tasks/supply/active")
    suspend fun getSupplyTasks(): Response<ApiResponse<SupplyTaskCompactCollectionsResponse>>

    /**
     * Cancel is a POST with no body and answers with the updated task rather than an empty result.
     */
    @POST("tasks/supply/{taskId}/cancel")
    suspend fun postSupplyTaskCancel(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    @GET("tasks/supply/{taskId}")
    suspend fun getSupplyTask(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    @GET("tasks/supply/{taskId}/completed")
    suspend fun getSupplyCompletedTask(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskCompletedResponse>>

    @GET("dictionaries/reasons/defect")
    suspend fun getSupplyDefectReasons(): Response<ApiResponse<DefectDictionaryCollectionResponse>>

    @GET("tasks/supply/reasons")
    suspend fun getSupplyTaskReasons(): Response<ApiResponse<SupplyReasonCollectionResponse>>

    /**
     * Refund is read with GET and comes back in the same full task shape as getSupplyTask.
     */
    @GET("tasks/supply/{taskId}/refund")
    suspend fun getSupplyTaskRefund(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Search criteria travel in the request body, not in query parameters; the answer is a
     * collection of products here and of compact tasks for find below.
     */
    @POST("products/by-filter")
    suspend fun postProductsByFilter(@Body params: ProductsByFilterRequest): Response<ApiResponse<SupplyProductsByFilterResponseCollections>>

    @POST("tasks/supply/find")
    suspend fun postSupplyFindTask(@Body params: SupplyFindTaskRequest): Response<ApiResponse<SupplyTaskCompactCollectionsResponse>>

    /**
     * Package accept and unaccept differ only in the last path segment; both take the task and
     * package ids in the path and send no body.
     */
    @POST("tasks/supply/{taskId}/packages/{packageId}/accept")
    suspend fun postSupplyPackageAccept(
        @Path("taskId") taskId: String,
        @Path("packageId") packageId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/packages/{packageId}/unaccept")
    suspend fun postSupplyPackageCancel(
        @Path("taskId") taskId: String,
        @Path("packageId") packageId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/defects")
    suspend fun postSupplyProductDefect(
        @Path("taskId") taskId: String,
        @Body params: SupplyTaskDefectsRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Adding a product sends its id in the body, while accept and unaccept below address an
     * existing record by productId in the path.
     */
    @POST("tasks/supply/{taskId}/products/add")
    suspend fun postProductRecordAdd(
        @Path("taskId") taskId: String,
        @Body params: ProductIdRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/products/{productId}/accept")
    suspend fun postProductRecordAccept(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/products/{productId}/unaccept")
    suspend fun postSupplyRecordCancel(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Adding a part carries only task and product ids; part values are sent only through the edit
     * endpoint below, in a ProductPartRequest.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/parts")
    suspend fun postProductRecordPartAdd(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Part deletion is a POST to a /delete path, not an HTTP DELETE; partIndex is an Int written
     * into the path as decimal text, so index 0 gives .../parts/0/delete.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/parts/{partIndex}/delete")
    suspend fun deleteProductRecordPart(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Path("partIndex") partIndex: Int
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/products/{productId}/parts/{partIndex}/edit")
    suspend fun postProductRecordPartUpdate(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Path("partIndex") partIndex: Int,
        @Body params: ProductPartRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The box is addressed by its number string rather than an id; Retrofit URL-encodes path
     * values by default, so a character such as a slash in the number does not split the path.
     */
    @POST("tasks/supply/{taskId}/boxes/{number}/accept")
    suspend fun postSupplyTaskBoxAccept(
        @Path("taskId") taskId: String,
        @Path("number") number: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Discrepancy is the only POST under a taskId here whose answer is a discrepancy response
     * instead of the task.
     */
    @POST("tasks/supply/{taskId}/discrepancy")
    suspend fun postSupplyTaskDiscrepancy(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskDiscrepancyResponse>>

    @POST("tasks/supply/{taskId}/finish")
    suspend fun postSupplyTaskFinish(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Refuse carries its reason in the body, while finish, reopen, start and suspend send only the
     * task id in the path.
     */
    @POST("tasks/supply/{taskId}/refuse")
    suspend fun postSupplyTaskRefuse(
        @Path("taskId") taskId: String,
        @Body params: SupplyReasonRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/reopen")
    suspend fun postSupplyTaskReopen(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/start")
    suspend fun postSupplyTaskStart(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/suspend")
    suspend fun suspendSupplyTask(@Path("taskId") taskId: String): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Unlike part deletion above, removing a product's defect uses the HTTP DELETE verb.
     */
    @DELETE("tasks/supply/{taskId}/defects/{productId}")
    suspend fun deleteSupplyTaskProductDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String
    ): Response<ApiResponse<SupplyTaskResponse>>
}
