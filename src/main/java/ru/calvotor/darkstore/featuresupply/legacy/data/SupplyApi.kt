/*
 * Declares the Retrofit HTTP contract for supply tasks. It covers listing and searching tasks,
 * moving a task through start, suspend, finish, reopen, cancel, refuse and dismiss, and accepting
 * or unaccepting products, boxes, parcels and parcel containers. It also covers editing product
 * parts and defects, and reading the reason and defect dictionaries. Every method is a suspend
 * call returning the raw Response around an ApiResponse, so an HTTP error status arrives as a
 * value the caller must check, while transport failures still throw. Every POST, PUT and DELETE
 * except the search replies with a SupplyTaskResponse, and paths carry no leading slash, so they
 * resolve against the Retrofit base URL.
 */
package ru.calvotor.darkstore.featuresupply.legacy.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupply.data.model.request.SupplyFileIdsRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyFindTaskRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyReasonRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsDraftPieceRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsDraftWeightRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.SupplyTaskDefectsRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.DefectDictionaryCollectionResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyReasonCollectionResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompactCollectionsResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompletedResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskDiscrepancyResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse

interface SupplyApi {

    /**
     * The {taskId} placeholder inside the constant is filled by the argument bound through
     * PATH_TASK_ID, so the constant's text and PATH_TASK_ID must keep the same name.
     */
    @GET(ENDPOINT_GET_SUPPLY_TASK)
    suspend fun getSupplyTask(
        @Path(PATH_TASK_ID) taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @GET("tasks/supply/active")
    suspend fun getSupplyTasks(): Response<ApiResponse<SupplyTaskCompactCollectionsResponse>>

    @POST(ENDPOINT_START_SUPPLY_TASK)
    suspend fun postSupplyTaskStart(
        @Path(PATH_TASK_ID) taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @GET("dictionaries/reasons/defect")
    suspend fun getSupplyDefectReasons(): Response<ApiResponse<DefectDictionaryCollectionResponse>>

    @GET("tasks/supply/refuse/reasons")
    suspend fun getSupplyTaskReasons(): Response<ApiResponse<SupplyReasonCollectionResponse>>

    /**
     * The refusal reason travels as a JSON body built by the configured converter from
     * SupplyReasonRequest, while the task id stays in the path.
     */
    @POST("tasks/supply/{taskId}/refuse")
    suspend fun postSupplyTaskRefuse(
        @Path(PATH_TASK_ID) taskId: String,
        @Body params: SupplyReasonRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Search criteria go in the request body rather than the query string, and the reply uses the
     * same compact collection type as the active-task list.
     */
    @POST("tasks/supply/find")
    suspend fun postSupplyFindTask(
        @Body params: SupplyFindTaskRequest
    ): Response<ApiResponse<SupplyTaskCompactCollectionsResponse>>

    /**
     * Binds the literal "taskId" rather than PATH_TASK_ID, which is equivalent only while that
     * constant still holds the same text.
     */
    @POST(ENDPOINT_FINISH_SUPPLY_TASK)
    suspend fun postSupplyTaskFinish(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @GET("tasks/supply/{taskId}/completed")
    suspend fun getSupplyCompletedTask(
        @Path(PATH_TASK_ID) taskId: String
    ): Response<ApiResponse<SupplyTaskCompletedResponse>>

    @POST("tasks/supply/{taskId}/products/{productId}/accept")
    suspend fun postProductRecordAccept(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The box number is passed as a String, so a value such as "007" keeps its leading zeros in
     * the path.
     */
    @POST("tasks/supply/{taskId}/boxes/{number}/accept")
    suspend fun postSupplyTaskBoxAccept(
        @Path("taskId") taskId: String,
        @Path("number") number: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/products/{productId}/unaccept")
    suspend fun postSupplyRecordCancel(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Sends no body, so the task and product ids in the path are the whole request.
     */
    @POST("tasks/supply/{taskId}/products/{productId}")
    suspend fun postProductRecordAdd(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/parcels/{parcelId}/accept")
    suspend fun postSupplyPackageAccept(
        @Path("taskId") taskId: String,
        @Path("parcelId") parcelId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/parcels/{parcelId}/unaccept")
    suspend fun postSupplyPackageCancel(
        @Path("taskId") taskId: String,
        @Path("parcelId") parcelId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/parcel-containers/{parcelContainerId}/accept")
    suspend fun postSupplyPackageContainersAccept(
        @Path("taskId") taskId: String,
        @Path("parcelContainerId") parcelContainerId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/parcel-containers/{parcelContainerId}/unaccept")
    suspend fun postSupplyPackageContainersCancel(
        @Path("taskId") taskId: String,
        @Path("parcelContainerId") packageId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The Int index is written into the path as text, so partIndex 2 yields .../parts/2. No range
     * check happens here, and the part's new values go in ProductPartRequest.
     */
    @PUT("tasks/supply/{taskId}/products/{productId}/parts/{partIndex}")
    suspend fun postProductRecordPartUpdate(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Path("partIndex") partIndex: Int,
        @Body params: ProductPartRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Unlike the PUT and DELETE on the same resource, this call takes no index and no body.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/parts")
    suspend fun postProductRecordPartAdd(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Shares its path with the PUT above and differs only in the HTTP method and the missing body.
     */
    @DELETE("tasks/supply/{taskId}/products/{productId}/parts/{partIndex}")
    suspend fun deleteProductRecordPart(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Path("partIndex") partIndex: Int,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/defects")
    suspend fun postSupplyProductDefect(
        @Path("taskId") taskId: String,
        @Body params: SupplyTaskDefectsRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The defect to delete is addressed by productId, with no separate defect id in the path.
     */
    @DELETE("tasks/supply/{taskId}/defects/{productId}")
    suspend fun deleteSupplyTaskProductDefect(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Issued as a GET despite the post prefix in its name, so it sends no body and returns a
     * discrepancy model rather than the task.
     */
    @GET("tasks/supply/{taskId}/discrepancy")
    suspend fun postSupplyTaskDiscrepancy(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskDiscrepancyResponse>>

    /**
     * Piece and weight drafts use separate endpoints with different body types, so the caller must
     * pick the one that fits how the product is counted.
     */
    @POST("tasks/supply/{taskId}/defects/draft/piece")
    suspend fun postSupplyTaskDraftDefectsPiece(
        @Path("taskId") taskId: String,
        @Body params: SupplyTaskDefectsDraftPieceRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/defects/draft/weight")
    suspend fun postSupplyTaskDraftDefectsWeight(
        @Path("taskId") taskId: String,
        @Body params: SupplyTaskDefectsDraftWeightRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/suspend")
    suspend fun suspendSupplyTask(
        @Path(PATH_TASK_ID) taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/reopen")
    suspend fun postSupplyTaskReopen(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Read with a GET and answered with a full SupplyTaskResponse, not a refund-specific type.
     */
    @GET("tasks/supply/{taskId}/refund")
    suspend fun getSupplyTaskRefund(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/cancel")
    suspend fun postSupplyTaskCancel(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * A PUT with the complete list of file ids in SupplyFileIdsRequest.
     */
    @PUT("tasks/supply/{taskId}/attachments")
    suspend fun upsertSupplyTaskAttachments(
        @Path("taskId") taskId: String,
        @Body request: SupplyFileIdsRequest,
    ): Response<ApiResponse<SupplyTaskResponse>>

    @POST("tasks/supply/{taskId}/dismiss")
    suspend fun removeUserFromTask(
        @Path(PATH_TASK_ID) taskId: String,
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The values are const val because annotation arguments must be compile-time constants.
     */
    companion object {
        const val PATH_TASK_ID = "taskId"
        const val ENDPOINT_GET_SUPPLY_TASK = "tasks/supply/{taskId}"
        const val ENDPOINT_GET_SUPPLY_HISTORY_TASK = "tasks/supply/{taskId}/consolidated/completed"
        const val ENDPOINT_START_SUPPLY_TASK = "tasks/supply/{taskId}/start"
        const val ENDPOINT_FINISH_SUPPLY_TASK = "tasks/supply/{taskId}/finish"
    }
}
