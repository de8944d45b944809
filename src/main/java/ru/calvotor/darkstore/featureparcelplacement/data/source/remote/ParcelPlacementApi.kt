/*
 * Declares the Retrofit endpoints for parcel placement tasks as suspend functions whose paths are
 * resolved against the Retrofit base URL. Each returns the raw Response wrapping an ApiResponse
 * envelope, so unpacking status and body is left to the caller; ParcelPlacementRemoteDataSource
 * does that through parseResult. Task-level calls carry the task id as a path segment, while
 * parcel calls also send a request body. Every POST answers with the full task, so one reply is
 * enough for the caller to refresh its task state.
 */
package ru.calvotor.darkstore.featureparcelplacement.data.source.remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.CreateParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.EditParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.PlaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.request.UnplaceParcelRequest
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementCompactTaskResponse
import ru.calvotor.darkstore.featureparcelplacement.data.model.response.ParcelPlacementTaskResponse

internal interface ParcelPlacementApi {

    /**
     * Returns only the compact form of each active task; the detailed form for one task comes from
     * getTask.
     */
    @GET("tasks/parcel-placement/active")
    suspend fun getActiveTasks(): Response<ApiResponse<List<ParcelPlacementCompactTaskResponse>>>

    @GET("tasks/parcel-placement/{taskId}")
    suspend fun getTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    @POST("tasks/parcel-placement/{taskId}/start")
    suspend fun startTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    @POST("tasks/parcel-placement/{taskId}/finish")
    suspend fun finishTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    @POST("tasks/parcel-placement/{taskId}/suspend")
    suspend fun suspendTask(
        @Path("taskId") taskId: String
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    /**
     * Unlike place and unplace, no task id appears in this path; the task is identified inside
     * CreateParcelRequest.
     */
    @POST("tasks/parcel-placement/parcels/create")
    suspend fun createParcel(
        @Body createParcelRequest: CreateParcelRequest
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    /**
     * Addressed by parcel id alone, with no task id in the path; the flags to change travel in the
     * body.
     */
    @POST("tasks/parcel-placement/parcels/{parcelId}/edit")
    suspend fun editParcel(
        @Path("parcelId") parcelId: String,
        @Body placeParcelRequest: EditParcelRequest
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    @POST("tasks/parcel-placement/{taskId}/parcels/place")
    suspend fun placeParcel(
        @Path("taskId") taskId: String,
        @Body placeParcelRequest: PlaceParcelRequest
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>

    @POST("tasks/parcel-placement/{taskId}/parcels/unplace")
    suspend fun unplaceParcel(
        @Path("taskId") taskId: String,
        @Body placeParcelRequest: UnplaceParcelRequest
    ): Response<ApiResponse<ParcelPlacementTaskResponse>>
}
