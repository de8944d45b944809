/*
 * Wraps one AssignmentTask in a data class so adapters can carry it as a field value.
 */
package app.obvorio.featureorder.presentation.adapter

import ru.calvotor.darkstore.feature_assignment.domain.model.AssignmentTask

data class AssignmentTaskField(
    val assignmentTask: AssignmentTask
)
