/*
 * Server form of a task; responsible, author and actionTypeId are references that are resolved
 * before mapping.
 */
package ru.calvotor.darkstore.feature_assignment.data.model.response

data class AssignmentTaskResponse(
    val taskId: String,
    val acceptedAt: String,
    val status: String,
    val responsible: String,
    val author: String,
    val actionTypeId: Int,
    val comment: String?,
)
