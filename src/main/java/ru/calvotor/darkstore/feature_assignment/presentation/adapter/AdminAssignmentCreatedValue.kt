/*
 * Holds the acceptance date shown in the created row.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import java.util.Date

data class AdminAssignmentCreatedValue(
    val acceptedAt: Date
)
