/*
 * Holds the values for creating an assignment: responsibles, action type, optional comment and
 * duration.
 */
package ru.calvotor.darkstore.featureassignment.data.model.request

data class AssignmentsCreateRequestValues(
        val responsibles: List<String>,
        val actionTypeId: Int,
        val comment: String?,
        val durationSeconds: Int?
)
