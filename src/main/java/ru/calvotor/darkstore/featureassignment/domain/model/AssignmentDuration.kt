/*
 * Parcelable duration option counted in minutes, whereas putAssignmentTask takes seconds, so 15
 * minutes corresponds to 900 seconds there.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentDuration(
    val assignmentDurationId: String,
    val durationMinutes: Int,
    val isCustomDuration: Boolean
) : Parcelable
