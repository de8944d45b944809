/*
 * Holds the acceptance time that the created row formats as a date.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

import java.util.Date

internal data class AdminAssignmentCreatedValue(
    val acceptedAt: Date,
)
