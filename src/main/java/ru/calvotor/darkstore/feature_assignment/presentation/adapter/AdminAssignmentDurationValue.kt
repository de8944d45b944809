/*
 * Holds the acceptance date used to compute the elapsed minutes.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

import java.util.Date

data class AdminAssignmentDurationValue(
    val acceptedAt: Date
)
