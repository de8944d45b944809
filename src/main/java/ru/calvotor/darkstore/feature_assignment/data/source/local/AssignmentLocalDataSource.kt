/*
 * Local cache of action-type responses over the DAO. A write replaces the whole set, stamping each
 * entry with its list position and a 24-hour expiry. A read returns payloads in their original
 * order, or an empty list when nothing is stored, any entry has expired or the database throws.
 * All DAO errors are logged and swallowed.
 */
package ru.calvotor.darkstore.feature_assignment.data.source.local

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log

import java.util.Date

import javax.inject.Inject

import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypeResponse

internal class AssignmentLocalDataSource @Inject constructor(
    private val assignmentActionTypesDao: AssignmentActionTypesDao,
) {
    /**
     * An entity created at 10:00 gets expirationDate 10:00 the next day.
     */
    private fun createAssignmentTaskTypeEntity(
        actionTypeResponse: AssignmentActionTypeResponse,
        actionTypeIndex: Int,
    ) = AssignmentActionTypeEntity(
        actionTypeId = actionTypeResponse.actionTypeId,
        createdDate = Date(),
        expirationDate = DateUtils.addHours(Date(), DATABASE_TASK_TYPE_EXPIRATION_PERIOD_HOURS),
        index = actionTypeIndex,
        payload = actionTypeResponse
    )

    /**
     * Strict comparison: an entry is stale from the exact expiry instant onward.
     */
    private fun isActualExpirationPeriod(expirationDate: Date): Boolean = Date() < expirationDate

    internal suspend fun deleteAssignmentTaskTypesResponseCache() {
        try {
            assignmentActionTypesDao.deleteAssignmentTaskTypes()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    // The whole cache is dropped as soon as any entry has expired
    internal suspend fun getAssignmentTaskTypesResponseCache(): List<AssignmentActionTypeResponse> {
        try {
            val cacheResponse = assignmentActionTypesDao.getAssignmentTaskTypes()
            Log.d("getAssignmentTaskTypes from cache, cacheResponse:$cacheResponse")
            // Restores the original list order, since the query returns rows unordered.
            val sorted = cacheResponse.sortedBy { it.index }
            sorted.forEach {
                if (!isActualExpirationPeriod(it.expirationDate)) {
                    // Any exception from the delete is caught inside that method, so the empty
                    // list is still returned.
                    deleteAssignmentTaskTypesResponseCache()
                    return emptyList()
                }
            }
            return sorted.map { it.payload }
        } catch (e: Exception) {
            Log.ec(e)
            return emptyList()
        }
    }

    internal suspend fun putAssignmentTaskTypesResponseCache(
        actionTypes: List<AssignmentActionTypeResponse>,
    ) {
        Log.d("putAssignmentTaskTypes: $actionTypes")
        try {
            // Clearing first keeps entries from a longer earlier list from surviving; if the
            // insert then fails, the cache is left empty.
            assignmentActionTypesDao.deleteAssignmentTaskTypes()
            // The position becomes the index, so the third response gets index 2.
            val assignmentTaskTypeEntities: List<AssignmentActionTypeEntity> = actionTypes.mapIndexed { index, actionType ->
                createAssignmentTaskTypeEntity(actionType, index)
            }
            assignmentActionTypesDao.putAssignmentTaskTypes(assignmentTaskTypeEntities)
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    companion object {
        const val DATABASE_TASK_TYPE_EXPIRATION_PERIOD_HOURS = 24
    }
}
