/*
 * Raw task record in which status and dates stay strings and the people and action type arrive as
 * ids for the mapper's caller to resolve.
 */
package ru.calvotor.darkstore.featureassignment.data.model.response

data class AssignmentTaskResponse (
        val taskId: String,
        val acceptedAt: String,
        val status: String,
        val responsible: String,
        val author: String,
        val actionTypeId: Int,
        val comment: String?,
        val dueDate: String?
)
