/*
 * Serves fixed in-memory assignment data for callers of the repository interface, so they get
 * answers without a network. Every public method rebuilds its result from the three internal
 * factory functions, and each flow-returning method wraps that result in a single Response.Success
 * emission. No state is kept between calls. Action type ids are drawn at random on each factory
 * call, so they differ between calls and can even repeat within one list; matching a type by id
 * across calls does not hold.
 */
package ru.calvotor.darkstore.feature_assignment.data.repo

import app.obvorio.network.model.Response
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.util.Date
import kotlin.random.Random
import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

/**
 * Stub for [AssignmentRepository]
 */
class StubAssignmentRepository : AssignmentRepository {

    /**
     * Draws the id from 0 to 99 inclusive on each call, so two types can share an id and the same
     * description gets a new id every time.
     */
    private fun createAssignmentActionType(
        description: String,
        commentRequired: Boolean
    ): AssignmentActionType {
        return AssignmentActionType(
            actionTypeId = Random.nextInt(0, 100),
            description = description,
            commentRequired = commentRequired
        )
    }

    /**
     * Builds seven types; only the last one requires a comment, which gives callers one case of
     * the required-comment path.
     */
    internal fun createAssignmentActionTypes(): List<AssignmentActionType> {
        return listOf(
            createAssignmentActionType(
                description = "Разгрузка",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Раскладка товаров",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Уборка склада",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Уборка туалета",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Ремонт велосипеда",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Уборка территории",
                commentRequired = false
            ),
            createAssignmentActionType(
                description = "Другая",
                commentRequired = true
            ),
        )
    }

    /**
     * Builds two pending tasks whose timestamps come from the current clock on each call, so
     * repeated calls yield later times.
     */
    internal fun createAssignmentAdminCollections(): AssignmentAdminCollections {
        return AssignmentAdminCollections(
            listOf(
                AssignmentTask(
                    taskId = "544f0058-1a75-4e83-b964-ec72b1aef4d0",
                    createdAt = Date(System.currentTimeMillis() - (50 * 60 * 1000)),
                    status = AssignmentTaskStatus.PENDING,
                    responsible = UserProfile("1", "Иван П", "+7 (000) 000-00-01"),
                    createdBy = UserProfile("100", "Пётр Сидоров", "+7 (000) 000-00-02"),
                    actionType = createAssignmentActionType(
                        description = "Ремонт велосипеда",
                        commentRequired = false
                    ),
                    comment = null
                ),
                AssignmentTask(
                    taskId = "90e58255-6405-4920-9cf4-ee42bffe530d",
                    createdAt = Date(System.currentTimeMillis() - 4_000_000L),
                    status = AssignmentTaskStatus.PENDING,
                    responsible = UserProfile("0", "Олег К", "+7 (000) 000-00-03."),
                    createdBy = UserProfile("100", "Пётр Сидоров", "+7 (000) 000-00-02"),
                    actionType = createAssignmentActionType(
                        description = "Раскладка товаров",
                        commentRequired = false
                    ),
                    comment = "Закончить до 21:30"
                )
            )
        )
    }

    /**
     * The ids "0" and "1" match the responsible users of the two stub tasks above.
     */
    internal fun createAssignmentsCandidates(): List<UserProfile> {
        return listOf(
            UserProfile(
                "0",
                "Олег К",
                "+7 (000) 000-00-03."
            ),
            UserProfile(
                "1",
                "Иван П",
                "+7 (000) 000-00-01"
            )
        )
    }

    /**
     * Returns list of [AssignmentActionType]
     */
    override suspend fun getAssignmentTaskTypes(): List<AssignmentActionType> {
        // Unlike the other getters this is not a flow: the list is built and returned directly.
        return createAssignmentActionTypes()
    }

    /**
     * Returns flow of [AssignmentAdminCollections]
     */
    override suspend fun getAssignmentTaskList(): Flow<Response<AssignmentAdminCollections>> =
        flow {
            emit(Response.Success(createAssignmentAdminCollections()))
        }

    /**
     * Get assignment task as [Flow] of [Response] of [AssignmentTask]
     * @param taskId to get task.
     */
    override suspend fun getAssignmentTask(taskId: String): Flow<Response<AssignmentTask>> = flow {
        // Only the two hard-coded task ids above can match; any other id leaves task null.
        val task = createAssignmentAdminCollections().assignmentRunning.firstOrNull {
            it.taskId == taskId
        }
        // With no match, !! throws NullPointerException inside the flow, so the collector sees an
        // exception instead of a Response value.
        emit(Response.Success(task!!))
    }

    /**
     * Returns flow of [UserProfile] - candidates for task
     */
    override suspend fun getAssignmentsCandidates(): Flow<Response<List<UserProfile>>> = flow {
        emit(Response.Success(createAssignmentsCandidates()))
    }

    /**
     * Post operation to finish assignment as flow of [Response] of [AssignmentTask].
     * @param taskId finishes.
     */
    override suspend fun postAssignmentTaskFinish(taskId: String): Flow<Response<AssignmentTask>> =
        flow {
            // The taskId is ignored: the first stub task comes back, and its status stays PENDING.
            emit(Response.Success(createAssignmentAdminCollections().assignmentRunning.first()))
        }

    /**
     * Create assignments operation for several candidate users and action type.
     * @param responsible candidates.
     * @param actionTypeId type if action.
     * @param comment additional information.
     */
    override suspend fun putAssignmentTask(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?
    ): Flow<Response<List<AssignmentTask>>> = flow {
        // None of the arguments is read; both stub tasks come back whatever ids or type are
        // passed, even an empty responsible list.
        emit(Response.Success(createAssignmentAdminCollections().assignmentRunning))
    }

    /**
     * Transform [AssignmentTaskResponse] to [AssignmentTask]
     * @param taskResponse to transform.
     */
    override suspend fun formAssignmentTaskResponse(taskResponse: AssignmentTaskResponse): AssignmentTask {
        // The response is not read; each call returns a freshly built copy of the first stub task.
        return createAssignmentAdminCollections().assignmentRunning.first()
    }

    /**
     * Transform items in [List] of [AssignmentTaskResponse] to [AssignmentTask]
     * @param taskListResponse to transform.
     */
    override suspend fun fromAssignmentTaskResponseList(taskListResponse: List<AssignmentTaskResponse>): List<AssignmentTask> {
        // The input is not read, so the result always holds two tasks, even when the input list is
        // empty.
        return createAssignmentAdminCollections().assignmentRunning
    }
}
