/*
 * Wraps the assignments API for the data layer. Each suspend method awaits one api call and passes
 * its result to the inherited parseResult, whose return value becomes the method's typed result.
 * The class keeps no state beyond the api reference, so its methods can be called in any order.
 */
package ru.calvotor.darkstore.featureassignment.data.source.remote

import ru.calvotor.darkstore.corenetwork.RemoteDataSourceParser
import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi
import ru.calvotor.darkstore.featureassignment.data.model.request.AssignmentsCreateRequestValues
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypesResponse
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureprofiles.data.model.response.UserProfileResponse

class AssignmentRemoteDataSource(private val api: AssignmentsApi) : RemoteDataSourceParser() {

    suspend fun getAssignment(taskId: String): AssignmentTaskResponse =
        parseResult(api.getAssignment(taskId = taskId))

    suspend fun getAssignmentActionTypes(): AssignmentActionTypesResponse =
        parseResult(api.getAssignmentTaskTypes())

    suspend fun getAssignmentTaskList(): List<AssignmentTaskResponse> =
        parseResult(api.getAdminAssignments())

    suspend fun getAssignmentsCandidates(): List<UserProfileResponse> =
        parseResult(api.getAssignmentsCandidates())

    suspend fun postFinishAdminAssignment(taskId: String): AssignmentTaskResponse =
        parseResult(api.postFinishAdminAssignment(taskId = taskId))

    suspend fun putAdminAssignments(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?,
        durationSeconds: Int?
    ): List<AssignmentTaskResponse> {
        // The four arguments are passed by position into the request body, so their order must
        // match the AssignmentsCreateRequestValues constructor; comment and durationSeconds may be
        // null.
        val requestBody = AssignmentsCreateRequestValues(responsible, actionTypeId, comment, durationSeconds)
        return parseResult(api.putAdminAssignments(params = requestBody))
    }

}
