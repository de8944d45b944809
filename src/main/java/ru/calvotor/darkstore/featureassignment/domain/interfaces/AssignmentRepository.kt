/*
 * Defines the data-access contract for assignments, with every method suspending. Most calls
 * return a Flow, so callers collect it to receive Response values for list, single-task, finish,
 * create and candidate requests. The two mappers turn AssignmentTaskResponse data objects into
 * AssignmentTask domain models.
 */
package ru.calvotor.darkstore.featureassignment.domain.interfaces

import kotlinx.coroutines.flow.Flow
import ru.calvotor.darkstore.corenetwork.model.Response

import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

interface AssignmentRepository {

    suspend fun getAssignmentTaskList(): Flow<Response<AssignmentAdminCollections>>

    suspend fun getAssignmentTask(taskId: String): Flow<Response<AssignmentTask>>

    suspend fun postAssignmentTaskFinish(taskId: String): Flow<Response<AssignmentTask>>


    /**
     * Creates tasks for a list of responsible user ids and returns a list of tasks. The comment
     * and durationSeconds parameters may be null.
     */
    suspend fun putAssignmentTask(responsible: List<String>, actionTypeId: Int, comment: String?, durationSeconds: Int?): Flow<Response<List<AssignmentTask>>>
    /**
     * Unlike the other fetches, this returns the types directly, with no Flow or Response wrapper.
     */
    suspend fun getAssignmentTaskTypes(): List<AssignmentActionType>
    suspend fun getAssignmentsCandidates(): Flow<Response<List<UserProfile>>>



    suspend fun formAssignmentTaskResponse(
        taskResponse: AssignmentTaskResponse
    ) : AssignmentTask


    suspend fun fromAssignmentTaskResponseList(
        taskListResponse: List<AssignmentTaskResponse>
    ) : List<AssignmentTask>
}
