/*
 * Converts assignment network responses into domain models. The task response refers to users and
 * its action type only by string ids and actionTypeId. So mapAssignmentTask does not look them up:
 * its caller must resolve and pass in the profiles and action type. The mapper itself only parses
 * the date and the status.
 */
package ru.calvotor.darkstore.feature_assignment.data.mapper

import app.obvorio.common.utils.DateUtils
import app.obvorio.common.utils.Log
import javax.inject.Inject
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentActionTypeResponse
import ru.calvotor.darkstore.feature_assignment.data.model.response.AssignmentTaskResponse
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentActionType
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask
import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTaskStatus
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

class AssignmentDtoMapper @Inject constructor() {

    fun mapAssignmentActionType(response: AssignmentActionTypeResponse) =
        AssignmentActionType(
            actionTypeId = response.actionTypeId,
            description = response.description,
            commentRequired = response.commentRequired,
        )

    /**
     * acceptedAt is parsed through DateUtils, and status goes through mapAssignmentTaskStatus, so
     * a status the app does not recognise never stops the mapping.
     */
    fun mapAssignmentTask(
        response: AssignmentTaskResponse,
        responsible: UserProfile,
        author: UserProfile,
        actionType: AssignmentActionType,
    ) = AssignmentTask(
        id = response.taskId,
        acceptedAt = DateUtils.parseDateTimeFormat(response.acceptedAt, true),
        status = mapAssignmentTaskStatus(response.status),
        responsible = responsible,
        author = author,
        actionType = actionType,
        comment = response.comment,
    )

    fun mapAssignmentTaskStatus(value: String): AssignmentTaskStatus {
        return try {
            // Uppercasing lets a lowercase server value match an uppercase enum constant name;
            // valueOf throws for any name with no matching constant.
            AssignmentTaskStatus.valueOf(value.uppercase())
        } catch (e: Exception) {
            // An unmatched status is logged and becomes UNKNOWN instead of the exception reaching
            // the caller.
            Log.ec(e)
            AssignmentTaskStatus.UNKNOWN
        }
    }
}
