/*
 * Retrofit interface for the supply-defects-review task workflow. It lists active tasks, fetches,
 * starts and finishes a task, records per-product review results, calibrates weight, and cancels a
 * product review. Task and product ids fill the URL path segments, and the request bodies carry
 * everything else. Each per-product review call returns the full updated task, so a caller can
 * refresh its copy straight from the reply.
 */
package ru.calvotor.darkstore.featuresupplydefects.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.CalibrateWeightProductRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.CancelProductReviewRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.FinishSupplyDefectTaskRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductDefectiveRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductWithPartsRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.request.UpsertProductWithoutDefectRequest
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.CalibrateWeightProductResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectCompactTaskCollectionResponse
import ru.calvotor.darkstore.featuresupplydefects.data.model.response.SupplyDefectTaskResponse

interface SupplyDefectApi {
    /**
     * The payload is typed as Any, so finishing yields no typed result beyond the ApiResponse
     * wrapper and the HTTP status.
     */
    @POST("tasks/supply-defects-review/{taskId}/finish")
    suspend fun finishTaskSupplyDefect(
        @Path("taskId") taskId: String,
        @Body request: FinishSupplyDefectTaskRequest
    ): Response<ApiResponse<Any>>

    /**
     * Start sends no body, so the path task id is the only input, and the reply is the started
     * task.
     */
    @POST("tasks/supply-defects-review/{taskId}/start")
    suspend fun startTaskSupplyDefect(@Path("taskId") taskId: String): Response<ApiResponse<SupplyDefectTaskResponse>>

    /**
     * Marks one product of the task as reviewed with no defects.
     */
    @POST("tasks/supply-defects-review/{taskId}/product/{productId}/reviewed-without-defects")
    suspend fun upsertProductWithoutDefectSupplyDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: UpsertProductWithoutDefectRequest
    ): Response<ApiResponse<SupplyDefectTaskResponse>>

    /**
     * Posts to the same URL as upsertProductDefectWithPartsSupplyDefect, and only the request body
     * type differs; a change to that path affects both calls.
     */
    @POST("tasks/supply-defects-review/{taskId}/product/{productId}/upsert-defective-quantity-with-parts")
    suspend fun upsertProductDefectSupplyDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body upsertDefectiveRequest: UpsertProductDefectiveRequest
    ): Response<ApiResponse<SupplyDefectTaskResponse>>

    @POST("tasks/supply-defects-review/{taskId}/product/{productId}/upsert-defective-quantity-with-parts")
    suspend fun upsertProductDefectWithPartsSupplyDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: UpsertProductWithPartsRequest
    ): Response<ApiResponse<SupplyDefectTaskResponse>>

    /**
     * Returns a compact collection rather than full task responses, so a full task needs a
     * separate getTaskSupplyDefect call.
     */
    @GET("tasks/supply-defects-review/active")
    suspend fun getActiveTasksSupplyDefect(): Response<ApiResponse<SupplyDefectCompactTaskCollectionResponse>>

    /**
     * Returns the same SupplyDefectTaskResponse type that SupplyDefectLocalDataSource caches.
     */
    @GET("tasks/supply-defects-review/{taskId}")
    suspend fun getTaskSupplyDefect(@Path("taskId") taskId: String): Response<ApiResponse<SupplyDefectTaskResponse>>

    /**
     * Unlike the per-product calls, this has no productId path segment, and its reply is a
     * dedicated calibration response rather than the task.
     */
    @POST("tasks/supply-defects-review/{taskId}/products/calibrate")
    suspend fun calibrateWeightProduct(
        @Path("taskId") taskId: String,
        @Body request: CalibrateWeightProductRequest
    ): Response<ApiResponse<CalibrateWeightProductResponse>>

    /**
     * Cancels the review of one product and returns the updated task.
     */
    @POST("tasks/supply-defects-review/{taskId}/product/{productId}/cancel")
    suspend fun cancelProductReviewSupplyDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: CancelProductReviewRequest
    ): Response<ApiResponse<SupplyDefectTaskResponse>>
}
