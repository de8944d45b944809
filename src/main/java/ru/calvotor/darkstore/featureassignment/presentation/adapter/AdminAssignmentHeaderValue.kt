/*
 * Carries the task type string that the header row shows as its text.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

internal data class AdminAssignmentHeaderValue(
    val taskType: String,
)
