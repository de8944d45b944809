/*
 * Caches the ordered list of assignment action types for a fixed number of hours. A put clears the
 * table and writes every item with its list position and its own expiry. A get returns the
 * payloads in that order only while no row has expired; otherwise it clears the table and returns
 * an empty list. Any DAO exception is logged, and the call then returns an empty list or does
 * nothing.
 */
package ru.calvotor.darkstore.featureassignment.data.source.local

import java.util.Date

import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypeResponse

class AssignmentLocalDataSource(private val assignmentActionTypesDao: AssignmentActionTypesDao) {

    companion object {
        const val DATABASE_TASK_TYPE_EXPIRATION_PERIOD_HOURS = 24
    }

    /**
     * Each entity computes its own expiry when it is built, adding
     * DATABASE_TASK_TYPE_EXPIRATION_PERIOD_HOURS to the current time through DateUtils.addHours.
     */
    private fun createAssignmentTaskTypeEntity(
        actionTypeResponse: AssignmentActionTypeResponse,
        actionTypeIndex: Int,
    ) = AssignmentActionTypeEntity(
        actionTypeId = actionTypeResponse.actionTypeId,
        createdDate = Date(),
        expirationDate = DateUtils.addHours(Date(), DATABASE_TASK_TYPE_EXPIRATION_PERIOD_HOURS),
        payload = actionTypeResponse,
        index = actionTypeIndex
    )

    /**
     * The comparison is strict, so a row whose expiry equals the current millisecond already
     * counts as expired.
     */
    private fun isActualExpirationPeriod(expirationDate: Date) =
        Date().time < expirationDate.time


    internal suspend fun getAssignmentTaskTypesResponseCache(): List<AssignmentActionTypeResponse> {
        try {
            assignmentActionTypesDao.getAssignmentTaskTypes().also { response ->
                Log.d("getAssignmentTaskTypes from cache, cacheResponse:$response")
                // all() is true on an empty table, so an empty cache returns an empty list without
                // a delete. A single stale row discards the whole set.
                if (response.all { isActualExpirationPeriod(it.expirationDate) }) {
                    // The query has no ORDER BY, so sorting by the stored index restores the order
                    // the list had when it was put.
                    return response
                        .sortedBy { it.index }
                        .map { it.payload }
                }
                // Reached only when some row has expired. It clears every row and then falls
                // through to the empty result at the end.
                deleteAssignmentTaskTypesResponseCache()
            }
        } catch (e: Exception) {
            Log.ec(e)
            return emptyList()
        }
        return emptyList()
    }

    internal suspend fun putAssignmentTaskTypesResponseCache(actionTypes: List<AssignmentActionTypeResponse>) {
        Log.d("putAssignmentTaskTypes: $actionTypes")
        try {
            // The table is cleared first so that the insert does not hit existing ids. If the
            // input itself repeats an actionTypeId, the insert throws, the error is logged, and
            // the table stays empty.
            assignmentActionTypesDao.deleteAssignmentTaskTypes()
            assignmentActionTypesDao.putAssignmentTaskTypes(
                actionTypes.mapIndexed { index, actionType ->
                    createAssignmentTaskTypeEntity(actionType, index)
                }
            )
        } catch (e: Exception) {
            Log.ec(e)
        }
    }

    internal suspend fun deleteAssignmentTaskTypesResponseCache() {
        try {
            assignmentActionTypesDao.deleteAssignmentTaskTypes()
        } catch (e: Exception) {
            Log.ec(e)
        }
    }
}
