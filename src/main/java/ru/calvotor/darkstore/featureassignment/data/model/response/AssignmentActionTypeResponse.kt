/*
 * Raw action type record, mapped field for field into AssignmentActionType by AssignmentDtoMapper.
 */
package ru.calvotor.darkstore.featureassignment.data.model.response

data class AssignmentActionTypeResponse (
        val actionTypeId: Int,
        val description: String,
        val commentRequired: Boolean,
        val dueDateRequired: Boolean
)
