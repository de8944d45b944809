/*
 * Holds a task row's text, stored comment, whether a comment is needed, and its checked state.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class CreateAssignmentTaskPayload(
    val description: String,
    val comment: String?,
    val commentRequired: Boolean,
    val isChecked: Boolean,
)
