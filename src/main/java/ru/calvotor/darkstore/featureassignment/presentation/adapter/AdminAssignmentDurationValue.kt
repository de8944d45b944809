/*
 * Wraps an AssignmentTask whose duration in minutes the duration row displays when present.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

internal data class AdminAssignmentDurationValue(
    val assignmentTask: AssignmentTask,
)
