/*
 * Holds the full name shown in the responsible row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class AdminAssignmentResponsibleValue(
    val fullName: String
)
