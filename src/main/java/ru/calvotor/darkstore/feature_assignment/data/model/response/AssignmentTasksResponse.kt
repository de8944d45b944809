/*
 * Wrapper that holds a list of task responses in one object.
 */
package ru.calvotor.darkstore.feature_assignment.data.model.response

data class AssignmentTasksResponse(
    val assignmentTasks: List<AssignmentTaskResponse>,
)
