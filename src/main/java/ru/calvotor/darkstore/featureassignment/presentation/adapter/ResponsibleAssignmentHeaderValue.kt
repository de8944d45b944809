package ru.calvotor.darkstore.featureassignment.presentation.adapter

/**
 * Value for a header row in the responsible-assignment list; taskType is shown as the header text.
 */
data class ResponsibleAssignmentHeaderValue(
    val taskType: String
)
