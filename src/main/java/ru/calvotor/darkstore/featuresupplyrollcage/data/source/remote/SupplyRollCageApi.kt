/*
 * Retrofit interface for the supply task endpoints used by the roll-cage flow. Every call is a
 * suspend function returning the raw Retrofit Response around an ApiResponse envelope, so callers
 * must check both the HTTP status and the envelope contents. Most endpoints act on one task by id
 * and reply with the updated SupplyTaskResponse, the same type the local data source stores; the
 * rest fetch evaluation reasons, the discrepancy total or completed history.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.request.ProductPartRequest
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskCompletedListResponse
import ru.calvotor.darkstore.featuresupply.legacy.data.model.response.SupplyTaskResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditConsolidatedContainerRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.EditRollCageProductRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.RollCageEvaluationRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.request.StartRollCageTaskRequest
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.EvaluationResponse
import ru.calvotor.darkstore.featuresupplyrollcage.data.model.response.SupplyRootRollCageTaskDiscrepancyResponse

interface SupplyRollCageApi {
    /**
     * The body carries the start parameters; the reply is the started task.
     */
    @POST("tasks/supply/{taskId}/start")
    suspend fun startRollCageTask(
        @Path("taskId") taskId: String,
        @Body request: StartRollCageTaskRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The only endpoint without a task id; it returns the dictionary of supply evaluation reasons.
     */
    @GET("dictionaries/evaluation/reasons/supply")
    suspend fun getEvaluationReasons(): Response<ApiResponse<EvaluationResponse>>

    /**
     * Sends the evaluation in the body and returns the task as the server then holds it.
     */
    @POST("tasks/supply/{taskId}/evaluation")
    suspend fun upsertEvaluationSupply(
        @Path("taskId") taskId: String,
        @Body request: RollCageEvaluationRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Shares its URL with getRootSupplyTask below.
     */
    @GET("tasks/supply/{taskId}")
    suspend fun getRollCageTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * No body parameter, so Retrofit sends an empty body; the path id alone selects the task.
     */
    @POST("tasks/supply/{taskId}/finish")
    suspend fun finishRollCageTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Like finish, sent with an empty body and only the path id.
     */
    @POST("tasks/supply/{taskId}/dismiss")
    suspend fun dismissRollCageTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * PUT with a body that replaces the consolidated containers info for this task.
     */
    @PUT("tasks/supply/{taskId}/consolidated/containers/info")
    suspend fun editConsolidatedContainersInfo(
        @Path("taskId") taskId: String,
        @Body request: EditConsolidatedContainerRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Identical request to getRollCageTask; only the name and parameter name mark that a root task
     * id is passed.
     */
    @GET("tasks/supply/{taskId}")
    suspend fun getRootSupplyTask(
        @Path("taskId") rootTaskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Returns the discrepancy total for the root task in its own response type, not a task.
     */
    @GET("tasks/supply/{taskId}/discrepancy/total")
    suspend fun getRootSupplyTaskDiscrepancy(
        @Path("taskId") rootTaskId: String
    ): Response<ApiResponse<SupplyRootRollCageTaskDiscrepancyResponse>>

    /**
     * Returns the list of completed tasks consolidated under the root task.
     */
    @GET("tasks/supply/{taskId}/consolidated/completed")
    suspend fun getHistoryRootSupplyTask(
        @Path("taskId") rootTaskId: String
    ): Response<ApiResponse<SupplyTaskCompletedListResponse>>

    /**
     * documentNumber travels in the query string, so Retrofit URL-encodes it; the PUT itself goes
     * with an empty body.
     */
    @PUT("tasks/supply/{taskId}/document-number/edit")
    suspend fun editDocumentNumber(
        @Path("taskId") taskId: String,
        @Query(value = "documentNumber") documentNumber: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Sent with an empty body; only the path id selects the task whose discrepancy is committed.
     */
    @POST("tasks/supply/{taskId}/commit")
    suspend fun commitRollCageTaskDiscrepancy(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * The request describes the accepted part; the predicates in this package match parts on its
     * best-before and production dates.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/parts/accept")
    suspend fun acceptRollCageProduct(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: ProductPartRequest
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Reverses acceptance of the product; no body, both ids come from the path.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/unaccept")
    suspend fun unacceptRollCageProduct(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String
    ): Response<ApiResponse<SupplyTaskResponse>>

    /**
     * Edits product data through POST, whereas container info is edited through PUT.
     */
    @POST("tasks/supply/{taskId}/products/{productId}/edit")
    suspend fun editRollCageProduct(
        @Path("taskId") taskId: String,
        @Path("productId") productId: String,
        @Body request: EditRollCageProductRequest
    ): Response<ApiResponse<SupplyTaskResponse>>
}
