/*
 * Serves the assignment repository contract from fixed in-memory data. Three builders produce
 * action types, a two-task admin collection and two candidate profiles. Every override returns a
 * freshly built result, most wrapped in a cold Flow that emits one Response.Success. No state is
 * kept between calls, so timestamps follow the current clock and action-type ids are drawn again
 * each time. Apart from getAssignmentTask's taskId, the request arguments are accepted but never
 * read.
 */
package ru.calvotor.darkstore.featureassignment.data.repo

import java.util.Date
import kotlin.random.Random

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.calvotor.darkstore.corenetwork.model.Response
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentAdminCollections
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

internal class StubAssignmentRepository : AssignmentRepository {
    private fun createAssignmentActionType(
        commentLabel: String,
        commentRequired: Boolean,
        dueNeeded: Boolean,
    ): AssignmentActionType {
        // The id is drawn from 0 to 99 on every call, so the same label usually gets a different
        // id on each call, and two labels can share one.
        return AssignmentActionType(
            Random.nextInt(0, ACTION_TYPE_ID_RANGE),
            commentLabel,
            commentRequired,
            dueNeeded,
        )
    }

    /**
     * The first entry is the only one with dueNeeded true, and the last is the only one with
     * commentRequired true.
     */
    internal fun createAssignmentActionTypes(): List<AssignmentActionType> {
        return listOf(
            createAssignmentActionType("Перерыв", false, true),
            createAssignmentActionType("Разгрузка", false, false),
            createAssignmentActionType("Раскладка товаров", false, false),
            createAssignmentActionType("Уборка склада", false, false),
            createAssignmentActionType("Уборка туалета", false, false),
            createAssignmentActionType("Ремонт велосипеда", false, false),
            createAssignmentActionType("Уборка территории", false, false),
            createAssignmentActionType("Другая", true, false),
        )
    }

    /**
     * Dates are relative to the moment of the call. The first task was accepted 3,000,000 ms (50
     * min) ago and is due 4,000,000 ms (about 66.7 min) ahead. The second was accepted about 66.7
     * min ago and has no due date. Because the action types are built anew here, their ids match
     * getAssignmentTaskTypes only by chance.
     */
    internal fun createAssignmentAdminCollections(): AssignmentAdminCollections = AssignmentAdminCollections(
        listOf(
            AssignmentTask(
                taskId = "544f0058-1a75-4e83-b964-ec72b1aef4d0",
                acceptedAt = Date(System.currentTimeMillis() - MINUS_DATE),
                status = AssignmentTaskStatus.PENDING,
                responsible = UserProfile(
                    "1",
                    "Иван П",
                    "+7 (000) 000-00-01",
                ),
                author = UserProfile(
                    "100",
                    "Пётр Сидоров",
                    "+7 (000) 000-00-02",
                ),
                actionType = createAssignmentActionType("Перерыв", false, true),
                comment = null,
                dueDate = Date(System.currentTimeMillis() + MINUS_DATE2),
            ),
            AssignmentTask(
                taskId = "90e58255-6405-4920-9cf4-ee42bffe530d",
                acceptedAt = Date(System.currentTimeMillis() - MINUS_DATE2),
                status = AssignmentTaskStatus.PENDING,
                responsible = UserProfile(
                    "0",
                    "Олег М",
                    "+7 (000) 000-00-03.",
                ),
                author = UserProfile(
                    "100",
                    "Пётр Сидоров",
                    "+7 (000) 000-00-02",
                ),
                actionType = createAssignmentActionType("Раскладка товаров", false, false),
                comment = "Закончить до 21:30",
                dueDate = null,
            ),
        ),
    )

    /**
     * These are the same two profiles, ids "0" and "1", that appear as responsible in the task
     * collection.
     */
    internal fun createAssignmentsCandidates(): List<UserProfile> {
        return listOf(
            UserProfile(
                "0",
                "Олег М",
                "+7 (000) 000-00-03.",
            ),
            UserProfile(
                "1",
                "Иван П",
                "+7 (000) 000-00-01",
            ),
        )
    }

    override suspend fun getAssignmentTaskList(): Flow<Response<AssignmentAdminCollections>> {
        // The builder runs again for each collector, so every collection rebuilds the tasks with
        // new timestamps.
        return flow {
            emit(Response.Success(createAssignmentAdminCollections()))
        }
    }

    override suspend fun getAssignmentsCandidates(): Flow<Response<List<UserProfile>>> {
        return flow {
            emit(Response.Success(createAssignmentsCandidates()))
        }
    }

    override suspend fun putAssignmentTask(
        responsible: List<String>,
        actionTypeId: Int,
        comment: String?,
        durationSeconds: Int?,
    ): Flow<Response<List<AssignmentTask>>> {
        // The arguments are ignored, and the full two-task running list is emitted as if it were
        // the result.
        return flow {
            emit(Response.Success(createAssignmentAdminCollections().assignmentRunning))
        }
    }

    override suspend fun postAssignmentTaskFinish(taskId: String): Flow<Response<AssignmentTask>> {
        return flow {
            // taskId is ignored, and the first task comes back unchanged, still PENDING.
            emit(Response.Success(createAssignmentAdminCollections().assignmentRunning.first()))
        }
    }

    /**
     * This returns directly rather than through a Flow, with freshly randomised ids on each call.
     */
    override suspend fun getAssignmentTaskTypes(): List<AssignmentActionType> = createAssignmentActionTypes()

    override suspend fun getAssignmentTask(taskId: String): Flow<Response<AssignmentTask>> {
        return flow {
            // Only the two fixed task ids are found. Any other id makes find return null, so !!
            // throws when the flow is collected.
            emit(Response.Success(createAssignmentAdminCollections().assignmentRunning.find { it.taskId == taskId }!!))
        }
    }

    override suspend fun formAssignmentTaskResponse(taskResponse: AssignmentTaskResponse): AssignmentTask {
        // The response is not read, and the first fixed task is returned.
        return createAssignmentAdminCollections().assignmentRunning.first()
    }

    override suspend fun fromAssignmentTaskResponseList(taskListResponse: List<AssignmentTaskResponse>): List<AssignmentTask> {
        // The input list is not read, so two tasks come back whatever its length, even when it is
        // empty.
        return createAssignmentAdminCollections().assignmentRunning
    }

    companion object {
        /**
         * This is the exclusive upper bound for Random.nextInt, giving ids 0 through 99.
         */
        const val ACTION_TYPE_ID_RANGE = 100
        /**
         * Both offsets are in milliseconds and are added to or subtracted from
         * System.currentTimeMillis().
         */
        const val MINUS_DATE = 3_000_000L
        const val MINUS_DATE2 = 4_000_000L
    }
}
