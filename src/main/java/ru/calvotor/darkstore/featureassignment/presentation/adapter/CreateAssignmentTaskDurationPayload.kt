/*
 * Display state for one duration option; customDuration and isError are used only when
 * customDurationRequired is true.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class CreateAssignmentTaskDurationPayload(
    val durationMinutesValue: Int,
    val customDurationRequired: Boolean,
    val customDuration: Int?,
    val isChecked: Boolean,
    val isError: Boolean
)
