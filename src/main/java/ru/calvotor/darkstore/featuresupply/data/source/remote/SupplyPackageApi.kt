/*
 * Describes the REST calls for a package-from-warehouse supply task: its life cycle, plus product
 * additions and per-product edits. Every call except finish and dismiss returns the whole task as
 * a SupplyPackageTaskResponse, so a caller can refresh its state from the reply to a change. Task
 * and product ids go into the URL path. Retrofit URL-encodes path values by default, so a slash
 * inside an id does not split the path.
 */
package ru.calvotor.darkstore.featuresupply.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageAddProductRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageFindTaskByBarcodeRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageRemoveUserFromTaskRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageSetProductPartRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageUpsertProductDefectiveQuantityRequest
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyPackageUpsertProductQuantityRequest
import ru.calvotor.darkstore.featuresupply.data.model.response.SupplyPackageTaskResponse

/**
 * Unlike ImagesApi, this interface is public rather than internal, so it is visible outside the
 * module.
 */
interface SupplyPackageApi {

    @POST("tasks/supply/package-from-warehouse/{taskId}/start")
    suspend fun startTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    /**
     * Finish and dismiss declare an untyped payload, so neither gives back task state.
     */
    @POST("tasks/supply/package-from-warehouse/{taskId}/finish")
    suspend fun finishTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<Any?>>

    /**
     * The task is named in the path, while the details of the user to dismiss travel in the body.
     */
    @POST("tasks/supply/package-from-warehouse/{taskId}/dismiss")
    suspend fun removeUserFromTask(
        @Path("taskId") taskId: String,
        @Body body: SupplyPackageRemoveUserFromTaskRequest,
    ): Response<ApiResponse<Any?>>

    @GET("tasks/supply/package-from-warehouse/{taskId}")
    suspend fun getTask(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    /**
     * The barcode goes in a POST body rather than the URL, and the reply is the matching task
     * itself.
     */
    @POST("tasks/supply/package-from-warehouse/find-by-barcode")
    suspend fun findTaskByBarcode(
        @Body body: SupplyPackageFindTaskByBarcodeRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    @POST("tasks/supply/package-from-warehouse/{taskId}/product/add-accepted")
    suspend fun addAcceptedProduct(
        @Path("taskId") taskId: String,
        @Body body: SupplyPackageAddProductRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    /**
     * Accepted and defective additions share one request type and differ only in the endpoint they
     * hit.
     */
    @POST("tasks/supply/package-from-warehouse/{taskId}/product/add-defective")
    suspend fun addDefectiveProduct(
        @Path("taskId") taskId: String,
        @Body body: SupplyPackageAddProductRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    /**
     * Each per-product call names both the task and the product in the path and carries the new
     * value in its body.
     */
    @POST("tasks/supply/package-from-warehouse/{taskId}/product/{productId}/set-part")
    suspend fun setProductPart(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body body: SupplyPackageSetProductPartRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    @POST("tasks/supply/package-from-warehouse/{taskId}/product/{productId}/upsert-accepted-quantity")
    suspend fun upsertProductQuantity(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body body: SupplyPackageUpsertProductQuantityRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>

    /**
     * Defective quantity has its own request type, separate from the one for accepted quantity.
     */
    @POST("tasks/supply/package-from-warehouse/{taskId}/product/{productId}/upsert-defective-quantity")
    suspend fun upsertProductDefectiveQuantity(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body body: SupplyPackageUpsertProductDefectiveQuantityRequest,
    ): Response<ApiResponse<SupplyPackageTaskResponse>>
}
