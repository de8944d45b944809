/*
 * Holds the display name and checked state of one responsible-person row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class CreateAssignmentResponsiblePayload(
    val name: String,
    val isChecked: Boolean,
)
