/*
 * Wrapper that holds the list of action types returned by the dictionary endpoint.
 */
package ru.calvotor.darkstore.feature_assignment.data.model.response

data class AssignmentActionTypesResponse(
    val actionTypes: List<AssignmentActionTypeResponse>,
)
