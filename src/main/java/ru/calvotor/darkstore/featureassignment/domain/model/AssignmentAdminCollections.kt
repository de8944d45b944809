/*
 * Parcelable holder of the running tasks that getAssignmentTaskList returns.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentAdminCollections(
    val assignmentRunning: List<AssignmentTask>
) : Parcelable {
    /**
     * True when assignmentRunning holds no tasks.
     */
    val isEmptyCollections
        get() = assignmentRunning.isEmpty()
}
