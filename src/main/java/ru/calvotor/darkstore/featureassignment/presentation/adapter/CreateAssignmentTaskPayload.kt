/*
 * Holds one task option's description, optional comment, whether a comment is required, and its
 * checked state.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class CreateAssignmentTaskPayload(
    val description: String,
    val comment: String?,
    val commentRequired: Boolean,
    val isChecked: Boolean
)
