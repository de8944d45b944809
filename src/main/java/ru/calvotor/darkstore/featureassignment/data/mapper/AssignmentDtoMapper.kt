/*
 * Turns assignment API responses into domain models, copying action type fields as given and
 * building tasks from a response plus profiles and an action type resolved by the caller.
 */
package ru.calvotor.darkstore.featureassignment.data.mapper

import java.util.Date
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentActionTypeResponse
import ru.calvotor.darkstore.featureassignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

class AssignmentDtoMapper {
    fun mapAssignmentActionType(response: AssignmentActionTypeResponse): AssignmentActionType =
            AssignmentActionType(
                    response.actionTypeId,
                    response.description,
                    response.commentRequired,
                    response.dueDateRequired)

    /**
     * Ignores the response's responsible, author and actionTypeId fields and uses the passed
     * objects instead, so the caller must resolve them first; a null dueDate stays null.
     */
    fun mapAssignmentTask(
            response: AssignmentTaskResponse,
            responsible: UserProfile,
            author: UserProfile,
            actionType: AssignmentActionType
    ): AssignmentTask = AssignmentTask(
            response.taskId,
            DateUtils.parseDateTimeFormat(response.acceptedAt, true),
            mapAssignmentTaskStatus(response.status),
            responsible,
            author,
            actionType,
            response.comment,
            response.dueDate?.let { DateUtils.parseDateTimeFormat(it, true) })


    fun mapAssignmentTaskStatus(value: String): AssignmentTaskStatus {
        // Unknown status strings fall back to UNKNOWN instead of failing
        return try {
            // uppercase() ignores the device locale, so "done" becomes "DONE" and matches only an
            // enum constant with exactly that name.
            val str = value.uppercase()
            AssignmentTaskStatus.valueOf(str)
        } catch (e: Exception) {
            // valueOf throws IllegalArgumentException on any unmatched name; it is logged before
            // the fallback.
            Log.ec(e)
            AssignmentTaskStatus.UNKNOWN
        }
    }
}
