/*
 * Declares suspend Retrofit calls for assignment tasks: creating with PUT, listing and fetching
 * tasks, finishing a task, listing candidate users and loading the action type dictionary. Each
 * call returns the raw Response wrapping ApiResponse, so callers must check the HTTP status and
 * unwrap the body themselves.
 */
package ru.calvotor.darkstore.featureassignment.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.calvotor.darkstore.corenetwork.model.ApiResponse
import ru.calvotor.darkstore.featureassignment.data.model.request.AssignmentsCreateRequestValues
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypesResponse
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

interface AssignmentsApi {

  /**
   * Sends the request values as the body and receives the resulting task list.
   */
  @PUT("tasks/admin/assignments")
  suspend fun putAdminAssignments(
    @Body params: AssignmentsCreateRequestValues,
  ): Response<ApiResponse<List<AssignmentTaskResponse>>>

  @GET("tasks/admin/assignments")
  suspend fun getAdminAssignments(): Response<ApiResponse<List<AssignmentTaskResponse>>>

  /**
   * Retrofit inserts taskId into the path and URL-encodes it.
   */
  @GET("tasks/assignments/{taskId}")
  suspend fun getAssignment(
    @Path("taskId") taskId: String,
  ): Response<ApiResponse<AssignmentTaskResponse>>

  /**
   * Finishes the task named by taskId and returns that task as the server reports it.
   */
  @POST("tasks/admin/assignments/{taskId}/finish")
  suspend fun postFinishAdminAssignment(
    @Path("taskId") taskId: String,
  ): Response<ApiResponse<AssignmentTaskResponse>>

  @GET("tasks/admin/assignments/candidates")
  suspend fun getAssignmentsCandidates(): Response<ApiResponse<List<UserProfileResponse>>>

  @GET("dictionaries/assignments/types")
  suspend fun getAssignmentTaskTypes(): Response<ApiResponse<AssignmentActionTypesResponse>>
}
