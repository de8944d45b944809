/*
 * Parcelable holder for the admin's running assignments.
 */
package ru.calvotor.darkstore.feature_assignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentAdminCollections(
    val assignmentRunning: List<AssignmentTask>
): Parcelable {
    /**
     * Returns true only when the running list has no items.
     */
    fun isEmptyCollections(): Boolean =
        assignmentRunning.isEmpty()
}
