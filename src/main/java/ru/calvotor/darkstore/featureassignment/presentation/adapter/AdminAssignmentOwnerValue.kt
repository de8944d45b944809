package ru.calvotor.darkstore.featureassignment.presentation.adapter

/**
 * Value for the owner row; fullName is shown as the text.
 */
internal data class AdminAssignmentOwnerValue(
    val fullName: String,
)
