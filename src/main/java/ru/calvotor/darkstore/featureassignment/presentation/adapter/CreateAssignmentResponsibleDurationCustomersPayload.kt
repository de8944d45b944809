/*
 * Pairs a list of responsible customer strings with an assignment name.
 */
package ru.calvotor.darkstore.featureassignment.presentation.adapter

data class CreateAssignmentResponsibleDurationCustomersPayload(
    val responsibleCustomers: List<String>,
    val assignmentName: String
)
