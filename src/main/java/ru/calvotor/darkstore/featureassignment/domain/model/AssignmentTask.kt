/*
 * Holds one assignment task as a Parcelable value and derives three read-only values from it: an
 * analytics map, a duration in minutes and a display description.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

import android.os.Parcelable
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

@Parcelize
data class AssignmentTask(
    val taskId: String,
    val acceptedAt: Date,
    val status: AssignmentTaskStatus,
    val responsible: UserProfile,
    val author: UserProfile,
    val actionType: AssignmentActionType,
    val comment: String?,
    val dueDate: Date?
) : Parcelable {

    val analyticParams: Map<String, String>
        get() = mapOf("task_id" to taskId)

    val assignmentTaskDurationMinutes: Long?
        get() = dueDate?.let {
            // Whole minutes between acceptance and due date, with the sign dropped. For example, a
            // due date 90 s before acceptance gives toMinutes(-90000) = -1, which becomes 1. The
            // result is null when there is no due date.
            abs(TimeUnit.MILLISECONDS.toMinutes(it.time - acceptedAt.time))
        }

    val assignmentTaskDescription: String get() {
        // The comment is shown only when the action type requires one and it is non-empty;
        // otherwise the type's description is used.
        return if (actionType.commentRequired && !comment.isNullOrEmpty()) {
            comment
        } else {
            actionType.description
        }
    }

}
