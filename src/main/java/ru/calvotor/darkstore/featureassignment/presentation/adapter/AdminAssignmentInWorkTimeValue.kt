/*
 * Holds the acceptance time from which the in-work row computes elapsed minutes.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import java.util.Date

internal data class AdminAssignmentInWorkTimeValue(
    val acceptedAt: Date,
)
