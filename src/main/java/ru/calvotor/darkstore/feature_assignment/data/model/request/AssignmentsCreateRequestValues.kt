/*
 * Creation body in which several responsible ids share one action type and an optional comment.
 */
package ru.calvotor.darkstore.feature_assignment.data.model.request

data class AssignmentsCreateRequestValues(
    val responsibles: List<String>,
    val actionTypeId: Int,
    val comment: String?,
)
