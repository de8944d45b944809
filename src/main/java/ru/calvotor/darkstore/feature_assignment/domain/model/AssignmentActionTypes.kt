/*
 * Parcelable wrapper that lets a whole list of action types be parceled at once.
 */
package ru.calvotor.darkstore.feature_assignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentActionTypes(
    val actionTypes: List<AssignmentActionType>
): Parcelable {
}
