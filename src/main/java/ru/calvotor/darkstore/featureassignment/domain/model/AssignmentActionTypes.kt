/*
 * Parcelable wrapper that lets a whole list of action types travel as one Bundle value.
 */
package ru.calvotor.darkstore.featureassignment.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AssignmentActionTypes(
    val actionTypes : List<AssignmentActionType>
) : Parcelable
