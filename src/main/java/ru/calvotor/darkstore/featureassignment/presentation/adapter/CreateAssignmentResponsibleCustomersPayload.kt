/*
 * Carries the customer strings that getResponsibleCustomersString turns into the summary row.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class CreateAssignmentResponsibleCustomersPayload(
    val responsibleCustomers: List<String>
)
