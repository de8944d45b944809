/*
 * Pairs an AssignmentTask with a drawable resource ID; @DrawableRes lets lint flag non-drawable
 * integers passed as ownerRes.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import androidx.annotation.DrawableRes
import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

data class ResponsibleAssignmentInfoValue(
    val assignmentTask: AssignmentTask,
    @DrawableRes
    val ownerRes: Int
)
