/*
 * Wrapper for a response body that holds a list of task records.
 */
package ru.calvotor.darkstore.featureassignment.data.model.response

data class AssignmentTasksResponse (
        val assignmentTasks: List<AssignmentTaskResponse>
)
