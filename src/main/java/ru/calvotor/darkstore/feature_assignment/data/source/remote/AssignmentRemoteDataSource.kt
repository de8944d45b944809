/*
 * Gives coroutine callers the assignment endpoints: each suspend method calls one AssignmentsApi
 * method and passes its result to the inherited parseResult, which returns the declared response
 * type. The injected Retrofit goes only to the parent class, and no state is kept between calls.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.remote

import app.obvorio.network.RemoteDataSourceParser
import javax.inject.Inject
import retrofit2.Retrofit
import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi
import ru.calvotor.darkstore.feature_assignment.data.model.request.AssignmentsCreateRequestValues
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypesResponse
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.feature_profiles.data.model.response.UserProfileResponse

class AssignmentRemoteDataSource @Inject constructor(
    private val api: AssignmentsApi,
    retrofit: Retrofit

) : RemoteDataSourceParser(retrofit) {

    suspend fun getAssignment(taskId: String): AssignmentTaskResponse = parseResult(api.getAssignment(taskId))

    /**
     * Action types are read from the getAssignmentTaskTypes endpoint.
     */
    suspend fun getAssignmentActionTypes(): AssignmentActionTypesResponse = parseResult(api.getAssignmentTaskTypes())

    /**
     * Lists come from the admin assignments endpoint.
     */
    suspend fun getAssignmentTaskList(): List<AssignmentTaskResponse> = parseResult(api.getAdminAssignments())

    suspend fun getAssignmentsCandidates(): List<UserProfileResponse> = parseResult(api.getAssignmentsCandidates())

    suspend fun postFinishAdminAssignment(taskId: String): AssignmentTaskResponse =
        parseResult(api.postFinishAdminAssignment(taskId))

    /**
     * The three arguments are packed, in this order, into one AssignmentsCreateRequestValues body;
     * a null comment is passed through unchanged.
     */
    suspend fun putAdminAssignments(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?
    ): List<AssignmentTaskResponse> = parseResult(
        api.putAdminAssignments(AssignmentsCreateRequestValues(responsible, actionTypeId, comment))
    )
}
