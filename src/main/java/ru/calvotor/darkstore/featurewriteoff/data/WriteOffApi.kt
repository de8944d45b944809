/*
 * Describes, as a Retrofit interface, the HTTP endpoints for write-off tasks: reason dictionaries,
 * listing active tasks, fetching one task, creating, starting, finishing or cancelling a task, and
 * adding, weighing, calibrating, stock-checking or deleting its products. Every method is a
 * suspend call that returns the raw Retrofit Response around ApiResponse. An HTTP error status
 * therefore comes back as a Response with isSuccessful false rather than as an exception, and
 * callers must check it before reading the body. Paths have no leading slash, so Retrofit resolves
 * them against the path of the base URL.
 */
package ru.calvotor.darkstore.featurewriteoff.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductPieceRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffProductWeightRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductCalibrationRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.request.WriteOffWeightProductStocksCheckRequest
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffActiveTasksResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffCategoriesResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffStocksProductResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffTaskResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductCalibrationResponse
import ru.calvotor.darkstore.featurewriteoff.data.model.response.WriteOffWeightProductStocksCheckResponse

interface WriteOffApi {
    /**
     * The task type string becomes one path segment, and Retrofit URL-encodes it.
     */
    @GET("dictionaries/reasons/write-off/{taskType}")
    suspend fun getWriteOffReasonsByType(@Path("taskType") writeOffTaskType: String): Response<ApiResponse<WriteOffCategoriesResponse>>

    @GET("dictionaries/reasons/responsible-storage/write-off")
    suspend fun getWriteOffResponsibleStorageReasons(): Response<ApiResponse<WriteOffCategoriesResponse>>

    @GET("tasks/write-off/active")
    suspend fun getWriteOffActiveList(): Response<ApiResponse<WriteOffActiveTasksResponse>>

    @GET("tasks/write-off/{taskId}")
    suspend fun getWriteOffTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    @GET("tasks/write-off/{taskId}/products/{productId}/stocks")
    suspend fun getWriteOffStocksProduct(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<WriteOffStocksProductResponse>>

    /**
     * Like most mutations in this interface, this call replies with a WriteOffTaskResponse rather
     * than an empty body.
     */
    @DELETE("tasks/write-off/{taskId}/products/{productId}")
    suspend fun deleteWriteOffProduct(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    /**
     * Sends no body; the created task is read from the WriteOffTaskResponse in the reply.
     */
    @POST("tasks/write-off")
    suspend fun postWriteOffCustomTask(): Response<ApiResponse<WriteOffTaskResponse>>

    /**
     * Weight and piece quantities go to separate endpoints, the weight path here and the piece
     * path below, each with its own request body type.
     */
    @POST("tasks/write-off/{taskId}/products/{productId}/weight")
    suspend fun postWriteOffCustomProductWeight(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body params: WriteOffProductWeightRequest,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    @POST("tasks/write-off/{taskId}/cancel")
    suspend fun postWriteOffCancelTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    @POST("tasks/write-off/{taskId}/finish")
    suspend fun postWriteOffFinish(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    @POST("tasks/write-off/{taskId}/products/{productId}/piece")
    suspend fun postWriteOffProductPiece(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body params: WriteOffProductPieceRequest,
    ): Response<ApiResponse<WriteOffTaskResponse>>

    /**
     * Calibration is posted per task because the path has no productId. It returns its own
     * response type instead of the task.
     */
    @POST("tasks/write-off/{taskId}/products/calibrate")
    suspend fun postWriteOffWeightProductCalibration(
        @Path("taskId") taskId: String,
        @Body request: WriteOffWeightProductCalibrationRequest,
    ): Response<ApiResponse<WriteOffWeightProductCalibrationResponse>>

    /**
     * Posts to the stocks sub-path of a product's weight and returns a stock-check result rather
     * than the task.
     */
    @POST("tasks/write-off/{taskId}/products/{productId}/weight/stocks")
    suspend fun postWriteOffWeightProductStockCheck(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body params: WriteOffWeightProductStocksCheckRequest,
    ): Response<ApiResponse<WriteOffWeightProductStocksCheckResponse>>

    @POST("tasks/write-off/{taskId}/start")
    suspend fun postWriteOffStart(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<WriteOffTaskResponse>>
}
