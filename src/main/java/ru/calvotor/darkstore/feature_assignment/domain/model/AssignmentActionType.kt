/*
 * Parcelable task type holding its id, a description and whether a comment is required.
 */
package ru.calvotor.darkstore.feature_assignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentActionType(
    val actionTypeId: Int,
    val description: String,
    val commentRequired: Boolean
): Parcelable
