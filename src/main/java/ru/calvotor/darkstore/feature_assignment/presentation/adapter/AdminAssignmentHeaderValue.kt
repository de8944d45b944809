/*
 * Holds the task type text shown in the header row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class AdminAssignmentHeaderValue(
    val taskType: String
)
