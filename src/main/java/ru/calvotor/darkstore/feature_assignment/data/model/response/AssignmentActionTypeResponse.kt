/*
 * Server form of an action type, including whether a comment is required.
 */
package ru.calvotor.darkstore.feature_assignment.data.model.response

data class AssignmentActionTypeResponse(
    val actionTypeId: Int,
    val description: String,
    val commentRequired: Boolean,
)
