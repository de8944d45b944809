/*
 * Domain contract for assignment tasks: suspending calls return a Flow of Response wrappers for
 * fetching, listing, finishing and creating tasks and for listing candidate users. Task types come
 * back as a plain list, and the two mapping methods turn data-layer responses into domain
 * AssignmentTask objects.
 */
package ru.calvotor.darkstore.feature_assignment.domain.interfaces

import app.obvorio.network.model.Response
import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

interface AssignmentRepository {
    suspend fun getAssignmentTask(taskId: String): Flow<Response<AssignmentTask>>
    suspend fun getAssignmentTaskList(): Flow<Response<AssignmentAdminCollections>>
    /**
     * Unlike the other calls, this returns the list directly, with no Response wrapper to carry a
     * failure state.
     */
    suspend fun getAssignmentTaskTypes(): List<AssignmentActionType>
    suspend fun getAssignmentsCandidates(): Flow<Response<List<UserProfile>>>
    suspend fun postAssignmentTaskFinish(taskId: String): Flow<Response<AssignmentTask>>
    /**
     * responsible is a list of strings, which lets one call target several people, and the result
     * is a list of tasks; comment may be null, and the chosen type's commentRequired flag says
     * when one is needed.
     */
    suspend fun putAssignmentTask(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?
    ): Flow<Response<List<AssignmentTask>>>

    suspend fun formAssignmentTaskResponse(taskResponse: AssignmentTaskResponse): AssignmentTask
    suspend fun fromAssignmentTaskResponseList(taskListResponse: List<AssignmentTaskResponse>): List<AssignmentTask>

}
