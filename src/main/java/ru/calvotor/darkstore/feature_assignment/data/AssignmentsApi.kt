/*
 * Declares the Retrofit endpoints for assignment tasks: the admin list, creation, candidate users,
 * the action type dictionary, a single-task lookup and finishing. Each suspend call returns the
 * raw Retrofit Response around the shared ApiResponse envelope. Callers therefore check the HTTP
 * status and unwrap the payload themselves.
 */
package ru.calvotor.darkstore.feature_assignment.data

import app.obvorio.network.model.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvotor.darkstore.feature_assignment.data.model.request.AssignmentsCreateRequestValues
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypesResponse
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

interface AssignmentsApi {
    @GET("tasks/admin/assignments")
    suspend fun getAdminAssignments(): Response<ApiResponse<List<AssignmentTaskResponse>>>

    /**
     * One body names several responsibles with a single action type and comment, and the reply is
     * a list of tasks, not one task.
     */
    @PUT("tasks/admin/assignments")
    suspend fun putAdminAssignments(
        @Body params: AssignmentsCreateRequestValues,
    ): Response<ApiResponse<List<AssignmentTaskResponse>>>

    @GET("tasks/admin/assignments/candidates")
    suspend fun getAssignmentsCandidates(): Response<ApiResponse<List<UserProfileResponse>>>

    @GET("dictionaries/assignments/types")
    suspend fun getAssignmentTaskTypes(): Response<ApiResponse<AssignmentActionTypesResponse>>

    /**
     * The taskId fills the path placeholder here, and the same placeholder is used under the admin
     * prefix by the finish call below.
     */
    @GET("tasks/assignments/{taskId}")
    suspend fun getAssignment(@Path("taskId") taskId: String): Response<ApiResponse<AssignmentTaskResponse>>

    @POST("tasks/admin/assignments/{taskId}/finish")
    suspend fun postFinishAdminAssignment(
        @Path("taskId") taskId: String,
    ): Response<ApiResponse<AssignmentTaskResponse>>
}
