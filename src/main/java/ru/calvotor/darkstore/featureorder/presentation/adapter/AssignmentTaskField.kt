/*
 * Wraps one AssignmentTask so it can serve as an adapter field value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureassignment.domain.model.AssignmentTask

data class AssignmentTaskField(
    val assignmentTask: AssignmentTask
)
