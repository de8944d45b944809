/*
 * Parcelable action type; its flags mark whether a comment or a due date must be supplied.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentActionType(
    val actionTypeId: Int,
    val description: String,
    val commentRequired: Boolean,
    val dueDateRequired: Boolean
) : Parcelable
