/*
 * Holds the customer names for the non-clickable responsible-customers row of the task list.
 */
package ru.calvotor.darkstore.feature_assignment.presentation.adapter

data class CreateAssignmentResponsibleCustomersPayload(
    val responsibleCustomers: List<String>,
)
