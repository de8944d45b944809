/*
 * Holds the full name shown in the owner row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class AdminAssignmentOwnerValue(
    val fullName: String
)
