/*
 * Holds the task type text that the header row shows as is, with no resource lookup.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class ResponsibleAssignmentHeaderValue(
    val taskType: String
)
