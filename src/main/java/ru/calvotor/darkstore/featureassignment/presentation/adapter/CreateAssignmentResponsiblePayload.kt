/*
 * Name and checked state that bindResponsibleItem shows on one checkbox row.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class CreateAssignmentResponsiblePayload(
    val name: String,
    val isChecked: Boolean
)
