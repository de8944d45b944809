/*
 * Parcelable assignment task model that carries an analytics parameter map and a display
 * description chosen between the task comment and the action type's own text.
 */
package ru.calvotor.darkstore.feature_assignment.domain.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.calvotor.darkstore.feature_profiles.domain.model.UserProfile

@Parcelize
data class AssignmentTask(
    val taskId: String,
    val acceptedAt: Date,
    val status: AssignmentTaskStatus,
    val responsible: UserProfile,
    val author: UserProfile,
    val actionType: AssignmentActionType,
    val comment: String?
) : Parcelable {
    val analyticParams: Map<String, String>
        get() = mapOf("task_id" to taskId)

    /**
     * The comment wins only when the action type requires one and it is non-empty; a required but
     * empty comment still yields actionType.description.
     */
    val assignmentTaskDescription
        get(): String = if (actionType.commentRequired && !comment.isNullOrEmpty()) {
            comment
        } else {
            actionType.description
        }
}
