/*
 * Wrapper for a response body that holds a list of action type records.
 */
package ru.calvotor.darkstore.featureassignment.data.model.response

data class AssignmentActionTypesResponse (
        val actionTypes: List<AssignmentActionTypeResponse>
)
