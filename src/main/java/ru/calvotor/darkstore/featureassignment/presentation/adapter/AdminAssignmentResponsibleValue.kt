/*
 * Wraps one responsible person's full name, with data-class equality and copying.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class AdminAssignmentResponsibleValue(
    val fullName: String
)
